// Stand-in for Minecraft's Entity (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

/** An entity in a world: id, UUID, position, velocity, rotation, bounding box and tracked data; the world ticks it. */
public abstract class class_1297 {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();

    public boolean field_5960;
    public int field_6012;
    public boolean field_64356;
    protected final class_2945 field_6011;

    private final class_1299<?> type;
    private final class_1937 world;
    private final int id = NEXT_ID.incrementAndGet();
    private UUID uuid = UUID.randomUUID();
    private final class_5819 random = class_5819.method_43047();
    private class_243 pos = class_243.field_1353;
    private class_243 velocity = class_243.field_1353;
    private class_238 boundingBox;
    private float yaw, pitch, prevYaw, prevPitch;
    private boolean onGround, sneaking, removed;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        class_2945.class_9222 builder = new class_2945.class_9222(this);
        method_5693(builder);
        this.field_6011 = builder.build();
        this.boundingBox = method_65341(pos);
    }

    protected abstract void method_5693(class_2945.class_9222 builder);

    protected abstract void method_5652(class_11372 view);

    protected abstract void method_5749(class_11368 view);

    public abstract boolean method_64397(class_3218 world, class_1282 source, float amount);

    public void method_5674(class_2940<?> data) {
    }

    /**
     * In this stub a tick only counts age and keeps the last rotation for interpolation;
     * Minecraft's tick also handles fire, water, portals and falling into the void.
     */
    public void method_5773() {
        field_6012++;
        prevYaw = yaw;
        prevPitch = pitch;
    }

    public int method_5628() {
        return id;
    }

    public UUID method_5667() {
        return uuid;
    }

    /** What loading an entity's saved data does first: it keeps the UUID it was saved with. */
    public void method_5826(UUID uuid) {
        this.uuid = uuid;
    }

    public class_1937 method_73183() {
        return world;
    }

    public class_7225.class_7874 method_56673() {
        return world.method_30349();
    }

    public class_5819 method_59922() {
        return random;
    }

    /**
     * This stub never gives a custom name, unlike Minecraft, which returns the custom name when
     * one is set; falling back to the class name for an unregistered type is this stub's own.
     */
    public class_2561 method_5477() {
        class_2960 id = class_7923.field_41177.method_10221(type);
        if (id == null) return class_2561.method_43470(getClass().getSimpleName());
        return class_2561.method_43471("entity." + id.method_12836() + "." + id.method_12832());
    }

    public class_8942.class_11336 method_71370() {
        return new class_8942.class_11336() {
            @Override
            public String toString() {
                return "entity " + id + " (" + type + ")";
            }
        };
    }

    public double method_23317() {
        return pos.field_1352;
    }

    public double method_23318() {
        return pos.field_1351;
    }

    public double method_23321() {
        return pos.field_1350;
    }

    public class_243 method_73189() {
        return pos;
    }

    public class_2338 method_23312() {
        return class_2338.method_49637(pos.field_1352, pos.field_1351 - 0.2, pos.field_1350);
    }

    public void method_5814(double x, double y, double z) {
        method_33574(new class_243(x, y, z));
    }

    public void method_33574(class_243 pos) {
        this.pos = pos;
        this.boundingBox = method_65341(pos);
    }

    public double method_5649(double x, double y, double z) {
        double dx = pos.field_1352 - x, dy = pos.field_1351 - y, dz = pos.field_1350 - z;
        return dx * dx + dy * dy + dz * dz;
    }

    /** Moves by the given offset (this host has no block collision). */
    public void method_5784(class_1313 type, class_243 movement) {
        method_33574(pos.method_1019(movement));
    }

    public class_243 method_18798() {
        return velocity;
    }

    public void method_18799(class_243 velocity) {
        this.velocity = velocity;
    }

    public void method_18800(double x, double y, double z) {
        method_18799(new class_243(x, y, z));
    }

    public void method_45319(class_243 velocity) {
        this.velocity = this.velocity.method_1019(velocity);
    }

    public class_238 method_5829() {
        return boundingBox;
    }

    public void method_5857(class_238 boundingBox) {
        this.boundingBox = boundingBox;
    }

    /** The type's width and height, standing on the position. */
    protected class_238 method_65341(class_243 pos) {
        float w = type == null ? 0 : type.width / 2, h = type == null ? 0 : type.height;
        return new class_238(pos.field_1352 - w, pos.field_1351, pos.field_1350 - w, pos.field_1352 + w, pos.field_1351 + h, pos.field_1350 + w);
    }

    /**
     * This stub stores any value, and so does the pitch setter below; Minecraft's setters log a
     * non-finite rotation and keep the old one.
     */
    public void method_36456(float yaw) {
        this.yaw = yaw;
    }

    public void method_36457(float pitch) {
        this.pitch = pitch;
    }

    public float method_61415(float tickProgress) {
        return prevYaw + (yaw - prevYaw) * tickProgress;
    }

    public float method_61414(float tickProgress) {
        return prevPitch + (pitch - prevPitch) * tickProgress;
    }

    public boolean method_24828() {
        return onGround;
    }

    public void method_24830(boolean onGround) {
        this.onGround = onGround;
    }

    public boolean method_5715() {
        return sneaking;
    }

    /** Host driver: whether the entity is sneaking. */
    public void setSneaking(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public boolean method_7325() {
        return false;
    }

    public boolean method_5805() {
        return !removed;
    }

    public void method_31472() {
        removed = true;
    }

    public boolean method_31746() {
        return !removed;
    }

    public boolean method_5863() {
        return false;
    }

    public class_1269 method_5688(class_1657 player, class_1268 hand) {
        return class_1269.field_5811;
    }

    public void method_5694(class_1657 player) {
    }

    /**
     * This stub plays nothing, unlike Minecraft, which plays the sound at the entity's position
     * unless the entity is silent.
     */
    public void method_5783(class_3414 sound, float volume, float pitch) {
    }

    public class_2596<class_2602> method_18002(class_3231 entityTrackerEntry) {
        return new class_2604(this, entityTrackerEntry);
    }

    /** The client's entity takes the position the spawn packet carries. */
    public void method_31471(class_2604 packet) {
        // This stub copies only the position; Minecraft's version also takes the entity's id,
        // UUID, yaw and pitch from the packet.
        method_5814(packet.x, packet.y, packet.z);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "#" + id + " at " + pos;
    }
}
