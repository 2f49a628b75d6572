// Stand-in for Minecraft's SpriteContents (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

import com.mojang.blaze3d.buffers.GpuBufferSlice;

public class class_7764 {
    private final int frameCount;

    public class_7764(int frameCount) {
        this.frameCount = frameCount;
    }

    // Only sprites with more than one frame are animated.
    public class_12298 method_45818(GpuBufferSlice uploadBuffer, int textureWidth) {
        return frameCount > 1 ? new class_12298() : null;
    }

    public class class_12298 {
        private int field_64236;

        // Advances to the next frame, wrapping after the last one.
        public void method_76307() {
            field_64236 = (field_64236 + 1) % frameCount;
        }
    }
}
