// Stand-in for Minecraft's PacketType (host program, not rebuilt): a packet's side and id.
package net.minecraft;

public final class class_9145<T> {
    final class_2598 side;
    final class_2960 id;

    public class_9145(class_2598 side, class_2960 id) {
        this.side = side;
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_9145<?> type && type.side == side && type.id.equals(id);
    }

    @Override
    public int hashCode() {
        return side.hashCode() * 31 + id.hashCode();
    }

    @Override
    public String toString() {
        return side + "/" + id;
    }
}
