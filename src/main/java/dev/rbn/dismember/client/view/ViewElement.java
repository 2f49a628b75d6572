/*
 * HUD element that draws the panel prepared by ViewHandler near the screen centre: a tooltip-style
 * background and frame, the text lines, and an optional item render of the block. It reads
 * ViewHandler's prev* copies, not the live ones, so the panel keeps its last content while it
 * fades. The fade alpha comes from ViewHandler.getLerp at the current partial tick.
 */
package dev.rbn.dismember.client.view;

import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElement;
import net.minecraft.class_10039;
import net.minecraft.class_10799;
import net.minecraft.class_1542;
import net.minecraft.class_2248;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_7833;
import net.minecraft.class_897;
import net.minecraft.class_898;
import net.minecraft.class_9779;
import net.minecraft.class_9848;

import org.joml.Quaternionf;
import org.joml.Vector3f;
import org.jspecify.annotations.NonNull;

public class ViewElement implements HudElement {

    @Override
    public void render(@NonNull class_332 guiGraphics, @NonNull class_9779 deltaTracker) {
        if (ViewHandler.shouldRender) {

            class_310 mc = class_310.method_1551();
            List<class_2561> text = ViewHandler.prevCurrentViewText;
            class_2248 block = ViewHandler.prevRenderableBlock;

            // The alpha is interpolated between the last two fade values; for example, 0.5 and 1
            // at partial tick 0.5 give 0.75. It tints both sprites and the text.
            float alpha = ViewHandler.getLerp(mc.method_61966().method_60637(false));
            int color = class_9848.method_71346(alpha,16777215);

            // The width is the widest line. The height adds the font height plus one pixel per
            // line, which is the same spacing the text loop below uses.
            int width = 0;
            int height = 0;
            for (class_2561 line : text) {
                if (width < mc.field_1772.method_27525(line)) {
                    width = mc.field_1772.method_27525(line);
                }
                height += mc.field_1772.field_2000 + 1;
            }

            int x = (guiGraphics.method_51421() / 2) + 5;
            int y = (guiGraphics.method_51443() / 2) + 5;

            class_2960 background = class_2960.method_60656("tooltip/background");
            class_2960 frame = class_2960.method_60656("tooltip/frame");

            // The box starts 10 pixels left of and above the text origin, and it is 40 pixels
            // taller when a block icon will be drawn.
            guiGraphics.method_52707(class_10799.field_56883, background, x - 10, y - 10, width + 25, height + 24 + (block != null ? 40 : 0), color);
            guiGraphics.method_52707(class_10799.field_56883, frame, x - 10, y - 10, width + 25, height + 24 + (block != null ? 40 : 0), color);

            int lineOffset = 0;
            for (class_2561 line : text) {
                guiGraphics.method_51439(mc.field_1772, line, x + 3, y + lineOffset + 3, color, true);
                lineOffset += mc.field_1772.field_2000 + 1;
            }

            if (block != null && mc.field_1687 != null) {
                // A temporary item entity at 0,0,0 in the client world, built from the block,
                // exists only to get its renderer and a render state.
                class_1542 item = new class_1542(mc.field_1687, 0, 0, 0, block.method_8389().method_7854());

                class_898 renderManager = mc.method_1561();
                class_897<? super class_1542, ?> entityRenderer = renderManager.method_3953(item);
                class_10039 state = (class_10039) entityRenderer.method_62425(item, 1);
                // The light value is the same full-bright value SceneRenderer uses.
                state.field_61820 = 15728880;
                state.field_61823.clear();
                state.field_61821 = 0;
                state.field_53435 = 0f;

                // The item is drawn in a box 40 pixels wide and 100 tall, centred under the text:
                // x plus width/2 minus 20 to plus 20, starting at the text's bottom edge.
                guiGraphics.method_70856(state, 100, new Vector3f(0, -0f, 0), new Quaternionf().rotationXYZ((float) Math.toRadians(-157.5), (float) Math.toRadians(135), 0), class_7833.field_40716.rotationDegrees(0f), x+(width / 2)-20, y+height, x+(width / 2)-20+40, y+height+100);
            }
        }
    }
}
