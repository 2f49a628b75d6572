// Stand-in for Minecraft's ComponentsAccess (host program, not rebuilt): reads data components by type.
package net.minecraft;

public interface class_9473 {
    <T> T method_58694(class_9331<? extends T> type);

    <T> T method_58695(class_9331<? extends T> type, T fallback);
}
