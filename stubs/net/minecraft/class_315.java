// Stand-in for Minecraft's GameOptions (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_315 {
    /** The use key (right mouse button by default); its pressed flag is set by a run. */
    public final class_304 field_1904 = new class_304("key.use", class_3675.class_307.field_1668, -1,
            new class_304.class_11900(class_2960.method_60656("gameplay")));
}
