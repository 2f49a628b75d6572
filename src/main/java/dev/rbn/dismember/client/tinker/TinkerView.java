/*
 * Pairs a scene with an id and builds translation keys from the id's two parts: an id with parts
 * "a" and "b" gives "tinker.a.b.title" and "tinker.a.b.desc".
 */
package dev.rbn.dismember.client.tinker;

import dev.rbn.dismember.client.tinker.scene.TinkerScene;

import net.minecraft.class_2960;

public class TinkerView {
    private final TinkerScene scene;
    private final class_2960 id;

    public TinkerView(final TinkerScene scene, final class_2960 id) {
        this.scene = scene;
        this.id = id;
    }

    public String getTitleId() {
        return "tinker." + this.id.method_12836() + "." + this.id.method_12832() + ".title";
    }

    public String getDescriptionId() {
        return "tinker." + this.id.method_12836() + "." + this.id.method_12832() + ".desc";
    }

    public TinkerScene getScene() {
        return this.scene;
    }
}
