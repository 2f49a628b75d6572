/*
 * Immutable pair of integer coordinates used for on-screen drawing; every operation returns a new
 * Int2 and leaves this one unchanged.
 */
package dev.rbn.dismember.client.heartbeat;

import net.minecraft.class_243;

public record Int2(int x, int y) {
    /**
     * Only two of the vector's three components are read, and each is cast with truncation toward
     * zero, so 3.7 becomes 3 and -2.9 becomes -2.
     */
    public static Int2 of(class_243 pos) {
        return new Int2((int) pos.field_1352, (int) pos.field_1351);
    }

    public Int2 add(Int2 v) {
        return new Int2(x + v.x, y + v.y);
    }

    public Int2 add(int x, int y) {
        return this.add(new Int2(x, y));
    }

    public Int2 sub(Int2 v) {
        return new Int2(x - v.x, y - v.y);
    }

    public Int2 sub(int x, int y) {
        return this.sub(new Int2(x, y));
    }

    /**
     * Bounds are inclusive, and Math.clamp throws IllegalArgumentException if a minimum exceeds
     * its maximum.
     */
    public Int2 clamp(int minx, int maxx, int miny, int maxy) {
        return new Int2(
                Math.clamp(x, minx, maxx),
                Math.clamp(y, miny, maxy)
        );
    }
}
