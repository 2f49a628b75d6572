// Stand-in for Minecraft's TextRenderer (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_327 {
    /** A fixed-pitch font: every glyph advances the same width. */
    private static final int GLYPH_WIDTH = 6;
    public final int field_2000 = 9;

    public int method_1727(String text) {
        return text.codePointCount(0, text.length()) * GLYPH_WIDTH;
    }

    public int method_27525(class_2561 text) {
        return method_1727(text.getString());
    }
}
