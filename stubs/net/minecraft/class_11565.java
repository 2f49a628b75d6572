// Stand-in for Minecraft's ContainerUser (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

public interface class_11565 {
    double method_72381();

    class_1309 method_72382();
}
