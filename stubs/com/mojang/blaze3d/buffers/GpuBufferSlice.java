// Stand-in for Mojang's blaze3d GpuBufferSlice (host program, not rebuilt): only the members this mod calls.
package com.mojang.blaze3d.buffers;

// A range of a GPU buffer; no GPU is served, so it is only the range.
public record GpuBufferSlice(int offset, int length) {
}
