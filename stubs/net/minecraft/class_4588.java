// Stand-in for Minecraft's VertexConsumer (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

import org.joml.Matrix4f;

// Accepts every vertex and drops it; each call returns this so the mod's chains run through.
public interface class_4588 {
    default class_4588 method_22918(Matrix4f matrix, float x, float y, float z) {
        return this;
    }

    default class_4588 method_56824(class_4587.class_4665 pose, float x, float y, float z) {
        return this;
    }

    default class_4588 method_1336(int red, int green, int blue, int alpha) {
        return this;
    }

    default class_4588 method_22915(float red, float green, float blue, float alpha) {
        return this;
    }

    default class_4588 method_22913(float u, float v) {
        return this;
    }

    default class_4588 method_22922(int overlay) {
        return this;
    }

    default class_4588 method_60803(int light) {
        return this;
    }

    default class_4588 method_22914(float x, float y, float z) {
        return this;
    }
}
