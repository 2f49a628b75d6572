// Stand-in for Minecraft's TrackedDataHandlerRegistry (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_2943 {
    public static final class_2941<Boolean> field_13323 = class_2941.method_56031(class_9135.field_48547);
}
