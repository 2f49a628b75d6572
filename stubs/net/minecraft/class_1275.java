// Stand-in for Minecraft's Nameable (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

public interface class_1275 {
    class_2561 method_5477();

    default class_2561 method_5476() {
        return method_5477();
    }

    /** Nameables keep no custom name unless an implementor does (and overrides this). */
    default boolean method_16914() {
        return false;
    }
}
