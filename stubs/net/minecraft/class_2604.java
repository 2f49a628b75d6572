// Stand-in for Minecraft's EntitySpawnS2CPacket (host program, not rebuilt): carries the spawned entity's id and position.
package net.minecraft;

public class class_2604 implements class_2596<class_2602> {
    static final class_9145<class_2604> TYPE = new class_9145<>(class_2598.field_11942, class_2960.method_60656("add_entity"));

    final int entityId;
    final double x, y, z;

    /**
     * The tracker entry is ignored here; Minecraft's packet also sends the UUID, type, velocity
     * and rotations.
     */
    public class_2604(class_1297 entity, class_3231 entry) {
        this.entityId = entity.method_5628();
        this.x = entity.method_23317();
        this.y = entity.method_23318();
        this.z = entity.method_23321();
    }

    public class_2604(class_9129 buf) {
        this.entityId = class_8703.method_53016(buf);
        this.x = buf.readDouble();
        this.y = buf.readDouble();
        this.z = buf.readDouble();
    }

    public void method_55855(class_9129 buf) {
        class_8703.method_53017(buf, entityId);
        buf.writeDouble(x);
        buf.writeDouble(y);
        buf.writeDouble(z);
    }

    @Override
    public class_9145<class_2604> method_65080() {
        return TYPE;
    }
}
