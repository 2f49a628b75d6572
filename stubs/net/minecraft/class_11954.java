// Stand-in for Minecraft's BlockEntityRenderState (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_11954 {
    public class_2338 field_62673 = class_2338.field_10980;
    public class_2680 field_62674 = class_2246.field_10124.method_9564();
    public int field_62676;
    public class_11683.class_11792 field_62677;
}
