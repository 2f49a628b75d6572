// Stand-in for Minecraft's GenericContainerScreenHandler (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

/** A chest-like screen: rows of 9 container slots, then the player's 36 slots; opening it tells the inventory. */
public class class_1707 extends class_1703 {
    private final class_1263 inventory;
    public final int rows;

    public class_1707(int syncId, class_1661 playerInventory, class_1263 inventory, int rows) {
        super(syncId);
        this.inventory = inventory;
        this.rows = rows;
        // Minecraft checks that the inventory holds rows times 9 slots; this stub does not.
        for (int i = 0; i < rows * 9; i++) addSlot(new class_1735(inventory, i, 8 + i % 9 * 18, 18 + i / 9 * 18));
        for (int i = 0; i < 36; i++) addSlot(new class_1735(playerInventory, i, 8 + i % 9 * 18, 32 + rows * 18 + i / 9 * 18));
        inventory.method_5435(playerInventory.field_7546);
    }

    public static class_1707 method_19245(int syncId, class_1661 playerInventory, class_1263 inventory) {
        return new class_1707(syncId, playerInventory, inventory, 3);
    }

    public static class_1707 method_19247(int syncId, class_1661 playerInventory, class_1263 inventory) {
        return new class_1707(syncId, playerInventory, inventory, 6);
    }

    public class_1263 method_7629() {
        return inventory;
    }
}
