// Stand-in for Minecraft's ProjectionMatrix2 (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

import com.mojang.blaze3d.buffers.GpuBufferSlice;
import org.joml.Matrix4f;

/** An orthographic projection for a given size; no GPU is served, so the matrix is kept here. */
public class class_11278 {
    public final Matrix4f matrix = new Matrix4f();
    private final float near;
    private final float far;

    public class_11278(float near, float far) {
        this.near = near;
        this.far = far;
    }

    public GpuBufferSlice method_71092(float width, float height) {
        matrix.setOrtho(0, width, height, 0, near, far);
        return new GpuBufferSlice(0, 16 * Float.BYTES);
    }
}
