// Stand-in for Minecraft's TextureKey (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

/** A texture slot of a model; a slot with a parent falls back to the parent's texture. */
public final class class_4945 {
    public static final class_4945 field_23010 = new class_4945("all", null);
    static final class_4945 SIDE = new class_4945("side", field_23010);
    static final class_4945 TOP = new class_4945("top", SIDE);
    static final class_4945 BOTTOM = new class_4945("bottom", SIDE);
    public static final class_4945 LAYER0 = new class_4945("layer0", null);

    private final String name;
    final class_4945 parent;

    private class_4945(String name, class_4945 parent) {
        this.name = name;
        this.parent = parent;
    }

    public String method_25912() {
        return name;
    }

    @Override
    public String toString() {
        return "#" + name;
    }
}
