// Stand-in for Minecraft's InventoryScreen (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_490 extends class_10260<class_1723> {
    public class_490(class_1723 handler, class_1661 inventory) {
        super(handler, new class_507<>(), inventory, class_2561.method_43471("container.crafting"));
    }
}
