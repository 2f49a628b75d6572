// Stand-in for Minecraft's TrackedDataHandler (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

/** How a tracked value type is sent: its packet codec. */
public interface class_2941<T> {
    class_9139<? super class_9129, T> codec();

    static <T> class_2941<T> method_56031(class_9139<? super class_9129, T> codec) {
        return () -> codec;
    }
}
