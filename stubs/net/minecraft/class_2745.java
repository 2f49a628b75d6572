// Stand-in for Minecraft's ChestType (host program, not rebuilt): single chest or one half of a double chest.
package net.minecraft;

public enum class_2745 implements class_3542 {
    field_12569("single"),
    field_12574("left"),
    field_12571("right");

    private final String name;

    class_2745(String name) {
        this.name = name;
    }

    public class_2745 method_11824() {
        return switch (this) {
            case field_12569 -> field_12569;
            case field_12574 -> field_12571;
            case field_12571 -> field_12574;
        };
    }

    @Override
    public String method_15434() {
        return name;
    }
}
