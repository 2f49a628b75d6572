// Stand-in for Minecraft's ItemModelOutput (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

public interface class_10405 {
    void method_75343(class_1792 item, class_10439.class_10441 model);
}
