// Stand-in for Minecraft's NbtSizeTracker (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_2505 {
    final long maxBytes;

    private class_2505(long maxBytes) {
        this.maxBytes = maxBytes;
    }

    public static class_2505 method_53898() {
        return new class_2505(Long.MAX_VALUE);
    }
}
