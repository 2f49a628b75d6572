// Stand-in for Minecraft's RecipeGenerator (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

/** Datagen: generate() hands recipes to the exporter, looking items up in the given registries. */
public abstract class class_2446 {
    protected final class_7225.class_7874 field_48981;
    protected final class_8790 exporter;

    protected class_2446(class_7225.class_7874 registries, class_8790 exporter) {
        this.field_48981 = registries;
        this.exporter = exporter;
    }

    public abstract void method_10419();
}
