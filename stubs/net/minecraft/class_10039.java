// Stand-in for Minecraft's ItemEntityRenderState (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

// Minecraft keeps the item state on the supertype ItemStackEntityRenderState (class_10428); the mod only reaches it from here.
public class class_10039 extends class_10017 {
    public float field_53435;
    public final class_10444 field_55310 = new class_10444();
}
