/*
 * Base for machines that run each tick on power read from an adjacent link block entity. A source
 * is found one block away on the input side, or in every direction when no input side is set, and
 * a link counts only if it faces back at this machine. tick then calls exactly one of the two
 * abstract hooks: tickWithPower with the single-side or summed blood amount, or tickWithoutPower.
 * Input and output sides persist as enum names.
 */
package dev.rbn.dismember.content.power.power;

import dev.rbn.dismember.content.power.PowerHolder;
import dev.rbn.dismember.content.power.transfer.link.BloodshotLinkBlock;
import dev.rbn.dismember.content.power.transfer.link.BloodshotLinkBlockEntity;
import dev.rbn.dismember.foundation.block_entity.SmartBlockEntity;

import java.util.Objects;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;

import org.jetbrains.annotations.Nullable;
import org.jspecify.annotations.NonNull;

public abstract class PowerUsingBlockEntity extends SmartBlockEntity {
    /**
     * Null means no fixed side, so lookups and power sums then range over all directions.
     */
    @Nullable protected class_2350 inputSide = null;
    @Nullable public class_2350 outputSide = null;

    public PowerUsingBlockEntity(class_2591<?> type, class_2338 pos, class_2680 state) {
        super(type, pos, state);
    }

    /**
     * Both sides are cleared before the base initialization runs, so an initialized entity starts
     * with no side restriction.
     */
    @Override
    public void initialize() {
        this.setInputSide(null);
        this.setOutputSide(null);
        super.initialize();
    }

    public void setInputSide(@Nullable class_2350 dir) {
        this.inputSide = dir;
    }

    public void setOutputSide(@Nullable class_2350 dir) {
        this.outputSide = dir;
    }

    /**
     * Without an input side, directions are tried in class_2350.values() order and the first
     * accepted link wins, so with two linked neighbours the earlier one is always used.
     */
    @Nullable
    public PowerHolder getPowerSource() {
        if (this.field_11863 == null) return null;

        if (this.inputSide == null) {
            for (class_2350 dir : class_2350.values()) {
                PowerHolder found = this.getFromDirection(dir);
                if (found != null) return found;
            }
            return null;
        }
        return this.getFromDirection(this.inputSide);
    }
    /**
     * Same as getPowerSource, but it ignores both a neighbour at pos and any link whose generator
     * sits at pos.
     */
    @Nullable
    public PowerHolder getPowerSourceExcept(class_2338 pos) {
        if (this.field_11863 == null) return null;

        if (this.inputSide == null) {
            for (class_2350 dir : class_2350.values()) {
                PowerHolder found = this.getFromDirectionExcept(dir, pos);
                if (found != null) return found;
            }
            return null;
        }
        return this.getFromDirectionExcept(this.inputSide, pos);
    }

    /**
     * Returns the accepted link's generator, which may itself be null, and any neighbour that is
     * not a link yields null.
     */
    @Nullable
    private PowerHolder getFromDirection(class_2350 dir) {
        class_2338 pos = this.method_11016().method_10093(dir);
        class_2586 be = null;
        if (this.field_11863 != null) {
            be = this.field_11863.method_8321(pos);
        }
        // Only accept a link whose facing side points back at this block entity
        if (be instanceof BloodshotLinkBlockEntity link) {
            if (this.field_11863 != null &&
                    Objects.equals(this.field_11863.method_8321(pos.method_10093(
                            this.field_11863.method_8320(pos).method_11654(BloodshotLinkBlock.FACING)
                    )), this))
                return link.getGenerator();
        }
        return null;
    }
    @Nullable
    private PowerHolder getFromDirectionExcept(class_2350 dir, class_2338 except) {
        class_2338 pos = this.method_11016().method_10093(dir);
        if (pos.equals(except)) return null;
        if (this.field_11863 == null) return null;

        class_2586 be = this.field_11863.method_8321(pos);
        // Only a link whose facing side points back at this block entity, as in getFromDirection
        if (be instanceof BloodshotLinkBlockEntity link && Objects.equals(this.field_11863.method_8321(pos.method_10093(
                this.field_11863.method_8320(pos).method_11654(BloodshotLinkBlock.FACING))), this)) {
            PowerHolder generator = link.getGenerator();
            // The generator is compared with except only when it is a block entity; other holders
            // are returned as they are.
            if (generator instanceof class_2586 generatorBe &&
                generatorBe.method_11016().equals(except)) return null;
            return generator;
        }
        return null;
    }

    public boolean hasPower() {
        PowerHolder source = this.getPowerSource();
        if (source == null) return false;

        // With no input side, blood above zero in any direction is enough, provided the source is
        // not overpressured.
        if (this.inputSide == null) {
            for (class_2350 dir : class_2350.values()) {
                if (source.getBlood(dir) > 0 && !source.isOverpressured()) return true;
            }
            return false;
        }

        return source.getBlood(this.inputSide) > 0 && !source.isOverpressured();
    }
    public float getPower() {
        PowerHolder source = this.getPowerSource();
        if (source == null) return 0.0f;
        if (source.isOverpressured()) return 0.0f;

        // Without an input side, blood from all directions is summed, so 2 on two sides and 0
        // elsewhere gives 4. Overpressure forces 0 even when blood is present.
        if (this.inputSide == null) {
            float total = 0.0f;
            for (class_2350 dir : class_2350.values()) {
                total += source.getBlood(dir);
            }
            return total;
        }

        return source.getBlood(this.inputSide);
    }
    public float getPressureCost() {
        return 0.0f;
    }

    public abstract void tickWithPower(float power);
    public abstract void tickWithoutPower();

    @Override
    public void tick() {
        super.tick();
        // The source lookup runs twice per powered tick, once in hasPower and once in getPower.
        if (this.hasPower()) this.tickWithPower(this.getPower());
        else this.tickWithoutPower();
    }

    @Override
    protected void method_11007(@NonNull class_11372 valueOutput) {
        super.method_11007(valueOutput);
        // Null sides are not written, so reading them back yields null through the empty lookup.
        if (this.inputSide != null) valueOutput.method_71469("InputSide", this.inputSide.name());
        if (this.outputSide != null) valueOutput.method_71469("OutputSide", this.outputSide.name());
    }

    @Override
    protected void method_11014(@NonNull class_11368 valueInput) {
        super.method_11014(valueInput);
        // A stored name that is not a constant of class_2350 makes valueOf throw
        // IllegalArgumentException.
        this.inputSide = valueInput.method_71441("InputSide").map(class_2350::valueOf).orElse(null);
        this.outputSide = valueInput.method_71441("OutputSide").map(class_2350::valueOf).orElse(null);
    }
}
