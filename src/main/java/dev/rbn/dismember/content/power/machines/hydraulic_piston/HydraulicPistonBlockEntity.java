/*
 * Runs the piston stroke as an extend percent from 0 to 1 that moves each tick at a speed set by
 * blood flow and push distance, in the direction chosen by the block's EXTENDED flag. On the
 * server, when a stroke leaves either end, ensureMechanismEntity takes the blocks inside a
 * WelderEntity found in line with the piston, clears them from the world, and stores them in a
 * PistonMechanismEntity whose UUID is kept. When the stroke reaches an end, or flow drops to zero,
 * deconstruct places those blocks back at the far position, spawns a WelderEntity over the shifted
 * box and discards the mechanism. The percent, the distance and the UUID are saved, and sync() is
 * called after each change.
 */
package dev.rbn.dismember.content.power.machines.hydraulic_piston;

import dev.rbn.dismember.client.heartbeat.Selection;
import dev.rbn.dismember.content.mechanism.base.AbstractMechanismEntity;
import dev.rbn.dismember.content.mechanism.piston.PistonMechanism;
import dev.rbn.dismember.content.mechanism.piston.PistonMechanismEntity;
import dev.rbn.dismember.content.mechanism.welding.entity.WelderEntity;
import dev.rbn.dismember.content.power.base.BloodBlockEntity;
import dev.rbn.dismember.index.AllBlockEntityTypes;
import dev.rbn.dismember.index.AllEntities;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3499;
import net.minecraft.class_3532;
import net.minecraft.class_4844;

import org.jspecify.annotations.NonNull;
import org.jspecify.annotations.Nullable;

public class HydraulicPistonBlockEntity extends BloodBlockEntity {
    /**
     * Value from the previous tick, used to detect crossings of 0 and 1 and for interpolation when
     * rendering.
     */
    private float prevExtendPercent;
    private float extendPercent;
    /**
     * Push distance in blocks, kept within 1 to 8 by cycleLength.
     */
    private int extendDistance = 1;
    /**
     * UUID of the live mechanism entity, which stays the same when the world is saved and loaded;
     * null when there is none.
     */
    private @Nullable UUID mechanismEntity = null;
    private Selection lastSelection = Selection.DEFAULT;

    public HydraulicPistonBlockEntity(class_2338 blockPos, class_2680 blockState) {
        super(AllBlockEntityTypes.HYDRAULIC_PISTON, blockPos, blockState);
    }

    /**
     * Runs on both client and server so the client can animate smoothly. Only the server creates
     * and removes mechanism entities.
     */
    @Override
    public void tick() {
        super.tick();

        prevExtendPercent = extendPercent;

        // With no flow the stroke snaps to 0 at once. If it had been above 0, the carried blocks
        // are put down straight away.
        if (getFlow() <= 0) {
            extendPercent = 0;

            boolean justRetracted = prevExtendPercent > 0;

            if (field_11863 instanceof class_3218 serverLevel && mechanismEntity != null && serverLevel.method_14190(mechanismEntity) instanceof AbstractMechanismEntity entity && justRetracted) deconstruct(entity);
            return;
        }

        float flowPercent = getFlow() / 256f;
        boolean extending = method_11010().method_11654(HydraulicPistonBlock.EXTENDED);

        // Example: with flow 256 and distance 4, speed is 0.9 / 4 = 0.225 per tick, so a full
        // stroke takes 5 ticks (the fifth step is clamped from 1.125 to 1). With flow 128 and
        // distance 1, speed is 0.45.
        float speed = (0.9f * flowPercent / extendDistance);

        if (extending) {
            extendPercent = class_3532.method_15363(extendPercent + speed, 0f, 1f);
        } else {
            extendPercent = class_3532.method_15363(extendPercent - speed, 0f, 1f);
        }

        if (field_11863.method_8608()) return;

        // Exact comparisons with 0 and 1 work because the clamp above yields exactly those values
        // at the ends.
        boolean startedExtending = prevExtendPercent == 0f && extendPercent > 0f;
        boolean startedRetracting = prevExtendPercent == 1f && extendPercent < 1f;

        boolean justExtended = prevExtendPercent < 1f && extendPercent == 1f;
        boolean justRetracted = prevExtendPercent > 0 && extendPercent == 0;

        // Leaving either end picks up the blocks; reaching either end puts them down.
        if (startedExtending || startedRetracting) ensureMechanismEntity(extending);
        if (field_11863 instanceof class_3218 serverLevel && mechanismEntity != null && serverLevel.method_14190(mechanismEntity) instanceof AbstractMechanismEntity entity && (justExtended || justRetracted)) deconstruct(entity);

        // Clients are only updated on ticks where the stroke actually moved.
        if (prevExtendPercent != extendPercent) sync();
    }

    /**
     * Places the mechanism's stored blocks relative to an origin. When EXTENDED is true, the
     * origin is extendDistance blocks opposite FACING; otherwise it is one block along FACING. The
     * weld box is moved by the offset from the piston to reversedPosition, which is extendDistance
     * blocks opposite FACING when extended and along FACING when not.
     */
    private void deconstruct(AbstractMechanismEntity entity) {
        class_2350 dir = method_11010().method_11654(HydraulicPistonBlock.FACING);
        boolean extended = method_11010().method_11654(HydraulicPistonBlock.EXTENDED);

        int offset = extended ? extendDistance : -1;

        class_2338 origin = field_11867.method_10079(dir.method_10153(), offset);
        class_2338 reversedPosition = field_11867.method_10079(dir.method_10153(), extended ? extendDistance : -extendDistance);


        for (class_3499.class_3501 info : entity.getMechanism().getBlocks().values()) {
            class_2338 targetPos = origin.method_10081(info.comp_1341());
            // Flag 3 notifies neighbours and sends the change to clients.
            field_11863.method_8652(targetPos, info.comp_1342(), 3);
        }

        class_238 box = entity.getMechanism().getSelection().area();

        class_243 delta = class_243.method_24954(reversedPosition.method_10059(field_11867));

        if (!extended) delta.method_1021(extendDistance);

        class_238 newBox = box.method_997(delta);

        Selection newS = new Selection(newBox);

        WelderEntity welder = new WelderEntity(AllEntities.WELD, field_11863);
        welder.setBox(newS);

        field_11863.method_8649(welder);
        // The entity is discarded and the stored UUID cleared, so a later stroke starts a fresh
        // pickup.
        entity.method_31472();
        mechanismEntity = null;
        sync();
    }

    /**
     * Converts the blocks inside the welded box into one moving PistonMechanismEntity. The entity
     * is placed at the block centre of the current stroke offset, and block positions are stored
     * relative to that origin. Example: retracting with distance 4 and percent 0.775 gives
     * floor(3.1) = 3 blocks out.
     */
    private void ensureMechanismEntity(boolean extending) {
        class_2350 dir = method_11010().method_11654(HydraulicPistonBlock.FACING);

        WelderEntity weld = findWeld(dir);

        int offset = class_3532.method_15375(extendPercent * extendDistance);
        class_2338 origin = field_11867.method_10079(dir.method_10153(), offset);

        // When there is no weld in line, nothing is lifted and mechanismEntity stays null.
        if (weld == null) return;

        List<class_3499.class_3501> infos = weld.getBlocksInBounds();

        PistonMechanism mechanism = new PistonMechanism();
        mechanism.setSelection(weld.getBox());

        PistonMechanismEntity entity = new PistonMechanismEntity(AllEntities.PISTON_MECHANISM, field_11863);

        entity.method_5814(origin.method_10263() + 0.5f, origin.method_10264(), origin.method_10260() + 0.5f);
        entity.setMechanism(mechanism);
        entity.setOrigin(field_11867);

        for (class_3499.class_3501 info : infos) {
            class_2338 localPos = info.comp_1341().method_10059(origin);
            class_3499.class_3501 localInfo = new class_3499.class_3501(localPos, info.comp_1342(), null);

            entity.getMechanism().addBlock(localInfo);
            entity.field_64356 = true;
            // Each original position is overwritten with field_10124's default state once its
            // block is copied, so the same block is not left standing while also being carried.
            field_11863.method_8652(info.comp_1341(), class_2246.field_10124.method_9564(), 3);
        }

        field_11863.method_8649(entity);

        mechanismEntity = entity.method_5667();
        sync();

        weld.method_31472();
    }

    /**
     * Checks a single-block box. While extending it is the block next to the piston, opposite
     * FACING; while retracting it is extendDistance + 1 blocks out. Only the first weld found is
     * used.
     */
    private WelderEntity findWeld(class_2350 dir) {
        boolean extended = method_11010().method_11654(HydraulicPistonBlock.EXTENDED);
        int offset = !extended ? extendDistance : 0;
        class_2338 origin = field_11867.method_10079(dir.method_10153(), offset + 1);
        return field_11863.method_18467(WelderEntity.class, new class_238(origin)).stream().findFirst().orElse(null);
    }

    public float getExtendPercent(float tickDelta) {
        // A tick delta of 2 returns the current value without interpolation
        if (tickDelta == 2f) return extendPercent;
        // Linear blend from the previous value to the current one. A tickDelta of 1 gives the
        // current value.
        return class_3532.method_16439(tickDelta, prevExtendPercent, extendPercent);
    }

    public int getExtendDistance() {
        return extendDistance;
    }

    public void setExtendDistance(int extendDistance) {
        this.extendDistance = extendDistance;
        sync();
    }

    @Override
    protected void method_11007(@NonNull class_11372 valueOutput) {
        super.method_11007(valueOutput);

        valueOutput.method_71464("extendPercent", extendPercent);
        valueOutput.method_71465("extendDistance", extendDistance);
        // The UUID is written only when present, and reading a missing key yields null.
        if (mechanismEntity != null) valueOutput.method_71468("mechanismEntity", class_4844.field_41525, mechanismEntity);
        valueOutput.method_71468("lastSelection", Selection.CODEC, lastSelection);
    }

    @Override
    protected void method_11014(@NonNull class_11368 valueInput) {
        super.method_11014(valueInput);

        extendPercent = valueInput.method_71423("extendPercent", 0f);
        extendDistance = valueInput.method_71424("extendDistance", 1);
        mechanismEntity = valueInput.method_71426("mechanismEntity", class_4844.field_41525).orElse(null);
        lastSelection = valueInput.method_71426("lastSelection", Selection.CODEC).orElse(Selection.DEFAULT);
    }

    public boolean retracting() {
        // True only on ticks where the percent fell.
        return prevExtendPercent > extendPercent;
    }

    public void cycleLength(boolean increase) {
        // The distance wraps within 1..8: increasing from 8 gives 1, and decreasing from 1 gives
        // 8.
        extendDistance += increase ? 1 : -1;

        if (extendDistance <= 0) {
            extendDistance = 8;
        } else if (extendDistance >= 9){
            extendDistance = 1;
        }

        sync();
    }
}
