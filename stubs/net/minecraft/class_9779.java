// Stand-in for Minecraft's RenderTickCounter (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

public interface class_9779 {
    float method_60637(boolean ignoreFreeze);
}
