// Stand-in for Minecraft's EquipmentSlot (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

public enum class_1304 {
    field_6174("chest"),
    field_48824("body");

    private final String name;

    class_1304(String name) {
        this.name = name;
    }

    String getName() {
        return name;
    }

    static class_1304 byName(String name) {
        for (class_1304 slot : values()) if (slot.name.equals(name)) return slot;
        throw new IllegalArgumentException("Unknown equipment slot: " + name);
    }
}
