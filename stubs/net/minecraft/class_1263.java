// Stand-in for Minecraft's Inventory (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

import java.util.List;

public interface class_1263 {
    int method_5439();

    boolean method_5442();

    class_1799 method_5438(int slot);

    class_1799 method_5434(int slot, int amount);

    class_1799 method_5441(int slot);

    void method_5447(int slot, class_1799 stack);

    void method_5431();

    boolean method_5443(class_1657 player);

    void method_5448();

    default boolean method_5437(int slot, class_1799 stack) {
        return true;
    }

    default void method_5435(class_11565 user) {
    }

    default void method_5432(class_11565 user) {
    }

    /** Who has this inventory open; none unless the inventory counts its viewers. */
    default List<class_11565> method_72379() {
        return List.of();
    }
}
