/*
 * Runs a press stroke of CYCLE ticks and applies the press at the midpoint. While idle, the side
 * where method_8608 is false checks every ENTITY_SCAN ticks for an item entity, or a pedestal
 * stack, that the owning Pressing accepts, then calls start. While running, tick advances
 * runningTicks by a step derived from flowSpeed. It pins the counter to exactly 120 for the press
 * in the current Mode, and after the counter passes 240 it calls onComplete. getHeadOffset turns
 * the same counters into an animation value, and write and read carry the state across syncs and
 * reloads.
 */
package dev.rbn.dismember.content.power.machines.press;

import dev.rbn.dismember.content.logistics.pedestal.PedestalBlockEntity;
import dev.rbn.dismember.content.processing.BeltProcessing;
import dev.rbn.dismember.foundation.block_entity.SmartBlockEntity;

import java.util.List;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1297;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;

public class PressingBehaviour extends BeltProcessing {

    /**
     * CYCLE / 2 = 120 is the one tick where the press acts.
     */
    public static final int ENTITY_SCAN = 10, CYCLE = 240;

    public Pressing pressing;

    public int prevRunningTicks;
    /**
     * The counter is 0 at start and held at exactly 120 for the press, and the stroke finishes
     * once it exceeds 240. On the method_8608 side it is parked at -120 while waiting.
     */
    public int runningTicks;
    public boolean running;
    public boolean finished;
    public Mode mode;

    /**
     * applyInWorld sets this to 0, so the first idle tick after a stroke scans at once.
     */
    int entityScanCooldown;

    @Override
    public void write(class_11372 view) {
        view.method_71472("Running", running);
        view.method_71465("Mode", mode.ordinal());
        view.method_71472("Finished", finished);
        view.method_71465("Ticks", runningTicks);
        super.write(view);
    }

    @Override
    public void read(class_11368 view) {
        running = view.method_71433("Running", false);
        // Mode is stored by ordinal, so reordering the enum changes how saved values read back,
        // and an ordinal outside Mode.values() throws ArrayIndexOutOfBoundsException.
        mode = Mode.values()[view.method_71424("Mode", 0)];
        finished = view.method_71433("Finished", false);
        // Both counters take the stored value, so the first frame after loading does not blend
        // from a stale previous tick.
        prevRunningTicks = runningTicks = view.method_71424("Ticks", 0);
        super.read(view);
    }

    /**
     * T must be both a SmartBlockEntity and a Pressing, so one object is the host and supplies the
     * callbacks. The behaviour starts idle in WORLD mode with a full scan delay.
     */
    public <T extends SmartBlockEntity & Pressing> PressingBehaviour(T be) {
        super(be);
        pressing = be;
        mode = Mode.WORLD;
        entityScanCooldown = ENTITY_SCAN;
    }

    public float getHeadOffset(float partialTicks) {
        if (!running)
            return 0;
        // The magnitude is used, so the parked value -120 draws the same as 120.
        int runningTicks = Math.abs(this.runningTicks);
        float ticks = class_3532.method_16439(partialTicks, prevRunningTicks, runningTicks);

        // Below tick 160 the value is (2t)^3 with t = ticks / 240. Tick 60 gives 0.125 and tick
        // 120 gives 1. Later ticks exceed 1 before method_15350 is applied with 0 and 1.
        if (runningTicks < 160) {
            float t = ticks / CYCLE;
            return (float)class_3532.method_15350(Math.pow(t * 2, 3), 0, 1);
        }

        // (240 - ticks) / 240 * 3 gives 1 at tick 160, 0.5 at 200 and 0 at 240.
        return class_3532.method_15363((CYCLE - ticks) / CYCLE * 3f, 0, 1);
    }

    /**
     * Both counters reset so the stroke and its animation start from zero, and sync passes the new
     * mode and running flag on.
     */
    public void start(Mode mode) {
        this.mode = mode;
        running = true;
        prevRunningTicks = 0;
        runningTicks = 0;
        blockEntity.sync();
    }

    public boolean inWorld() {
        return mode == Mode.WORLD;
    }

    public boolean onBelt() {
        return mode == Mode.BELT;
    }

    @Override
    public void tick() {
        super.tick();
        class_1937 level = getLevel();
        class_2338 worldPosition = getPos();

        if (running && level != null) {
            // This side returns early every tick while parked, with prevRunningTicks fixed at 120
            // so the head stays put. It resumes only when runningTicks is replaced from outside
            // tick.
            if (level.method_8608() && this.runningTicks == -(CYCLE / 2)) {
                prevRunningTicks = CYCLE / 2;
                return;
            }

            // The step below moves the counter past 120 on this same tick. The crossing check also
            // needs prevRunningTicks below 120, so this block fires once per stroke. With zero
            // flow the step is 0, and the counter waits here until flow returns.
            if (this.runningTicks == CYCLE / 2 && pressing.flowSpeed() != 0) {
                if (inWorld())
                    applyInWorld();
                if (onPedestal())
                    applyOnPedestal();

                level.method_8396(null, worldPosition, class_3417.field_49784, class_3419.field_15245, .5f, 0.75f + class_3532.method_15379(pressing.flowSpeed()) / 512f);
                if (!level.method_8608())
                    blockEntity.sync();
            }

            // The check runs before this tick's step, so finishing happens one tick after the
            // counter passes 240.
            if (!level.method_8608() && runningTicks > CYCLE) {
                finished = true;
                running = false;
                pressing.onComplete();
                blockEntity.sync();
                return;
            }

            prevRunningTicks = runningTicks;
            runningTicks += getRunningTickSpeed();

            // A large step could skip the midpoint (for example 100 + 50 = 150), so any crossing
            // is clamped to exactly 120.
            if (prevRunningTicks < CYCLE / 2 && runningTicks >= CYCLE / 2) {
                runningTicks = CYCLE / 2;
                if (level.method_8608())
                    runningTicks = -(CYCLE / 2);
            }
            return;
        }

        if (level != null && !level.method_8608()) {
            if (pressing.flowSpeed() == 0)
                return;
            // A cooldown of 10 fires a scan on every tenth idle tick.
            if (entityScanCooldown > 0)
                entityScanCooldown--;

            if (entityScanCooldown <= 0) {
                entityScanCooldown = ENTITY_SCAN;

                List<class_1542> items = level.method_18467(class_1542.class, new class_238(worldPosition.method_10074())
                        .method_1011(.125f));
                // The first item entity that passes both state checks and checkPossible starts a
                // WORLD stroke and returns, so that scan never looks at the pedestal.
                for (class_1542 entityIn : items) {
                    if (!entityIn.method_5805() || !entityIn.method_24828())
                        continue;
                    class_1799 item = entityIn.method_6983();
                    if (pressing.checkPossible(item)) {
                        start(Mode.WORLD);
                        return;
                    }
                }

                // This runs only when shouldBePedestal is true and the block entity at
                // method_10087(2) is a PedestalBlockEntity, whose slot 0 is tested.
                if (pressing.shouldBePedestal()
                        && level.method_8321(worldPosition.method_10087(2)) instanceof PedestalBlockEntity pedestalBlockEntity) {
                    class_1799 item = pedestalBlockEntity.method_5438(0);
                    if (!pressing.checkPossible(item))
                        return;

                    start(Mode.PEDESTAL);
                }
            }
        }
    }

    private void applyOnPedestal() {
        class_1937 level = getLevel();
        class_2338 worldPosition = getPos();
        if (level.method_8608())
            return;
        if (level.method_8321(worldPosition.method_10087(2)) instanceof PedestalBlockEntity pedestalBlockEntity) {
            class_1799 item = pedestalBlockEntity.method_5438(0);
            if (pressing.tryProcessOnPedestal(item)) {
                blockEntity.sync();
            }
        }
    }

    private boolean onPedestal() {
        return mode == Mode.PEDESTAL;
    }

    /**
     * Zero flow returns 0 and stalls the stroke, and the sign of the flow is ignored. For flow
     * 128, 128 / 256 = 0.5 is passed to method_15363 with 0 and 1, then to method_16439 with 1 and
     * 50, and the result is truncated to int.
     */
    private int getRunningTickSpeed() {
        float speed = pressing.flowSpeed();
        if (speed == 0)
            return 0;
        speed = class_3532.method_15363(Math.abs(speed) / 256f, 0f, 1f);
        return (int) class_3532.method_16439(speed, 1f, 50f);
    }

    private void applyInWorld() {
        class_1937 level = getLevel();
        class_2338 worldPosition = getPos();
        class_238 box = new class_238(worldPosition.method_10087(1));
        boolean bulk = pressing.canProcessInBulk();

        if (level.method_8608())
            return;

        // Each item entity passing both state checks resets the scan cooldown and is handed to
        // tryProcessInWorld. Without bulk processing, the loop stops after the first such item
        // whether or not it was processed.
        for (class_1297 entity : level.method_8335(null, box)) {
            if (!(entity instanceof class_1542 item))
                continue;
            if (!entity.method_5805() || !entity.method_24828())
                continue;
            entityScanCooldown = 0;

            if (pressing.tryProcessInWorld(item))
                blockEntity.sync();

            if (!bulk)
                break;
        }
    }

    public enum Mode {
        WORLD(1), PEDESTAL(1.125f), BELT(1.3125f);

        public final float headOffset;

        private Mode(float headOffset) {
            this.headOffset = headOffset;
        }
    }

    /**
     * checkPossible decides whether a stroke starts. The two tryProcess methods act at the
     * midpoint, and a true result triggers sync. flowSpeed sets the step size, and when it is zero
     * nothing runs.
     */
    public interface Pressing {
        boolean shouldBePedestal();
        boolean tryProcessInWorld(class_1542 itemEntity);
        boolean checkPossible(class_1799 stack);
        boolean tryProcessOnPedestal(class_1799 stack);
        boolean canProcessInBulk();
        void onComplete();
        int particles();
        float flowSpeed();
    }
}
