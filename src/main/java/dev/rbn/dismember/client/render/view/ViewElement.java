/*
 * Draws the crosshair info panel from ViewHandler's snapshot lists, so the last content stays
 * visible while the panel fades out. It sizes a tooltip-style background and frame from the widest
 * line and the total line height. It then writes the lines and, if present, draws an item at
 * double scale beneath them.
 */
package dev.rbn.dismember.client.render.view;

import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElement;
import net.minecraft.class_10799;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_9779;
import net.minecraft.class_9848;

import org.jspecify.annotations.NonNull;

public class ViewElement implements HudElement {

    @Override
    public void render(@NonNull class_332 graphics, @NonNull class_9779 tracker) {
        if (!ViewHandler.shouldRender) return;
        class_310 client = class_310.method_1551();
        List<class_2561> lines = ViewHandler.prevCurrentViewText;
        class_1799 item = ViewHandler.prevDrawable;

        // The fade value, interpolated within the tick, becomes the alpha of a white colour used
        // for the box and the text.
        float alpha = ViewHandler.getLerp(client.method_61966().method_60637(false));
        int color = class_9848.method_71346(alpha, 0xFFFFFF);
        // w ends as the width of the widest line, and each line adds the font height plus one
        // pixel to h.
        int w = 0, h = 0;
        for (var text : lines) {
            if (w < client.field_1772.method_27525(text)) w = client.field_1772.method_27525(text);
            h += client.field_1772.field_2000 + 1;
        }

        int x = graphics.method_51421() / 2 + 5;
        int y = graphics.method_51443() / 2 + 5;
        class_2960 background = class_2960.method_60656("tooltip/background");
        class_2960 frame = class_2960.method_60656("tooltip/frame");
        // The box starts 10 px up and left of the text origin and gets 30 px more height when an
        // item is shown.
        graphics.method_52707(class_10799.field_56883, background, x - 10, y - 10, w + 25, h + 24 + (item == null ? 0 : 30), color);
        graphics.method_52707(class_10799.field_56883, frame, x - 10, y - 10, w + 25, h + 24 + (item == null ? 0 : 30), color);
        int yy = 0;
        for (var text : lines) {
            graphics.method_51439(client.field_1772, text, x + 3, y + yy + 3, color, true);
            yy += client.field_1772.field_2000 + 1;
        }
        if (item != null && client.field_1687 != null) {
            graphics.method_51448().pushMatrix();
            graphics.method_51448().scale(2f);
            // Coordinates are halved because the pose is doubled. For example, x = 165 and w = 40
            // give 82 + 10 - 8 = 84 in scaled units, which is 168 on screen.
            graphics.method_51427(item, x / 2 + (w / 4) - 8, y / 2 + (h / 2) + 1);
            graphics.method_51448().popMatrix();
        }
    }

}
