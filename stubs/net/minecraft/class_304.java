// Stand-in for Minecraft's KeyBinding (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_304 {
    private final String translationKey;
    private final class_11900 category;
    private final class_3675.class_306 defaultKey;
    /** Whether the bound key is held; a run sets it. */
    public boolean pressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, class_11900 category) {
        this.translationKey = translationKey;
        this.category = category;
        this.defaultKey = new class_3675.class_306(type, code);
    }

    public class_3675.class_306 method_1429() {
        return defaultKey;
    }

    public boolean method_1434() {
        return pressed;
    }

    public record class_11900(class_2960 id) {}
}
