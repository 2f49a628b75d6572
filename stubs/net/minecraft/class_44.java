// Stand-in for Minecraft's ConstantLootNumberProvider (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

/** A fixed number of loot rolls. */
public record class_44(float value) {
    public static class_44 method_32448(float value) {
        return new class_44(value);
    }
}
