// Stand-in for Minecraft's BooleanBiFunction (host program, not rebuilt): how two shapes combine, cell by cell.
package net.minecraft;

public interface class_247 {
    class_247 field_1366 = (a, b) -> a || b;
    class_247 field_16886 = (a, b) -> a && !b;

    boolean apply(boolean a, boolean b);
}
