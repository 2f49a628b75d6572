/*
 * Keeps the state of one piece of a multi-block blood generator: the positions of the whole
 * structure, the piece's blood level, and a piston animation. Each tick the blood drains slowly
 * and the piston moves back and forth while blood is present and a structure is mapped. In the
 * same tick, pump pieces emit particles and the generated flow is set to 32 or 0. Blood enters
 * through the storage insert methods, and syncBlood raises every piece of the structure to the
 * highest level found, so all pieces share one level. The piece at the first listed position is
 * the master, and only it plays sounds.
 */
package dev.rbn.dismember.content.power.generator;

import dev.rbn.dismember.content.logistics.filter.Filter;
import dev.rbn.dismember.content.logistics.funnel.IHaveStorage;
import dev.rbn.dismember.content.power.base.GeneratingBloodBlockEntity;
import dev.rbn.dismember.content.power.generator.blood.BloodMap;
import dev.rbn.dismember.index.AllBlockEntityTypes;
import dev.rbn.dismember.index.AllSounds;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3419;
import net.minecraft.class_3532;

import org.jetbrains.annotations.Nullable;
import org.jspecify.annotations.NonNull;

public class GeneratorBlockEntity extends GeneratingBloodBlockEntity implements IHaveStorage {
    public static final float MAX_BLOOD = 1000f; // 1L
    /**
     * Positions of every piece in the mapped structure, set as one list by mapGenerator. Empty
     * means no valid structure, which stops blood use, the piston and the flow. The first entry
     * decides which piece is master.
     */
    public final List<class_2338> fullGenerator = new ArrayList<>();
    /**
     * Blood held by this piece, kept within 0..MAX_BLOOD by addBlood and by the tick decay.
     */
    private float blood = 0;
    private float generatedFlow = 0;
    /**
     * Piston position from 0 to 1. prevPiston keeps the value from the previous tick for
     * getPiston, and retracting gives the direction of travel.
     */
    private float prevPiston = 0;
    private float piston = 0;
    private boolean retracting = false;
    /**
     * Countdown set to 10 by syncBlood and setPiston. While it is above zero, the periodic resync
     * in tick is skipped.
     */
    private int updateTicks = 0;
    /**
     * Ticks until the master plays the engine sound again.
     */
    private int ticksTillEngineSound = 0;

    public GeneratorBlockEntity(class_2338 blockPos, class_2680 blockState) {
        super(AllBlockEntityTypes.GENERATOR, blockPos, blockState);
    }

    public boolean hasGenerator() {
        return !fullGenerator.isEmpty();
    }

    public boolean isInsideGenerator(class_2338 pos) {
        return fullGenerator.contains(pos);
    }

    public void mapGenerator(List<class_2338> pos) {
        fullGenerator.clear();
        fullGenerator.addAll(pos);
        sync();
    }

    public void removeGenerator() {
        fullGenerator.clear();
        sync();
    }

    /**
     * Equalises blood across the structure in two passes: first find the highest getBlood among
     * pieces at the listed positions, then write that value into each of them. Pieces can only
     * gain, e.g. levels 300, 500 and 0 all become 500. Positions without a generator entity are
     * skipped, and a piece whose own list is empty reports 0 through getBlood.
     */
    public void syncBlood() {
        if(this.field_11863 != null) {
            float blood = 0;

            for (class_2338 pos : fullGenerator) {
                if (field_11863.method_8321(pos) instanceof GeneratorBlockEntity be) {
                    if (blood < be.getBlood()) {
                        blood = be.getBlood();
                    }
                }
            }

            for (class_2338 pos : fullGenerator) {
                if (field_11863.method_8321(pos) instanceof GeneratorBlockEntity be) {
                    be.setBlood(blood);
                    // Only this entity's countdown is reset, and only once a piece has been found.
                    this.updateTicks = 10;
                }
            }
        }
    }

    @Override
    public float getGeneratedFlow() {
        return generatedFlow;
    }

    @Override
    public void tick() {
        super.tick();

        // Resyncs at most once every 20 game ticks, and not while updateTicks is above zero.
        if(updateTicks > 0) updateTicks--;
        if(field_11863 != null && field_11863.method_8532() % 20 <= 0 && updateTicks <= 0)
            syncBlood();

        // Decay is 0.001 per tick. A full 1000 empties after about 999,950 ticks, because anything
        // at or below 0.05 is snapped to zero. Sync runs every tick while blood remains.
        if(blood > 0) {
            blood = Math.clamp(blood - 0.001f, 0, MAX_BLOOD);
            if(blood <= 0.05) {
                blood = 0;
            }
            sync();
        }

        if(field_11863 != null) {
            // Saved before moving so getPiston can blend the old and new values.
            prevPiston = piston;

            if(blood > 0 && hasGenerator()) {
                // Extends by 0.02 per tick and retracts by 0.05, so from rest a stroke takes 50
                // ticks out and 20 back.
                piston = Math.clamp(piston + (retracting ? -0.05f : 0.02f), 0, 1);

                // Only the master plays sounds, so a structure sounds once rather than once per
                // piece.
                if(isMaster()) {
                    ticksTillEngineSound--;
                    if (ticksTillEngineSound <= 0) {
                        field_11863.method_45446(
                                this.method_11016(),
                                AllSounds.ENGINE,
                                class_3419.field_15245,
                                1.0f,
                                1.0f,
                                true
                        );
                        ticksTillEngineSound = 110;
                    }
                }

                if(piston >= 1 && !retracting) {
                    retracting = true;
                    if(isMaster()) {
                        field_11863.method_45446(
                                this.method_11016(),
                                AllSounds.PISTON_OUT,
                                class_3419.field_15245,
                                1.0f,
                                1.0f,
                                true
                        );

                    }
                }
                if(piston <= 0 && retracting) {
                    retracting = false;
                    if(isMaster()) {
                        field_11863.method_45446(
                                this.method_11016(),
                                AllSounds.PISTON_IN,
                                class_3419.field_15245,
                                1.0f,
                                1.0f,
                                true
                        );
                    }
                }
            } else {
                // While stopped, the countdown is held at 5, so the engine sound plays on the
                // fifth tick after running resumes.
                ticksTillEngineSound = 5;
            }

            // Pump pieces emit a particle on some ticks while extending. The horizontal part of
            // its velocity depends on the pump's FACING and is halved, and the vertical 0.1 is
            // scaled by 0.1, giving for instance (0, 0.01, 0.05).
            if(this.field_11863.method_8320(this.method_11016()).method_26204() instanceof GeneratorPump && hasGenerator() && blood > 0 && !retracting) {
                if(this.field_11863.field_9229.method_43048(10) <= 0) {
                    class_243 velocity = new class_243(0, 0.1, 0);

                    class_2350 facing = this.method_11010().method_11654(GeneratorPump.FACING);
                    if(facing.equals(class_2350.field_11043)) {
                        velocity = velocity.method_1031(0, 0, 0.1);
                    }
                    if(facing.equals(class_2350.field_11035)) {
                        velocity = velocity.method_1031(0, 0, -0.1);
                    }
                    if(facing.equals(class_2350.field_11039)) {
                        velocity = velocity.method_1031(0.1, 0, 0);
                    }
                    if(facing.equals(class_2350.field_11034)) {
                        velocity = velocity.method_1031(-0.1, 0, 0);
                    }

                    field_11863.method_8406(class_2398.field_11237, method_11016().method_46558().field_1352, method_11016().method_46558().field_1351, method_11016().method_46558().field_1350, velocity.field_1352 * 0.5, velocity.field_1351 * 0.1f, velocity.field_1350 * 0.5f);
                }
            }
        }

        // generatedFlow is recomputed only after this comparison, so a change in blood or
        // structure reaches updateGeneratedFlow on the following tick.
        if(getGeneratedFlow() != getTheoreticalFlow())
            updateGeneratedFlow();

        // Fixed output of 32 while blood remains and a structure is mapped, otherwise 0.
        generatedFlow = blood > 0 && hasGenerator() ? 32 : 0;
    }

    @Override
    public int capacity() {
        return 512;
    }

    /**
     * True for the piece at the first listed position. mapStructure gives every piece the same
     * list, so one piece per structure qualifies.
     */
    public boolean isMaster() {
        return !fullGenerator.isEmpty() && this.method_11016().equals(fullGenerator.getFirst());
    }

    public float getPiston(float tickDelta) {
        return class_3532.method_16439(tickDelta, prevPiston, piston);
    }

    /**
     * Also resets updateTicks to 10, which holds off the next periodic resync.
     */
    public void setPiston(float piston, float prevPiston, boolean retracting) {
        this.prevPiston = prevPiston;
        this.piston = piston;
        this.retracting = retracting;
        this.updateTicks = 10;
        sync();
    }

    @Override
    protected void method_11014(@NonNull class_11368 tag) {
        super.method_11014(tag);
        // Cleared first so a reload replaces the list rather than extending it. A missing size
        // reads as 0, and any stored position that is not exactly three ints is skipped.
        this.fullGenerator.clear();

        int size = tag.method_71439("GeneratorSize").orElse(0);

        for (int i = 0; i < size; i++) {
            int[] pos = tag.method_71442("GeneratorPos" + i).orElse(new int[]{});
            if (pos.length == 3) {
                this.fullGenerator.add(new class_2338(pos[0], pos[1], pos[2]));
            }
        }

        blood = tag.method_71423("blood", 0);
        piston = tag.method_71423("piston", 0);
        retracting = tag.method_71433("retracting", false);
        updateTicks = tag.method_71424("ticks", 0);
        ticksTillEngineSound = tag.method_71424("EngineTicks", 0);
        generatedFlow = tag.method_71423("GeneratedFlow", 0);
    }

    @Override
    protected void method_11007(@NonNull class_11372 tag) {
        super.method_11007(tag);
        // Written as GeneratorSize plus GeneratorPos0 to GeneratorPos(n-1), each an x, y, z array,
        // which is the layout method_11014 reads back.
        tag.method_71465("GeneratorSize", this.fullGenerator.size());

        for (int i = 0; i < this.fullGenerator.size(); i++) {
            class_2338 pos = this.fullGenerator.get(i);
            int[] posArray = {pos.method_10263(), pos.method_10264(), pos.method_10260()};
            tag.method_71473("GeneratorPos" + i, posArray);
        }

        tag.method_71464("blood", blood);
        tag.method_71464("piston", piston);
        tag.method_71472("retracting", retracting);
        tag.method_71465("ticks", updateTicks);
        tag.method_71465("EngineTicks", ticksTillEngineSound);
        tag.method_71464("GeneratedFlow", generatedFlow);
    }

    /**
     * Reports 0 without a mapped structure, so syncBlood and dismember$canInsert treat an unlinked
     * piece as empty.
     */
    public float getBlood() {
        return hasGenerator() ? blood : 0;
    }

    /**
     * Stored as given. syncBlood is the shown caller and passes a level taken from another piece.
     */
    public void setBlood(float blood) {
        this.blood = blood;
        sync();
    }

    /**
     * Accepts negative amounts too. The result is clamped to 0..MAX_BLOOD, and anything at or
     * below 0.05 becomes 0.
     */
    public void addBlood(float blood) {
        this.blood = Math.clamp(this.blood + blood, 0, MAX_BLOOD);
        if(this.blood <= 0.05) {
            this.blood = 0;
        }
        sync();
    }

    @Override
    public boolean dismember$canInsert(class_1799 stack, class_2338 pos, class_2680 state, class_1937 level, Filter filter) {
        // Accepts only items BloodMap knows, and only if the whole item fits strictly below the
        // cap: at 900 blood an item worth 100 is refused, because 1000 is not below 1000.
        if (BloodMap.canInsert(stack)) {
            float amount = BloodMap.get(stack);
            return getBlood() + amount < MAX_BLOOD;
        }
        return false;
    }

    @Override
    public void dismember$insert(class_1799 stack, class_2338 pos, class_2680 state, class_1937 level) {
        // Uses the raw blood field, not getBlood, to work out the remaining room.
        float remainingCapacity = MAX_BLOOD - blood;
        if (remainingCapacity <= 0) {
            return;
        }

        float perItem = BloodMap.get(stack.method_7909());
        if (perItem <= 0) {
            return;
        }

        int count = stack.method_7947();
        // A single item is consumed whole even when its value exceeds the room left, and addBlood
        // clamps the total.
        if (count == 1) {
            addBlood(perItem);
            syncBlood();
            stack.method_7939(0);
            return;
        }

        // Takes just enough items to fill the room, rounding up. With 250 room and 100 per item,
        // ceil(2.5) is 3 items, adding 300 that addBlood clamps at the cap.
        int maxNeeded = (int) Math.ceil(remainingCapacity / perItem);
        int toConsume = Math.min(count, maxNeeded);

        if (toConsume <= 0) {
            return;
        }

        addBlood(toConsume * perItem);
        // Spreads the raised level to the rest of the structure.
        syncBlood();

        // The stack is emptied when every item was used, otherwise shrunk by the number consumed.
        int diff = stack.method_7947() - toConsume;
        if (diff <= 0) {
            stack.method_7939(0);
        } else {
            stack.method_7934(toConsume);
        }
    }

    @Override
    public @Nullable class_1799 dismember$take(class_2338 pos, class_2680 state, class_1937 level, Filter filter) {
        return null;
    }
}
