/*
 * Stores blood and moves it by at most one unit per tick, filling while the incoming flow exceeds
 * its own output and draining while the output is higher, provided blood and consumers exist. The
 * output is 16 while any blood is stored and 0 otherwise, and getGeneratedFlow reports the same
 * value. When method_8608 holds, the tick also spawns a particle for each unit gained, and a burst
 * of particles plus a sound on the tick the entity becomes full. Blood, an optional name and a
 * component patch are saved under "stored", "name" and "components", while only the blood travels
 * through the LIFEPACK component.
 */
package dev.rbn.dismember.content.logistics.lifepack;

import dev.rbn.dismember.content.power.base.GeneratingBloodBlockEntity;
import dev.rbn.dismember.index.AllBlockEntityTypes;
import dev.rbn.dismember.index.AllBlocks;
import dev.rbn.dismember.index.AllComponents;
import dev.rbn.dismember.index.AllSounds;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1275;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3419;
import net.minecraft.class_8824;
import net.minecraft.class_9323;
import net.minecraft.class_9326;
import net.minecraft.class_9473;

import org.jspecify.annotations.NonNull;

public class LifepackBlockEntity extends GeneratingBloodBlockEntity implements class_1275 {

    /**
     * Blood units; tick clamps them to between 0 and LifepackUtil.maxBlood.
     */
    private int storedBlood = 0;
    /**
     * Null unless set; method_5477 then returns class_2561.method_43473, and method_11007 leaves
     * out the "name" key.
     */
    private class_2561 customName;
    /**
     * Lets the fill burst fire only on the tick blood first reaches the maximum; it is not saved,
     * so after loading it starts false and an entity that is already full fires the burst on its
     * first tick.
     */
    private boolean wasFullLastTick = false;
    /**
     * Components carried over from the placed stack; they are written under "components" and given
     * back to the stacks that LifepackBlock builds.
     */
    private class_9326 componentPatch = class_9326.field_49588;

    public LifepackBlockEntity(class_2338 blockPos, class_2680 blockState) {
        super(AllBlockEntityTypes.LIFEPACK, blockPos, blockState);
    }

    @Override
    public void tick() {
        super.tick();

        // prev lets the tick tell whether blood changed, which drives both the charging particles
        // and the sync.
        int prev = storedBlood;

        float incoming = this.getFlow();
        float output = this.getOutputFlow();

        // The temporary stack only serves to ask LifepackUtil.maxBlood for the cap, which is 500
        // for every stack.
        class_1799 stack = new class_1799(AllBlocks.LIFEPACK);
        stack.method_57379(AllComponents.LIFEPACK, new LifepackStorage(storedBlood));
        int max = LifepackUtil.maxBlood(stack);
        boolean charging = false;

        // With 0 blood the output is 0, so any positive incoming flow starts filling; once blood
        // is above 0 the output is 16, so incoming must exceed 16 to keep filling, and equal flows
        // change nothing.
        if (incoming > output) {
            charging = true;
            storedBlood = Math.clamp(storedBlood + 1, 0, max);
        } else if (output > incoming && storedBlood > 0 && this.hasConsumers()) {
            storedBlood = Math.clamp(storedBlood - 1, 0, max);
        }

        boolean isFull = storedBlood >= max;

        if (this.field_11863 != null && this.field_11863.method_8608()) {
            // charging stays true at the maximum, where the clamp leaves blood unchanged, so the
            // prev check stops these particles once full.
            if (prev != storedBlood && charging) {
                class_243 center = method_11016().method_46558();
                class_243 random = center.method_1031(
                        this.field_11863.field_9229.method_43058() - 0.5,
                        this.field_11863.field_9229.method_43058() - 0.5,
                        this.field_11863.field_9229.method_43058() - 0.5
                );
                // The particle starts up to half a block from the center on each axis and moves
                // back toward it at a tenth of that offset, e.g. an x offset of +0.4 gives an x
                // speed of -0.04.
                class_243 movement = center.method_1020(random).method_1021(0.1);

                this.field_11863.method_8406(class_2398.field_11251, random.field_1352, random.field_1351, random.field_1350,
                        movement.field_1352, movement.field_1351, movement.field_1350);
            }

            if (!wasFullLastTick && isFull) {
                class_243 center = method_11016().method_46558();
                for (int i = 0; i < 10; i++) {
                    // Each of the ten particles gets a random speed between -0.125 and 0.125 on
                    // each axis, (random - 0.5) * 0.25.
                    class_243 random = new class_243(
                            this.field_11863.field_9229.method_43058() - 0.5,
                            this.field_11863.field_9229.method_43058() - 0.5,
                            this.field_11863.field_9229.method_43058() - 0.5
                    ).method_1021(0.25);
                    this.field_11863.method_8406(class_2398.field_11204, center.field_1352, center.field_1351, center.field_1350,
                            random.field_1352, random.field_1351, random.field_1350);
                }
                // One sound per fill event, after the ten particles.
                this.field_11863.method_45446(
                        this.method_11016(),
                        AllSounds.PISTON_OUT,
                        class_3419.field_15245, 0.2f, 1f, true
                );
            }
        }

        // The fullness is updated on every tick, whatever method_8608 returns, so the next tick
        // compares against this one.
        wasFullLastTick = isFull;

        // sync runs only when blood moved, so a pack holding steady at full or empty sends
        // nothing.
        if (storedBlood != prev) {
            this.sync();
        }
    }

    @Override
    public int capacity() {
        return 32;
    }

    public float getOutputFlow() {
        // Output is all or nothing, and tick compares it against getFlow to choose between filling
        // and draining.
        return storedBlood > 0 ? 16f : 0f;
    }

    @Override
    public float getGeneratedFlow() {
        return getOutputFlow();
    }

    public void setStoredBlood(int storedBlood) {
        // Unlike tick, this method syncs on every call, even when the value is unchanged.
        this.storedBlood = storedBlood;
        this.sync();
    }

    public int getStoredBlood() {
        return storedBlood;
    }

    @Override
    protected void method_11007(@NonNull class_11372 output) {
        super.method_11007(output);
        output.method_71465("stored", storedBlood);
        if (this.customName != null) output.method_71468("name", class_8824.field_46597, this.customName);
        output.method_71468("components", class_9326.field_49589, this.componentPatch);
    }

    @Override
    protected void method_11014(@NonNull class_11368 input) {
        super.method_11014(input);
        // Missing keys fall back to 0 blood, a null name and the empty patch, matching the field
        // defaults.
        storedBlood = input.method_71424("stored", 0);
        this.customName = input.method_71426("name", class_8824.field_46597).orElse(null);
        this.componentPatch = input.method_71426("components", class_9326.field_49589).orElse(class_9326.field_49588);
    }

    @Override
    protected void method_57568(class_9473 dataComponentGetter) {
        // Goes through setStoredBlood, so the change is also synced; an absent LIFEPACK component
        // gives zero.
        this.setStoredBlood(dataComponentGetter.method_58695(AllComponents.LIFEPACK, LifepackStorage.DEFAULT).blood());
    }

    @Override
    protected void method_57567(class_9323.class_9324 components) {
        // Only the blood is written here; the name and patch stay out of this component output.
        components.method_57840(AllComponents.LIFEPACK, new LifepackStorage(this.storedBlood));
    }

    @Override
    public class_2561 method_5477() {
        return (this.customName != null) ? this.customName : class_2561.method_43473();
    }

    public void setCustomName(class_2561 customName) {
        this.customName = customName;
    }

    public void setComponentPatch(class_9326 componentPatch) {
        this.componentPatch = componentPatch;
    }

    public class_9326 getComponentPatch() {
        return componentPatch;
    }
}
