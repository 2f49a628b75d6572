/*
 * Names the cell a generator block occupies as x and z coordinates, covering a 3 by 3 grid, or a 2
 * by 3 grid for the rotated entries, with SINGLE as the fallback.
 */
package dev.rbn.dismember.content.power.generator;

import java.util.Locale;

import net.minecraft.class_3542;

import org.jspecify.annotations.NonNull;

public enum GeneratorPart implements class_3542 {
    SINGLE(-1, -1, false),
    X0_Z0(0, 0, false),
    X1_Z0(1, 0, false),
    X2_Z0(2, 0, false),
    X0_Z1(0, 1, false),
    X1_Z1(1, 1, false),
    X2_Z1(2, 1, false),
    X0_Z2(0, 2, false),
    X1_Z2(1, 2, false),
    X2_Z2(2, 2, false),
    X0_Z0_ROT(0, 0, true),
    X1_Z0_ROT(1, 0, true),
    X0_Z1_ROT(0, 1, true),
    X1_Z1_ROT(1, 1, true),
    X0_Z2_ROT(0, 2, true),
    X1_Z2_ROT(1, 2, true);;

    public final int x;
    public final int z;
    public final boolean rotated;

    GeneratorPart(int x, int z, boolean rotated) {
        this.x = x;
        this.z = z;
        this.rotated = rotated;
    }

    /**
     * Linear search over the entries. Any combination not listed, such as x 2 with rotated set,
     * returns SINGLE.
     */
    public static GeneratorPart from(int x, int z, boolean rotated) {
        for (GeneratorPart part : values()) {
            if(part.x == x && part.z == z && part.rotated == rotated) {
                return part;
            }
        }
        return SINGLE;
    }

    @Override
    public @NonNull String method_15434() {
        return name().toLowerCase(Locale.ROOT);
    }
}
