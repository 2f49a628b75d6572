// Stand-in for Minecraft's RegistryWrapper (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

public interface class_7225<T> {
    class_6885.class_6888<T> method_46735(class_6862<T> tag);

    interface class_7874 {
        <T> class_7225<T> method_46762(class_5321<? extends class_2378<? extends T>> key);
    }
}
