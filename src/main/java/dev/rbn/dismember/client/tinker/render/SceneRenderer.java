/*
 * Draws a TinkerScene into an off-screen texture and submits that texture to the GUI as one
 * textured quad. method_70913 gets or creates a texture for the state's id at the GUI size times
 * the scale factor. It then sets a projection for that pixel size, lights the scene from two fixed
 * directions, draws the blocks through renderScene and submits the quad. The textures sit in a
 * static map that every instance shares, and the whole map is discarded whenever the scale factor
 * changes.
 */
package dev.rbn.dismember.client.tinker.render;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.textures.FilterMode;

import dev.rbn.dismember.client.tinker.scene.TinkerScene;

import it.unimi.dsi.fastutil.ints.Int2ObjectArrayMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

import net.minecraft.class_10366;
import net.minecraft.class_10799;
import net.minecraft.class_11231;
import net.minecraft.class_11239;
import net.minecraft.class_11241;
import net.minecraft.class_11246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_308;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_757;
import net.minecraft.class_776;
import net.minecraft.class_7833;

import org.joml.Vector3f;
import org.jspecify.annotations.NonNull;

public class SceneRenderer extends class_11239<SceneRenderState> {
    /**
     * Fixed light directions, normalized once in the static block and passed to the lighting setup
     * before each scene is drawn.
     */
    private static final Vector3f DIFFUSE_LIGHT_0;
    private static final Vector3f DIFFUSE_LIGHT_1;
    private final class_4587 matrices = new class_4587();
    /**
     * Starts at 0, so the first call always counts as a change and clears the cache, which is
     * still empty.
     */
    private int windowScaleFactor;
    /**
     * Shared by every SceneRenderer and keyed by SceneRenderState.id; entries are closed only when
     * the scale factor changes.
     */
    private static final Int2ObjectMap<GpuTexture> TEXTURES;

    static {
        DIFFUSE_LIGHT_0 = (new Vector3f(0.4F, -1.0F, 0.7F)).normalize();
        DIFFUSE_LIGHT_1 = (new Vector3f(-0.4F, -0.5F, 0.7F)).normalize();
        TEXTURES = new Int2ObjectArrayMap<>();
    }

    public SceneRenderer(class_4597.class_4598 vertexConsumers) {
        super(vertexConsumers);
    }

    @Override
    public @NonNull Class<SceneRenderState> method_70903() {
        return SceneRenderState.class;
    }

    @Override
    public void method_70913(SceneRenderState state, @NonNull class_11246 gui, int scaleFactor) {
        // Texture pixel sizes depend on the scale factor, so all cached textures are closed and
        // dropped, then re-created on demand below.
        if (this.windowScaleFactor != scaleFactor) {
            this.windowScaleFactor = scaleFactor;
            TEXTURES.values().forEach(GpuTexture::close);
            TEXTURES.clear();
        }

        // For example, a 100x60 state at scale factor 3 needs a 300x180 texture. A texture already
        // cached for an id keeps the size it was created with, even if a later state under that id
        // has another width or height.
        int width = state.width() * this.windowScaleFactor;
        int height = state.height() * this.windowScaleFactor;
        GpuTexture texture = TEXTURES.get(state.id());
        if (texture == null) {
            texture = GpuTexture.create(width, height);
            TEXTURES.put(state.id(), texture);
        }

        // The projection uses the pixel size, not the GUI size.
        RenderSystem.setProjectionMatrix(this.field_60042.method_71092(width, height), class_10366.field_54954);
        texture.prepare();

        this.matrices.method_22903();
        // Scales x and y only, so scene units line up with GUI units on the larger texture.
        this.matrices.method_22905(this.windowScaleFactor, this.windowScaleFactor, 1.0F);

        class_310 mc = class_310.method_1551();
        class_757 gameRenderer = mc.field_1773;
        class_308 lighting = gameRenderer.method_71114();
        // Lighting is set before the draw. The call after renderScene reads from mc.field_1687, so
        // a world must be loaded when this runs.
        lighting.method_71035(class_308.class_11274.field_60025, DIFFUSE_LIGHT_0, DIFFUSE_LIGHT_1);
        lighting.method_71034(class_308.class_11274.field_60025);
        renderScene(mc, state, this.matrices);
        lighting.method_71036(mc.field_1687.method_8597().comp_5221());

        this.matrices.method_22909();
        texture.clear();

        // Submits a quad between corners 0,0 and x,y, taken from the state's accessors, that
        // samples the texture with NEAREST filtering.
        gui.method_71996(new class_11241(
                class_10799.field_59968,
                class_11231.method_70900(texture.textureView(), RenderSystem.getSamplerCache().method_75297(FilterMode.NEAREST)),
                state.method_72127(),
                state.comp_4122(), state.comp_4123(), state.comp_4124(), state.comp_4125(),
                0.0F, 1.0F, 1.0F, 0.0F,
                -1, null, null
        ));
    }

    /**
     * Every stored block is drawn under a shared 30 and 45 degree rotation about two axes, each
     * translated to its own position. Vertices go into the client's buffer source and are flushed
     * once at the end.
     */
    private static void renderScene(class_310 minecraft, SceneRenderState state, class_4587 matrices) {
        TinkerScene scene = state.scene();

        class_776 blockRenderer = minecraft.method_1541();
        minecraft.method_31975();

        class_4597.class_4598 vertexConsumerProvider = minecraft.method_22940().method_23000();

        matrices.method_22903();

        // As written, this zero translation and unit scale leave the matrix unchanged.
        matrices.method_46416(0.0F, 0.0F, 0.0F);
        matrices.method_22905(1.0F, 1.0F, 1.0F);
        matrices.method_22907(class_7833.field_40714.rotationDegrees(30.0F));
        matrices.method_22907(class_7833.field_40716.rotationDegrees(45.0F));

        for (class_2338 pos : scene.getBlocks().keySet()) {
            class_2680 block = scene.getBlock(pos);
            matrices.method_22903();
            matrices.method_46416(pos.method_10263(), pos.method_10264(), pos.method_10260());
            // Each position is drawn with the block state the scene stores there, at full-bright
            // light 15728880.
            blockRenderer.method_3353(block, matrices, vertexConsumerProvider, 15728880, class_4608.field_21444);
            // Popping after each block stops the per-block translations from adding up.
            matrices.method_22909();
        }

        // One flush draws all buffered blocks before the caller switches the lighting back.
        vertexConsumerProvider.method_22993();
    }

    @Override
    protected void method_70905(SceneRenderState pictureInPictureRenderState, @NonNull class_4587 poseStack) {

    }

    @Override
    protected @NonNull String method_70906() {
        return "Scene";
    }
}
