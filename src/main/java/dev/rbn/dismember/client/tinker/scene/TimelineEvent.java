package dev.rbn.dismember.client.tinker.scene;

import dev.rbn.dismember.client.heartbeat.text.Colors;
import dev.rbn.dismember.client.heartbeat.text.Palette;
import dev.rbn.dismember.client.heartbeat.text.Text;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3532;

/**
 * An instruction text shown from start to end tick, centred above the timeline bar. It fades in
 * and out over FADE ticks, and its _marked_ words are highlighted.
 */
public class TimelineEvent {
    private static final int FADE = 10;
    /**
     * Same width as the timeline bar below it.
     */
    private static final int MAX_WIDTH = 300;

    private final int start;
    private final int end;
    private final String key;

    public TimelineEvent(int start, int end, String key) {
        this.start = start;
        this.end = end;
        this.key = key;
    }

    public void render(class_332 graphics, float tick, class_310 mc) {
        // Both ends are inclusive.
        if (tick < start || tick > end) return;

        // Float division, as tick is a float. Example: start 60, end 160, tick 65 gives min(5, 95)
        // / 10 = 0.5.
        final float alpha = class_3532.method_15363(Math.min(tick - start, end - tick) / FADE, 0, 1);
        // Alpha 0.5 gives 127 in the top byte; the colour stays white.
        final int color = (int) (alpha * 0xFF) << 24 | 0xFFFFFF;

        final List<class_2561> lines = new ArrayList<>();
        Text.trans(key).palette(Palette.colored(Colors.WHITE, Colors.RED)).wrap(MAX_WIDTH).forTooltip(lines);

        // The block of lines ends just above the timeline bar, which sits 70 pixels from the
        // bottom.
        int y = graphics.method_51443() - 80 - lines.size() * (mc.field_1772.field_2000 + 2);
        for (final class_2561 line : lines) {
            // Each line is centred on its own width.
            graphics.method_27535(mc.field_1772, line, graphics.method_51421() / 2 - mc.field_1772.method_27525(line) / 2, y, color);
            y += mc.field_1772.field_2000 + 2;
        }
    }
}
