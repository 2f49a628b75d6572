// Stand-in for Minecraft's Formatting (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

public enum class_124 {
    field_1079(0xAA0000),
    field_1065(0xFFAA00),
    field_1080(0xAAAAAA),
    field_1063(0x555555),
    field_1078(0x5555FF),
    field_1060(0x55FF55),
    field_1061(0xFF5555),
    field_1068(0xFFFFFF);

    final Integer color;

    class_124(Integer color) {
        this.color = color;
    }
}
