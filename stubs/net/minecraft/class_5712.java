// Stand-in for Minecraft's GameEvent (host program, not rebuilt): a named world event; nothing listens here.
package net.minecraft;

public class class_5712 {
    public static final class_5712 field_28735 = new class_5712("block_change");

    private final String name;

    private class_5712(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
