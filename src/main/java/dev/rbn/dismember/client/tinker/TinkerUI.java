/*
 * Plays back a timed scene tied to an item stack, drawing a fading backdrop, an animated caption
 * panel, the scene's timeline events, a progress bar with clickable keyframes, and four control
 * buttons. openTicks rises once per tick unless paused, and prevOpenTicks holds the prior value so
 * every draw interpolates between the pair with the partial tick. The buttons are created in
 * method_25426 and repositioned on each method_25394 call from the current width and height, so
 * they must exist before any tick or draw. Exiting hands control back to the parent.
 */
package dev.rbn.dismember.client.tinker;

import dev.rbn.dismember.client.heartbeat.audio.AudioQueue;
import dev.rbn.dismember.client.heartbeat.text.Colors;
import dev.rbn.dismember.client.tinker.render.SceneRenderState;
import dev.rbn.dismember.client.tinker.scene.TimelineEvent;
import dev.rbn.dismember.client.tinker.widget.ImageRect;
import dev.rbn.dismember.client.tinker.widget.PauseButton;
import dev.rbn.dismember.client.tinker.widget.TinkerButton;

import net.minecraft.class_11909;
import net.minecraft.class_12301;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3417;
import net.minecraft.class_3532;
import net.minecraft.class_4068;
import net.minecraft.class_437;
import net.minecraft.class_8030;

import org.jspecify.annotations.NonNull;

public class TinkerUI extends class_437 {
    private final class_1799 stack;
    private final class_310 minecraft;
    private final class_437 parent;

    /**
     * prevOpenTicks and openTicks always describe one tick step; any code that jumps playback
     * without setting both gets a one-tick blend from the old position.
     */
    private int prevOpenTicks = 0;
    private int openTicks = 0;

    private TinkerButton exitButton;
    private TinkerButton pauseButton;
    private TinkerButton restartButton;
    private TinkerButton skipButton;

    /**
     * Chosen once from the stack's item via Tinker.getFirstTinker and never replaced in this
     * class.
     */
    private final TinkerView currentScene;
    private boolean paused = false;

    protected TinkerUI(final class_1799 stack, final class_310 minecraft, final class_437 parent) {
        super(class_2561.method_43473());
        this.stack = stack;
        this.minecraft = minecraft;
        this.parent = parent;
        this.currentScene = Tinker.getFirstTinker(stack.method_7909());
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        // All buttons are built at (0,0); method_25394 moves them every frame, so these positions
        // are only placeholders.
        this.exitButton = this.method_37063(new TinkerButton(0, 0, new ImageRect(0, 0, 16, 16), (button) -> {
            this.minecraft.method_1507(this.parent);
        }));

        this.pauseButton = this.method_37063(new PauseButton(0, 0, new ImageRect(64, 0, 16, 16), (button) -> {
            // Only the flag flips here; the PauseButton's own isPaused is synced on the next tick.
            this.paused = !this.paused;
        }));

        this.restartButton = this.method_37063(new TinkerButton(0, 0, new ImageRect(32, 0, 16, 16), (button) -> {
            // prevOpenTicks is left alone, so for one tick the interpolated time sweeps back from
            // the old value toward 0.
            this.openTicks = 0;
            this.paused = false;
        }));

        this.skipButton = this.method_37063(new TinkerButton(0, 0, new ImageRect(16, 0, 16, 16), (button) -> {
            // Jumping to the scene's duration fills the progress bar and starts the end flash
            // drawn in method_25420.
            this.openTicks = this.currentScene.getScene().getDuration();
            this.paused = false;
        }));
    }

    @Override
    public void method_25393() {
        super.method_25393();
        // Ticks each TinkerButton among the registered renderables and mirrors the pause flag into
        // the PauseButton.
        for (final class_4068 renderable : this.field_33816) {
            if (renderable instanceof TinkerButton tinkerButton) {
                tinkerButton.tick();
                if (tinkerButton instanceof PauseButton pauseButton) {
                    pauseButton.isPaused = this.paused;
                }
            }
        }
        this.exitButton.setTicks(this.openTicks);
        // Saved before the increment so frames interpolate across exactly one tick; while paused
        // both values match and the animation freezes.
        this.prevOpenTicks = this.openTicks;
        if (this.paused) return;
        // No upper bound: the count keeps rising past the scene's duration, and readers clamp it
        // where they need to.
        this.openTicks += 1;
    }

    @Override
    public void method_25394(final @NonNull class_332 guiGraphics, final int mouseX, final int mouseY, final float partialTick) {
        // Drawn first so the backdrop sits under the events, bar and buttons.
        method_25420(guiGraphics, mouseX, mouseY, partialTick);
        this.exitButton.method_46421(guiGraphics.method_51421() - 28 - 30);
        this.exitButton.method_46419(10);
        // With width 400 the pause button lands at x 180, restart at 120 and skip at 240, around
        // the 300 px timeline.
        this.pauseButton.method_46421(guiGraphics.method_51421() / 2 - 20);
        this.pauseButton.method_46419(guiGraphics.method_51443() - 57);
        this.restartButton.method_46421(guiGraphics.method_51421() / 2 - 20 * 4);
        this.restartButton.method_46419(guiGraphics.method_51443() - 50);
        this.skipButton.method_46421(guiGraphics.method_51421() / 2 + 20 * 2);
        this.skipButton.method_46419(guiGraphics.method_51443() - 50);

        // Events are drawn before the bar and buttons, so those appear on top.
        drawCurrentTimeline(guiGraphics);

        renderTimeline(guiGraphics);

        super.method_25394(guiGraphics, mouseX, mouseY, partialTick);

        // Submits the scene itself for the full area, passing the partial tick so it can
        // interpolate too.
        guiGraphics.field_59826.method_70922(new SceneRenderState(
                0,
                this.currentScene.getScene(),
                guiGraphics.method_51421(),
                guiGraphics.method_51443(),
                partialTick,
                guiGraphics.method_51421(),
                guiGraphics.method_51443(),
                new class_8030(0, 0, guiGraphics.method_51421(), guiGraphics.method_51443())
        ));
    }

    @Override
    public void method_25420(final @NonNull class_332 guiGraphics, final int mouseX, final int mouseY, final float partialTick) {
        // Backdrop fades in over the first 5 ticks: prev 2, now 3 and partial 0.5 give 2.5 / 5 =
        // 0.5, so alpha 75 of a maximum 150.
        final int prev = Math.clamp(this.prevOpenTicks, 0, 5);
        final int now = Math.clamp(this.openTicks, 0, 5);
        final float lerpPerc = class_3532.method_16439(this.minecraft.method_61966().method_60637(false), prev, now);
        final float perc = lerpPerc / 5;
        final float alpha = class_3532.method_15363(perc, 0, 1);
        final int color = (int) (alpha * 150) << 24 | 0x000000;
        guiGraphics.method_25294(0, 0, guiGraphics.method_51421(), guiGraphics.method_51443(), color);

        // Unclamped interpolated time, shared by the warm highlight and the end flash.
        final float tick = class_3532.method_16439(this.minecraft.method_61966().method_60637(false), this.prevOpenTicks, this.openTicks);
        // Warm tint grows over ticks 0 to 60 to an alpha of 50.
        final int highlight = (int) (this.getPercentFromRange(tick, 0, 60) * 50) << 24 | 0xFFCC99;

        guiGraphics.method_25296(0, 0, guiGraphics.method_51421(), guiGraphics.method_51443(), 0x00FFFFFF, highlight);

        // Ticks past the end, capped at 20: duration 100 at tick 110 gives 10, so flash alpha 25;
        // before the end it is 0 and the flash is invisible.
        final float overflow = (Math.clamp(tick, this.currentScene.getScene().getDuration(), this.currentScene.getScene().getDuration() + 20) - this.currentScene.getScene().getDuration());
        final int flash = (int) (this.getPercentFromRange(overflow, 0, 20) * 50) << 24 | 0x90FF90;

        guiGraphics.method_25296(0, 0, guiGraphics.method_51421(), guiGraphics.method_51443(), 0x00FFFFFF, flash);

        this.renderLetters(guiGraphics);
    }

    public void renderLetters(final class_332 graphics) {
        final float t = class_3532.method_16439(this.minecraft.method_61966().method_60637(false), this.prevOpenTicks, this.openTicks);

        // Caption panel from (3,3) to (80,100), then a white line on each edge.
        graphics.method_25294(3, 3, 80, 100, 0x90000000);

        graphics.method_25294(3, 3, 80, 4, 0xFFFFFFFF);
        graphics.method_25294(3, 99, 80, 100, 0xFFFFFFFF);

        graphics.method_25294(2, 3, 3, 100, 0xFFFFFFFF);
        graphics.method_25294(79, 3, 80, 100, 0xFFFFFFFF);

        // The initials slide in over 10 ticks; their x is lerpPerc - 5 in the 1.5x space, so they
        // move from -5 to 5 there (-7.5 to 7.5 on screen).
        final int prev = Math.clamp(this.prevOpenTicks, 0, 10);
        final int now = Math.clamp(this.openTicks, 0, 10);
        final float lerpPerc = class_3532.method_16439(this.minecraft.method_61966().method_60637(false), prev, now);
        // The 0..1 progress passes through class_12301.field_64298 before clamping, so the alpha
        // curve is not linear.
        final float perc = class_12301.field_64298.apply(lerpPerc / 10);
        final float alpha = class_3532.method_15363(perc, 0, 1);
        final int alphaBits = (int) (alpha * 0xFF);
        // Full white whose alpha follows the eased progress.
        final int color = (alphaBits << 24) | (0x0000FF << 16) | (0x0000FF << 8) | 0x0000FF;

        // Vertical TINKER initials sliding in
        graphics.method_51448().pushMatrix();
        graphics.method_51448().scale(1.5F);

        // Letter rows at 5 + 10i under 1.5x scale land 15 px apart on screen, matching the suffix
        // rows below.
        for (int i = 0; i < 6; i++) {
            String s = "";
            if (i == 0) s = "T";
            if (i == 1) s = "I";
            if (i == 2) s = "N";
            if (i == 3) s = "K";
            if (i == 4) s = "E";
            if (i == 5) s = "R";
            graphics.method_51439(this.minecraft.field_1772,
                    class_2561.method_43470(s).method_54663(Colors.WHITE),
                    (int) (lerpPerc - 5),
                    5 + (i * 10),
                    color,
                    true);
        }

        graphics.method_51448().popMatrix();

        for (int i = 0; i < 6; i++) {
            // Each suffix fades in over 15 ticks starting at 15 + 5i: the third row starts at tick
            // 25 and is opaque by tick 40.
            final float start = 15 + (i * 5);
            final float letterAlpha = class_3532.method_15363((t - start) / 15, 0, 1);
            final int letterAlphaBits = (int) (letterAlpha * 0xFF);
            final int letterColor = (letterAlphaBits << 24) | (0xFFFFFF);

            String s = "";
            if (i == 0) s = "inkering";
            if (i == 1) s = "n";
            if (i == 2) s = "ew";
            if (i == 3) s = "nowledge,";
            if (i == 4) s = "nergy, and";
            if (i == 5) s = "esources";

            graphics.method_51439(this.minecraft.field_1772,
                    class_2561.method_43470(s).method_54663(Colors.RED),
                    17,
                    10 + (i * 15),
                    letterColor,
                    true);
        }

        graphics.method_51448().pushMatrix();
        // At 2x the heading lands at (84,10) on screen and fades in over ticks 30 to 50.
        graphics.method_51448().scale(2.0F);

        graphics.method_27535(this.minecraft.field_1772,
                class_2561.method_43470("Tinkering about:").method_54663(Colors.DARK_GRAY),
                42,
                5,
                (int) (this.getPercentFromRange(t, 30, 50) * 0xFF) << 24 | 0xFFFFFF);

        graphics.method_51448().popMatrix();

        graphics.method_51448().pushMatrix();
        // The title at 1.5x lands at (94.5,30) and fades in over ticks 40 to 60.
        graphics.method_51448().scale(1.5F);

        graphics.method_27535(this.minecraft.field_1772,
                class_2561.method_43471(this.currentScene.getTitleId()).method_54663(Colors.WHITE),
                63,
                20,
                (int) (this.getPercentFromRange(t, 40, 60) * 0xFF) << 24 | 0xFFFFFF);
        // Scales compound to 1.125, so the description at (84,40) lands at (94.5,45), lined up
        // under the title and sharing its fade.
        graphics.method_51448().scale(0.75F, 0.75F);
        graphics.method_27535(this.minecraft.field_1772,
                class_2561.method_43471(this.currentScene.getDescriptionId()).method_54663(Colors.RED),
                84,
                40,
                (int) (this.getPercentFromRange(t, 40, 60) * 0xFF) << 24 | 0xFFFFFF);
        graphics.method_51448().popMatrix();
    }

    /**
     * Every event receives the unclamped interpolated tick and decides for itself what to draw at
     * that time.
     */
    public void drawCurrentTimeline(class_332 graphics) {
        final float tick = class_3532.method_16439(this.minecraft.method_61966().method_60637(false), this.prevOpenTicks, this.openTicks);
        for (final TimelineEvent event : this.currentScene.getScene().getEvents()) {
            event.render(graphics, tick, this.minecraft);
        }
    }

    /**
     * Maps value into 0..1 across start..end: 40 in 30..50 gives 0.5, and values outside clamp to
     * the ends.
     */
    public float getPercentFromRange(float value, float start, float end) {
        final float range = end - start;
        // A zero-width range counts as already complete rather than dividing by zero.
        if (range == 0) return 1;
        return class_3532.method_15363((value - start) / range, 0, 1);
    }

    public void renderTimeline(class_332 graphics) {
        // A 300 px track centred horizontally, 70 px above the bottom edge.
        final int startX = graphics.method_51421() / 2 - 150;
        final int endX = graphics.method_51421() / 2 + 150;
        final int width = endX - startX;
        final int y = graphics.method_51443() - 70;

        // Clamped so the bar stops full once playback passes the end.
        final int ticks = Math.clamp(this.openTicks, 0, this.currentScene.getScene().getDuration());

        final float lerp = (float) ticks / this.currentScene.getScene().getDuration();

        // Draw outer background very simply
        graphics.method_25294(startX - 1, y - 1, endX + 1, y + 8, 0xCC030408);
        graphics.method_25294(startX - 2, y - 1, startX - 1, y + 8, 0xCC030408);
        graphics.method_25294(endX + 1, y - 1, endX + 2, y + 8, 0xCC030408);
        graphics.method_25294(startX - 1, y - 2, endX + 1, y - 1, 0xCC030408);
        graphics.method_25294(startX - 1, y + 8, endX + 1, y + 9, 0xCC030408);

        // Quick outline
        graphics.method_25294(startX - 1, y - 1, startX, y + 8, Colors.WHITE);
        graphics.method_25294(endX, y - 1, endX + 1, y + 8, Colors.WHITE);
        graphics.method_25294(startX - 1, y - 1, endX + 1, y, Colors.WHITE);
        graphics.method_25294(startX - 1, y + 7, endX + 1, y + 8, Colors.WHITE);

        // The paused label is centred with the text's measured width, 80 px from the top.
        if (this.paused) {
            graphics.method_51439(
                    this.minecraft.field_1772,
                    class_2561.method_43471("ui.tinker.paused"),
                    graphics.method_51421() / 2 - this.minecraft.field_1772.method_27525(class_2561.method_43471("ui.tinker.paused")) / 2,
                    80,
                    0xFFFFFFFF,
                    true
            );
        }

        // Awful lerped line width
        graphics.method_51448().pushMatrix();
        // The bar is drawn at full width and scaled by the played fraction: 50 of 200 ticks gives
        // 0.25, a 75 px bar.
        graphics.method_51448().translate(startX, y + 4);
        graphics.method_51448().scale(lerp, 1);
        graphics.method_25294(0, 0, width, 3, Colors.DARK_GRAY);
        graphics.method_25294(0, 0, width, 1, Colors.RED);
        graphics.method_25294(0, 2, width, 3, Colors.RED);

        graphics.method_51448().popMatrix();

        // Draw keyframes
        for (final int keyframe : this.currentScene.getScene().getKeyframes()) {
            // Keyframe ticks map onto the track the same way as the bar, by fraction of duration.
            final float percent = (float) keyframe / this.currentScene.getScene().getDuration();
            final int keyX = (int) (startX + (width * percent));
            final int radius = 10;
            // The raw cursor position is rescaled by ratios of window sizes so it can be compared
            // with the drawn marker positions.
            final double mouseX = this.minecraft.field_1729.method_1603() * this.minecraft.method_22683().method_4486() / this.minecraft.method_22683().method_4480();
            final double mouseY = this.minecraft.field_1729.method_1604() * this.minecraft.method_22683().method_4502() / this.minecraft.method_22683().method_4507();

            // Hover is a 21 px square around the marker centre (keyX, y).
            final boolean hovering = mouseX >= keyX - radius && mouseX <= keyX + radius && mouseY >= y - radius && mouseY <= y + radius;
            final int color = hovering ? Colors.WHITE : Colors.RED;

            // Keyframe box
            graphics.method_25294(keyX - 2, y - 4, keyX + 3, y + 11, 0xFF030408);
            graphics.method_25294(keyX - 3, y - 3, keyX - 2, y + 10, 0xFF030408);
            graphics.method_25294(keyX + 3, y - 3, keyX + 4, y + 10, 0xFF030408);

            graphics.method_25294(keyX - 2, y - 3, keyX + 3, y + 10, color);
            graphics.method_25296(keyX - 1, y - 2, keyX + 2, y + 9, 0xFF030408, color);
        }
    }

    @Override
    public boolean method_25402(@NonNull class_11909 mouseButtonEvent, boolean doubled) {
        // The track geometry repeats renderTimeline's from the stored width and height; both must
        // change together or clicks miss the markers.
        final int startX = this.field_22789 / 2 - 150;
        final int endX = this.field_22789 / 2 + 150;
        final int width = endX - startX;
        final int y = this.field_22790 - 70;

        for (final int keyframe : this.currentScene.getScene().getKeyframes()) {
            final float percent = (float) keyframe / this.currentScene.getScene().getDuration();
            final int keyX = (int) (startX + (width * percent));
            final int radius = 10;

            final boolean hovering = mouseButtonEvent.comp_4798() >= keyX - radius && mouseButtonEvent.comp_4798() <= keyX + radius && mouseButtonEvent.comp_4799() >= y - radius && mouseButtonEvent.comp_4799() <= y + radius;
            if (hovering) {
                // Setting both tick fields jumps straight to the keyframe with no interpolated
                // sweep.
                this.openTicks = keyframe;
                this.prevOpenTicks = keyframe;
                this.paused = false;
                AudioQueue.ui(class_2960.method_60655("dismember", "click"), class_3417.field_15015.comp_349(), 0.5F, 1.0F);
                // The first keyframe under the cursor wins and consumes the click; otherwise the
                // click falls through to the buttons.
                return true;
            }
        }

        return super.method_25402(mouseButtonEvent, doubled);
    }

    @Override
    public boolean method_25421() {
        return false;
    }

    @Override
    public void method_25419() {
        // Returns to the parent, the same target the exit button uses.
        this.minecraft.method_1507(this.parent);
    }
}
