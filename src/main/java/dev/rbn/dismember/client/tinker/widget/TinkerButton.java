/*
 * Draws a 22x22 GUI button as a dark framed box with a lit top edge and side gradients, then
 * centres a region of the 160x160 "tinker" texture in the "dismember" namespace on it. Subclasses
 * pick that region through overlayTexture and can update it in the tick hook, as PauseButton does.
 * Press and release go to the base class, after a local pressed flag is set or cleared.
 */
package dev.rbn.dismember.client.tinker.widget;

import dev.rbn.dismember.client.heartbeat.text.Colors;

import net.minecraft.class_10799;
import net.minecraft.class_11907;
import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;

import org.jspecify.annotations.NonNull;

public class TinkerButton extends class_4185 {
    private final class_2960 TEXTURE = class_2960.method_60655("dismember", "tinker");
    private final class_310 minecraft = class_310.method_1551();

    /**
     * Atlas region drawn on top of the frame; it is protected so subclasses can swap it, as
     * PauseButton does each tick.
     */
    protected ImageRect overlayTexture;
    private boolean pressed = false;

    public TinkerButton(int x, int y, ImageRect overlayTexture, class_4185.class_4241 onPress) {
        super(x, y, 22, 22, class_2561.method_43473(), onPress, class_4185.field_40754);
        this.overlayTexture = overlayTexture;
    }

    /**
     * Per-tick hook for subclasses; it does nothing here, and nothing in this class calls it.
     */
    public void tick() {
    }

    @Override
    protected void method_75752(@NonNull class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        int startX = method_46426(), startY = method_46427();

        int borderColor = 0xCC030408;
        // Fills the whole button area with the border colour (alpha byte 0xCC) as a background,
        // then draws one-pixel lines just outside each of the four edges, leaving the corners
        // open.
        guiGraphics.method_25294(startX, startY, startX + field_22758, startY + field_22759, borderColor);
        guiGraphics.method_25294(startX + field_22758, startY, startX + field_22758 + 1, startY + field_22759, borderColor);
        guiGraphics.method_25294(startX - 1, startY, startX, startY + field_22759, borderColor);
        guiGraphics.method_25294(startX, startY - 1, startX + field_22758, startY, borderColor);
        guiGraphics.method_25294(startX, startY + field_22759, startX + field_22758, startY + field_22759 + 1, borderColor);

        // The top row here and the bottom row below change colour when method_49606 is true: white
        // over red instead of dark gray over the border colour.
        guiGraphics.method_25294(startX, startY, startX + field_22758, startY + 1, method_49606() ? Colors.WHITE : Colors.DARK_GRAY);
        guiGraphics.method_25294(startX, startY + field_22759 - 1, startX + field_22758, startY + field_22759, method_49606() ? Colors.RED : borderColor);

        // The inner left and right columns blend from the top row's colour down to the bottom
        // row's colour, stopping one pixel short at each end so they do not overlap those rows.
        guiGraphics.method_25296(startX, startY + 1, startX + 1, startY + field_22759 - 1, method_49606() ? Colors.WHITE : Colors.DARK_GRAY, method_49606() ? Colors.RED : borderColor);
        guiGraphics.method_25296(startX + field_22758 - 1, startY + 1, startX + field_22758, startY + field_22759 - 1, method_49606() ? Colors.WHITE : Colors.DARK_GRAY, method_49606() ? Colors.RED : borderColor);

        // Centres the overlay by halving both sizes: a 16x16 region on the 22x22 button is drawn
        // 11 - 8 = 3 pixels in from the left and top edges.
        guiGraphics.method_70846(class_10799.field_56883, TEXTURE, 160, 160, overlayTexture.u(), overlayTexture.v(), method_46426() + field_22758 / 2 - overlayTexture.width() / 2, method_46427() + field_22759 / 2 - overlayTexture.height() / 2, overlayTexture.width(), overlayTexture.height());
    }

    @Override
    public void method_25306(@NonNull class_11907 inputWithModifiers) {
        pressed = true;
        super.method_25306(inputWithModifiers);
    }

    @Override
    public boolean method_25406(@NonNull class_11909 event) {
        pressed = false;
        return super.method_25406(event);
    }

    public void setTicks(int openTicks) {
    }
}
