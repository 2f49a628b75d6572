// Stand-in for Minecraft's DyeColor (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

public enum class_1767 implements class_3542 {
    field_7963("black", 0x191919);

    public static final class_3542.class_7292<class_1767> field_41600 = class_3542.method_28140(class_1767::values);

    private final String name;
    private final class_3620 mapColor;

    class_1767(String name, int mapColor) {
        this.name = name;
        this.mapColor = new class_3620(mapColor);
    }

    public class_3620 method_7794() {
        return mapColor;
    }

    @Override
    public String method_15434() {
        return name;
    }
}
