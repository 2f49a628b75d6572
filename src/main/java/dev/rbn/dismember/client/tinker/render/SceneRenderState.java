/*
 * Immutable record for one scene draw request: an id that SceneRenderer uses as its texture cache
 * key, the scene, a size in GUI units, partial ticks, a position and bounds. The interface
 * accessors return x, y, two zeros, 1.0f, null and bounds. SceneRenderer reads the first four in
 * the order 0, 0, x, y.
 */
package dev.rbn.dismember.client.tinker.render;

import dev.rbn.dismember.client.tinker.scene.TinkerScene;

import net.minecraft.class_11256;
import net.minecraft.class_8030;

import org.jspecify.annotations.Nullable;

public record SceneRenderState(int id, TinkerScene scene, int width, int height, float partialTicks, int x, int y, class_8030 bounds) implements class_11256 {

    @Override
    public int comp_4122() {
        return 0;
    }

    @Override
    public int comp_4124() {
        return x;
    }

    @Override
    public int comp_4123() {
        return 0;
    }

    @Override
    public int comp_4125() {
        return y;
    }

    @Override
    public float comp_4133() {
        return 1.0f;
    }

    @Override
    public @Nullable class_8030 comp_4128() {
        return null;
    }

    @Override
    public class_8030 comp_4274() {
        return bounds;
    }
}
