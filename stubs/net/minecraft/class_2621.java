// Stand-in for Minecraft's LootableContainerBlockEntity (host program, not rebuilt): a container that may name a loot table.
package net.minecraft;

public abstract class class_2621 extends class_2624 {
    private String lootTable;

    protected class_2621(class_2591<?> type, class_2338 pos, class_2680 state) {
        super(type, pos, state);
    }

    protected boolean method_54871(class_11368 view) {
        lootTable = view.method_71441("LootTable").orElse(null);
        return lootTable != null;
    }

    protected boolean method_54872(class_11372 view) {
        if (lootTable == null) return false;
        view.method_71469("LootTable", lootTable);
        return true;
    }

    public void method_54873(class_1657 player) {
        // Drops the table without generating loot, unlike Minecraft.
        lootTable = null;
    }
}
