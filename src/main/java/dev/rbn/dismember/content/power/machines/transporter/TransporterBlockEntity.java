/*
 * Power consumer that teleports one loaded stack to a linked position. A stack arrives by hand or
 * through the storage interface, setStackToTransport starts a 40-tick countdown, and each powered
 * tick with both a stack and a target plays effects and counts down until the stack is spawned as
 * an item entity above the target. Stack, target and countdown are saved and synced; transport is
 * a short fade read through getPerc after each send.
 */
package dev.rbn.dismember.content.power.machines.transporter;

import dev.rbn.dismember.content.logistics.filter.Filter;
import dev.rbn.dismember.content.logistics.funnel.IHaveStorage;
import dev.rbn.dismember.content.power.power.PowerUsingBlockEntity;
import dev.rbn.dismember.index.AllBlockEntityTypes;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2392;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_5819;

import org.jspecify.annotations.NonNull;
import org.jspecify.annotations.Nullable;

public class TransporterBlockEntity extends PowerUsingBlockEntity implements IHaveStorage {

    /**
     * The one stack awaiting transport, or the empty stack; a new stack is accepted only while
     * this is empty.
     */
    private class_1799 stackToTransport = class_1799.field_8037;
    /**
     * Linked destination; null until set, and nothing is sent while it is null.
     */
    private @Nullable class_2338 targetPos = null;

    /**
     * Countdown in powered ticks: 40 after loading, -1 after a send, and 0 means send on the next
     * eligible tick.
     */
    private int ticksTillTeleport = 0;

    /**
     * Previous and current fade values, kept in 0..1 so getPerc can interpolate between ticks.
     */
    private float prevTransport = 0;
    private float transport = 0;

    public TransporterBlockEntity(class_2338 blockPos, class_2680 blockState) {
        super(AllBlockEntityTypes.TRANSPORTER, blockPos, blockState);
    }

    @Override
    public void tickWithPower(float power) {
        // The fade runs on every powered tick before the returns below: from 1 it reaches 0 after
        // ten steps of 0.1.
        prevTransport = transport;
        if (transport > 0) {
            transport = class_3532.method_15363(transport - 0.1f, 0, 1);
        }

        if (getTargetPos() != null && !getStackToTransport().method_7960()) {
            if (this.field_11863 != null) {
                // With no power the countdown pauses here, after the fade has advanced.
                if (power <= 0) return;

                if (ticksTillTeleport > 0) {
                    // The value is 40 only on the first counted tick after loading, so this sound
                    // plays once per load.
                    if (ticksTillTeleport == 40) {
                        this.field_11863.method_8396(null, method_11016(), class_3417.field_50098, class_3419.field_15245, 1.0F, 1.0F);
                    }

                    if (this.field_11863.method_8608()) {
                        class_243 center = method_11016().method_46558().method_1031(0, 0.6F, 0);     // just above the block's center
                        int particleCount = 2;                                          // particles per tick
                        double radius = 0.5;                                           // horizontal radius
                        double speed = 0.05;                                            // backward speed
                        class_5819 random = this.field_11863.field_9229;

                        for (int i = 0; i < particleCount; i++) {
                            // Each point lies on the ring at a random angle, its height within
                            // 0.25 of the center either way; angle 0 puts it 0.5 along the first
                            // axis.
                            double angle = random.method_43058() * Math.PI * 2;
                            double px = center.field_1352 + Math.cos(angle) * radius;
                            double pz = center.field_1350 + Math.sin(angle) * radius;
                            double py = center.field_1351 + (random.method_43058() - 0.5) * 0.5; // slight vertical spread

                            class_243 spawnPos = new class_243(px, py, pz);

                            // backward motion: from spawnPos back toward center
                            class_243 motion = center.method_1020(spawnPos).method_1029().method_1021(speed);

                            // Each point emits two particles, one showing the loaded stack and one
                            // of a fixed type, so each ring gets four per tick.
                            this.field_11863.method_8406(
                                    new class_2392(class_2398.field_11218, getStackToTransport()),
                                    px, py, pz,
                                    motion.field_1352, motion.field_1351, motion.field_1350
                            );
                            this.field_11863.method_8406(
                                    class_2398.field_11207,
                                    px, py, pz,
                                    motion.field_1352, motion.field_1351, motion.field_1350
                            );
                        }

                        // Drawn at the same spot where the item later appears, the center of the
                        // block above the target.
                        class_243 othercenter = getTargetPos().method_46558().method_1031(0, 1, 0);     // one block above the target's center
                        for (int i = 0; i < particleCount; i++) {
                            double angle = random.method_43058() * Math.PI * 2;
                            double px = othercenter.field_1352 + Math.cos(angle) * radius;
                            double pz = othercenter.field_1350 + Math.sin(angle) * radius;
                            double py = othercenter.field_1351 + (random.method_43058() - 0.5) * 0.5; // slight vertical spread

                            class_243 spawnPos = new class_243(px, py, pz);

                            // backward motion: from spawnPos back toward center
                            class_243 motion = othercenter.method_1020(spawnPos).method_1029().method_1021(speed);

                            this.field_11863.method_8406(
                                    new class_2392(class_2398.field_11218, getStackToTransport()),
                                    px, py, pz,
                                    motion.field_1352, motion.field_1351, motion.field_1350
                            );
                            this.field_11863.method_8406(
                                    class_2398.field_11207,
                                    px, py, pz,
                                    motion.field_1352, motion.field_1351, motion.field_1350
                            );
                        }
                    }

                    // Counting 40 down to 1 and sending on the tick that reaches 0 makes the wait
                    // exactly 40 powered ticks.
                    ticksTillTeleport--;
                }

                // The item is placed at the center of the block above the target, at rest, before
                // being added to the level.
                if (ticksTillTeleport == 0) {
                    class_243 pos = getTargetPos().method_10084().method_46558();
                    class_1542 item = new class_1542(this.field_11863, pos.field_1352, pos.field_1351, pos.field_1350, stackToTransport);
                    item.method_33574(pos);
                    item.method_18799(class_243.field_1353);
                    item.method_6982(20);
                    this.field_11863.method_8396(null, method_11016(), class_3417.field_50099, class_3419.field_15245, 1.0F, 1.0F);
                    this.field_11863.method_8649(item);
                    // Clearing leaves the counter untouched, so it is set to -1 afterwards; that
                    // keeps the countdown and this branch idle until a new stack resets it to 40,
                    // and transport = 1 starts the fade.
                    setStackToTransport(class_1799.field_8037);
                    ticksTillTeleport = -1;
                    transport = 1;
                }
            }

            return;
        }


    }

    @Override
    public void tickWithoutPower() {
    }

    @Override
    public float getPressureCost() {
        return 60;
    }

    @Override
    protected void method_11007(@NonNull class_11372 valueOutput) {
        super.method_11007(valueOutput);

        // An empty stack or unset target leaves its key out; the tick count is always stored.
        if (!stackToTransport.method_7960()) {
            valueOutput.method_71468("item", class_1799.field_24671, stackToTransport);
        }
        if (targetPos != null) {
            valueOutput.method_71468("pos", class_2338.field_25064, targetPos);
        }

        valueOutput.method_71465("ticks", ticksTillTeleport);
    }

    @Override
    protected void method_11014(@NonNull class_11368 valueInput) {
        super.method_11014(valueInput);

        if (valueInput.contains("item")) {
            // A missing item key means no stack, so a cleared transporter loads as empty.
            stackToTransport = valueInput.method_71426("item", class_1799.field_24671).orElse(class_1799.field_8037);
        } else {
            stackToTransport = class_1799.field_8037;
        }
        if (valueInput.contains("pos")) {
            // A missing pos key leaves the current target unchanged rather than clearing it.
            targetPos = valueInput.method_71426("pos", class_2338.field_25064).orElse(null);
        }

        // Missing ticks read as 0, so a stack loaded without a stored count is sent on the next
        // powered tick with a target.
        ticksTillTeleport = valueInput.method_71424("ticks", 0);
    }

    public class_1799 getStackToTransport() {
        return stackToTransport;
    }

    public void setStackToTransport(class_1799 stackToTransport) {
        // Only a non-empty stack restarts the countdown; every call then syncs.
        if (!stackToTransport.method_7960()) {
            this.ticksTillTeleport = 40;
        }
        this.stackToTransport = stackToTransport;
        sync();
    }

    public @Nullable class_2338 getTargetPos() {
        return targetPos;
    }

    public void setTargetPos(class_2338 targetPos) {
        this.targetPos = targetPos;
        sync();
    }

    @Override
    public boolean dismember$canInsert(class_1799 stack, class_2338 pos, class_2680 state, class_1937 level, Filter filter) {
        // Accepts any stack while empty, whatever the filter says, and none while loaded.
        return getStackToTransport().method_7960();
    }

    @Override
    public void dismember$insert(class_1799 stack, class_2338 pos, class_2680 state, class_1937 level) {
        this.setStackToTransport(stack);
    }

    @Override
    public @Nullable class_1799 dismember$take(class_2338 pos, class_2680 state, class_1937 level, Filter filter) {
        // Returns null for every request.
        return null;
    }

    public float getPerc(float partialTicks) {
        // Interpolates from prevTransport to transport by partialTicks; e.g. previous 0.6, current
        // 0.5 and partialTicks 0.5 give 0.55.
        return class_3532.method_16439(partialTicks, prevTransport, transport);
    }
}
