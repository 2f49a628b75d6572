/*
 * Finds the special GUI renderer that was registered for SceneRenderState, opens a TinkerUI for
 * the kiln and renders it once to collect its scene state. The renderer then draws that state at
 * scale 2 and at scale 3. The block render manager is swapped for one that only records block
 * states, so the drawn blocks can be compared with the scene's blocks. The quad keeps the GUI size
 * while its texture is the GUI size times the scale, and the screen is closed in finally.
 */
package dev.rbn.dismember.client.tinker;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.mojang.blaze3d.textures.GpuTexture;
import dev.rbn.dismember.Host;
import dev.rbn.dismember.client.tinker.render.SceneRenderState;
import dev.rbn.dismember.index.AllBlocks;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.SpecialGuiElementRegistry;
import net.minecraft.class_11239;
import net.minecraft.class_11241;
import net.minecraft.class_11246;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_2680;
import net.minecraft.class_332;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_757;
import net.minecraft.class_776;

import org.junit.jupiter.api.Test;

/** The guide's scene: the renderer the client registers draws TinkerUI's state as a quad from a texture sized by the window scale. */
class SceneRendererTest {
    private final class_310 client = class_310.method_1551();

    @SuppressWarnings("unchecked")
    @Test
    void registeredRendererDrawsTheGuidesSceneAtTheWindowScale() {
        Host.clientPlayer();
        // The tick counter is fixed at 1 and field_1773 is replaced with a fresh instance before
        // anything renders.
        client.renderTickCounter = ignoreFreeze -> 1f;
        client.field_1773 = new class_757();
        List<class_2680> drawn = new ArrayList<>();
        // Records each block state instead of drawing it, so the scene check can compare contents
        // and order.
        client.blockRenderManager = new class_776() {
            @Override
            public void method_3353(class_2680 state, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay) {
                drawn.add(state);
            }
        };
        client.bufferBuilders.entityVertexConsumers = new class_4597.class_4598();
        class_4597.class_4598 consumers = new class_4597.class_4598();
        // Each factory gets the same consumers supplier; only the renderer whose state class is
        // SceneRenderState is kept, and orElseThrow fails the test if none was registered.
        class_11239<SceneRenderState> renderer = (class_11239<SceneRenderState>) SpecialGuiElementRegistry.FACTORIES.stream()
                .map(factory -> factory.createSpecialRenderer(() -> consumers))
                .filter(r -> r.method_70903() == SceneRenderState.class).findFirst().orElseThrow();

        client.method_1507(new TinkerUI(new class_1799(AllBlocks.KILN.method_8389()), client, null));
        class_332 graphics = new class_332(427, 240);
        // Rendering the screen fills the graphics object's GUI state with the scene element that
        // the renderer then draws.
        client.field_1755.method_25394(graphics, 0, 0, 0f);
        class_11246 gui = graphics.field_59826;
        SceneRenderState state = (SceneRenderState) gui.specialElements.getFirst();
        try {
            // At scale 2 the quad spans the full 427x240 GUI, while its texture is 427*2 by 240*2,
            // which gives 854x480.
            renderer.method_70913(state, gui, 2);
            // The kiln scene's own block is drawn at each of its positions.
            assertEquals(List.copyOf(state.scene().getBlocks().values()), drawn);
            class_11241 quad = gui.simpleElements.getLast();
            assertEquals(427, quad.x2());
            assertEquals(240, quad.y2());
            GpuTexture texture = quad.textureSetup().texture().texture();
            assertEquals(854, texture.width());
            assertEquals(480, texture.height());

            renderer.method_70913(state, gui, 3);
            // At scale 3 the width becomes 427*3 = 1281, so the texture follows a change of scale
            // between draws.
            assertEquals(1281, gui.simpleElements.getLast().textureSetup().texture().texture().width());
        } finally {
            // Runs even when an assertion fails, so later tests never start with the TinkerUI open
            // on the shared client.
            client.method_1507(null);
        }
    }
}
