/*
 * Powered machine that runs a timed alloy craft and animates a spinning laser that fades in and
 * out. tickWithPower starts a countdown from getCookingTime when canCraft holds and cancels it
 * when canCraft stops holding. tick counts that down, and at zero it crafts, grants an advancement
 * to tracking players and emits particles and a stop sound. A ticksLeftOfCooking of -1 marks idle.
 * rotationVelocity ramps up with cooking and doubles as the beam alpha that AlloyLaserRenderer
 * reads, and every sound goes through play, which skips the client side.
 */
package dev.rbn.dismember.content.power.machines.alloy_laser;

import dev.rbn.dismember.Dismember;
import dev.rbn.dismember.content.decoration.basin.BasinCrafter;
import dev.rbn.dismember.content.power.power.PowerUsingBlockEntity;
import dev.rbn.dismember.index.AllBlockEntityTypes;
import dev.rbn.dismember.index.AllRecipes;

import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1657;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2388;
import net.minecraft.class_2390;
import net.minecraft.class_2398;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_3956;

import org.jspecify.annotations.NonNull;

public class AlloyLaserBlockEntity extends PowerUsingBlockEntity implements BasinCrafter<AlloyRecipe> {
    /**
     * -1 means idle; a positive value is the number of ticks left before craft() runs.
     */
    private int ticksLeftOfCooking = -1;

    /**
     * Kept between 0 and 1: it rises 0.05 per cooking tick, reaching full after 20 ticks, and
     * falls 0.01 per tick otherwise, taking 100 ticks from full to still.
     */
    private float rotationVelocity = 0;
    private float rotation = 0;
    /**
     * Angle at the start of the current tick, used by getRotation for interpolation; it is not
     * saved.
     */
    private float prevRotation = 0;

    private static final class_3414 START_SOUND = class_3417.field_50098;
    private static final class_3414 LOOP_SOUND = class_3417.field_50102;
    private static final class_3414 STOP_SOUND = class_3417.field_50099;

    /**
     * Ticks until the next burst of loop sounds.
     */
    private int loopSoundCooldown = 0;

    public AlloyLaserBlockEntity(class_2338 pos, class_2680 blockState) {
        super(AllBlockEntityTypes.ALLOY, pos, blockState);
    }

    /**
     * Crafts directly, outside the countdown; AlloyLaserBlock calls this when the block is used.
     */
    public void useOn() {
        craft();
    }

    @Override
    public void tick() {
        super.tick();

        // Captured before rotation changes, so the renderer can blend from last tick's angle to
        // this tick's.
        prevRotation = rotation;

        if (ticksLeftOfCooking > 0) {
            ticksLeftOfCooking--;

            // The steps run in this order: craft, reward, reset to -1, then effects. Because the
            // counter is back to -1, the checks below treat the laser as idle and velocity starts
            // to fall this same tick.
            if (ticksLeftOfCooking == 0) {
                this.craft();
                if (field_11863 instanceof class_3218 serverLevel) {
                    for (class_1657 player : PlayerLookup.tracking(serverLevel, method_11016())) {
                        Dismember.grantAdvancement(player, class_2960.method_60655("dismember", "unnaturalbonding"), "in_code");
                    }
                }

                ticksLeftOfCooking = -1;

                if (field_11863 instanceof class_3218 serverLevel) {
                    // Completion burst placed at the block's x and z, at the height of the centre
                    // of the block below.
                    serverLevel.method_65096(new class_2390(0xFFFFFF, 3), method_11016().method_46558().field_1352, method_11016().method_10074().method_46558().field_1351, method_11016().method_46558().field_1350, 20, 0.1f, 0.5f, 0.1f, 0.1f);
                    serverLevel.method_65096(new class_2388(class_2398.field_11217, class_2246.field_27159.method_9564()), method_11016().method_46558().field_1352, method_11016().method_10074().method_46558().field_1351, method_11016().method_46558().field_1350, 15, 0.1f, 0.5f, 0.1f, 0.1f);
                }
                play(STOP_SOUND, 1, 1);
            }
        }

        if (ticksLeftOfCooking > 0) {
            // From rest, velocity reaches 1 after 20 cooking ticks; once cooking ends, it drops
            // from 1 to 0 over 100 ticks, so the beam fades slowly.
            rotationVelocity = class_3532.method_15363(rotationVelocity + 0.05f, 0, 1);
        } else {
            rotationVelocity = class_3532.method_15363(rotationVelocity - 0.01f, 0, 1);
        }

        if (ticksLeftOfCooking > 0) {
            if (field_11863 instanceof class_3218 serverLevel) {
                serverLevel.method_65096(new class_2390(0xCC70FF, 1), method_11016().method_46558().field_1352, method_11016().method_10074().method_46558().field_1351, method_11016().method_46558().field_1350, 1, 0.1f, 0.5f, 0.1f, 0.1f);
                serverLevel.method_65096(new class_2388(class_2398.field_11217, class_2246.field_27159.method_9564()), method_11016().method_46558().field_1352, method_11016().method_10074().method_46558().field_1351, method_11016().method_46558().field_1350, 1, 0.1f, 0.5f, 0.1f, 0.1f);
            }

            // The check uses a post-decrement, so a burst fires when the counter was 0 or below;
            // tickWithPower sets it to 0 when cooking starts, so the first cooking tick plays at
            // once.
            if (loopSoundCooldown-- <= 0) {
                // Each sound gets its own random pitch between 0.9 and 1.1.
                if (field_11863 != null)
                    play(LOOP_SOUND, 0.1f, 0.9f + field_11863.field_9229.method_43057() * 0.2f);
                if (field_11863 != null)
                    play(class_3417.field_15045, 0.1f, 0.9f + field_11863.field_9229.method_43057() * 0.2f);
                if (field_11863 != null)
                    play(class_3417.field_47208, 0.1f, 0.9f + field_11863.field_9229.method_43057() * 0.2f);
                if (field_11863 != null)
                    play(class_3417.field_26980, 1f, 0.9f + field_11863.field_9229.method_43057() * 0.2f);

                // The next burst comes 20 to 59 ticks later.
                if (field_11863 != null)
                    loopSoundCooldown = 20 + field_11863.field_9229.method_43048(40);
            }
        }

        if (rotationVelocity > 0) {
            // At full velocity the laser turns 50 degrees per tick.
            rotation += rotationVelocity * 50;
            if (rotation >= 360) {
                // After the wrap, prevRotation is set below zero so that blending toward the small
                // wrapped angle moves forward instead of sweeping back across 360.
                prevRotation = -rotationVelocity * 50;
                rotation -= 360;
            }
        }


        if (rotationVelocity > 0) {
            // Syncs only while the laser is spinning, so an idle laser with zero velocity stops
            // sending updates.
            sync();
        }
    }

    public float alpha() {
        return rotationVelocity;
    }

    @Override
    public void tickWithPower(float powerLeft) {
        // Losing the recipe mid-cook cancels it: the laser goes back to idle, plays the stop sound
        // and syncs. A laser that is already idle does nothing here.
        if (!canCraft()) {
            if (ticksLeftOfCooking != -1) {
                ticksLeftOfCooking = -1;
                loopSoundCooldown = 0;
                play(STOP_SOUND, 1, 1);
                sync();
            }
            return;
        }

        // Starts only from idle, so a running countdown is not restarted on every powered tick.
        if (ticksLeftOfCooking == -1) {
            ticksLeftOfCooking = getCookingTime();
            loopSoundCooldown = 0;
            play(START_SOUND, 1, 1);
            sync();
        }
    }

    /**
     * Does nothing, so a countdown that is already running keeps advancing in tick.
     */
    @Override
    public void tickWithoutPower() {

    }


    @Override
    protected void method_11007(@NonNull class_11372 output) {
        super.method_11007(output);

        // prevRotation is not written, so after a load it stays 0 until the next tick copies
        // rotation into it.
        output.method_71465("ticksLeftOfCooking", ticksLeftOfCooking);
        output.method_71465("loopSoundCooldown", loopSoundCooldown);
        output.method_71464("rotationVelocity", rotationVelocity);
        output.method_71464("rotation", rotation);
    }

    @Override
    protected void method_11014(@NonNull class_11368 valueInput) {
        super.method_11014(valueInput);

        // A missing key loads as -1, which means idle.
        ticksLeftOfCooking = valueInput.method_71424("ticksLeftOfCooking", -1);
        // A missing value loads as -1, so the next cooking tick plays its sounds at once.
        loopSoundCooldown = valueInput.method_71424("loopSoundCooldown", -1);
        rotationVelocity = valueInput.method_71423("rotationVelocity", 0f);
        rotation = valueInput.method_71423("rotation", 0f);
    }

    @Override
    public class_2586 blockEntity() {
        return this;
    }

    @Override
    public class_3956<AlloyRecipe> recipeType() {
        return AllRecipes.ALLOY_TYPE;
    }


    public float getRotation(float partialTicks) {
        // Linear blend from prevRotation to rotation by partialTicks; for example, 0.5 between 100
        // and 150 gives 125.
        return class_3532.method_16439(partialTicks, prevRotation, rotation);
    }

    private void play(class_3414 soundEvent, float volume, float pitch) {
        // Plays only on the server-side level, with no player excluded, at the block's position.
        if (field_11863 != null && !field_11863.method_8608())
            field_11863.method_8396(null, field_11867, soundEvent, class_3419.field_15245, volume, pitch);
    }

}
