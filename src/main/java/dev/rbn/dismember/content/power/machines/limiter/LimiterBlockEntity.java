/*
 * Power holder that passes through whatever getPowerSource returns: it scales the source's blood
 * by the redstone signal at its own position, reports double the source's pressure capacity, and
 * forwards network pressure, overpressure and generator state unchanged. With no source every
 * query gives 0 or false.
 */
package dev.rbn.dismember.content.power.machines.limiter;

import dev.rbn.dismember.content.power.PowerHolder;
import dev.rbn.dismember.content.power.power.PowerUsingBlockEntity;
import dev.rbn.dismember.index.AllBlockEntityTypes;

import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;

public class LimiterBlockEntity extends PowerUsingBlockEntity implements PowerHolder {
    public LimiterBlockEntity(class_2338 pos, class_2680 state) {
        super(AllBlockEntityTypes.LIMITER, pos, state);
    }

    // Scales the value by the strongest neighbouring redstone signal (0..15)
    private float modify(class_2350 dir, float value) {
        // Without a level there is no signal to read, so the output is 0.
        if (this.field_11863 == null) return 0;

        int redstone = field_11863.method_49809(method_11016());

        // Example: signal 15 gives 1.0 and passes the value whole; signal 6 gives 0.4, so a source
        // value of 20 becomes 8.
        float perc = (float) redstone / 15;

        return value * perc;
    }

    @Override
    public void initialize() {
        super.initialize();

        setInputSide(class_2350.field_11033);
        setOutputSide(class_2350.field_11036);
    }

    @Override
    public float getBlood(class_2350 direction) {
        PowerHolder source = getPowerSource();
        // When the limiter is its own source, asking the source again would re-enter this method
        // without end, so it reports 0.
        if (source == this) return 0;

        if (source == null) return 0;

        return modify(direction, source.getBlood(direction));
    }

    @Override
    public float getNetworkPressure(class_2350 direction) {
        PowerHolder source = getPowerSource();

        if (source == null) return 0;

        return source.getNetworkPressure(direction);
    }

    @Override
    public float getPressureCapacity() {
        PowerHolder source = getPowerSource();

        // Example: a source capacity of 50 shows as 100.
        return source != null ? source.getPressureCapacity() * 2 : 0;
    }

    @Override
    public boolean isOverpressured() {
        PowerHolder source = getPowerSource();

        return source != null && source.isOverpressured();
    }

    @Override
    public boolean hasGenerator() {
        PowerHolder source = getPowerSource();

        return source != null && source.hasGenerator();
    }

    @Override
    public void tickWithPower(float power) {

    }

    @Override
    public void tickWithoutPower() {

    }
}
