// Stand-in for Minecraft's PlayerScreenHandler (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

/** The player's own inventory screen: the 36 inventory slots. */
public class class_1723 extends class_1703 {
    public class_1723(class_1661 inventory) {
        super(0);
        // Only 36 slots here; Minecraft's also has crafting, armor and offhand slots.
        for (int i = 0; i < 36; i++) addSlot(new class_1735(inventory, i, 8 + i % 9 * 18, 84 + i / 9 * 18));
    }
}
