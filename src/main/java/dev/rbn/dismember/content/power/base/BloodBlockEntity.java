/*
 * Stores a network member's flow, pressure and capacity, saves them together with the remaining
 * reset countdown, and pushes changes through sync(). Each setFlow call rearms a 30-tick
 * countdown. When the countdown runs out, tick zeroes all three values, so a member keeps its flow
 * only while something keeps setting it. Readers see zero flow whenever pressure has reached
 * capacity.
 */
package dev.rbn.dismember.content.power.base;

import dev.rbn.dismember.foundation.block_entity.SmartBlockEntity;
import dev.rbn.dismember.index.AllBlockEntityTypes;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_2338;
import net.minecraft.class_2591;
import net.minecraft.class_2680;

import org.jspecify.annotations.NonNull;

public class BloodBlockEntity extends SmartBlockEntity {

    protected float flow = 0;
    private int pressure = 0;
    private int capacity = 0;
    protected int resetTicks = 0;
    public BloodBlockEntity(class_2338 pos, class_2680 state) {
        this(AllBlockEntityTypes.PIPE, pos, state);
    }

    public BloodBlockEntity(class_2591<?> blockEntityType, class_2338 blockPos, class_2680 blockState) {
        super(blockEntityType, blockPos, blockState);
    }


    @Override
    public void tick() {
        super.tick();


        if(resetTicks > 0)
        {
            resetTicks--;
            if(resetTicks <= 0)
            {
                setFlow(0);
                setCapacity(0);
                setPressure(0);
            }
            sync();
        }

    }

    /// Returns the flow value of this block entity. If overpressurised, it returns 0.
    public float getFlow() {
        // A fresh entity has pressure and capacity both at 0, so pressure >= capacity already
        // holds, and getFlow and isActive report 0 and false until a larger capacity is set.
        // Example: pressure 3 with capacity 4 returns the flow; pressure 4 with capacity 4 returns
        // 0.
        if(isOverpressured()) return 0;
        return flow;
    }

    /// If you really wanted to know the state of the block without prematurely setting
    /// the flow to 0, use this. You really shouldn't though.
    public float getTheoreticalFlow() {
        return flow;
    }

    public void setFlow(float flow) {
        // The countdown is rearmed before the equality check, so setting the same flow again still
        // keeps the member alive. GeneratingBloodBlockEntity refreshes every 20 ticks, which falls
        // inside this window.
        this.resetTicks = 30;   // This is to make sure that the flow is reset after 30 ticks.
        if(this.flow == flow) return;
        this.flow = flow;
        sync();
    }

    public int getPressure() {
        return pressure;
    }

    public void setPressure(int pressure) {
        this.pressure = pressure;
        sync();
    }

    public int getCapacity() {
        return capacity;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
        sync();
    }

    @Override
    protected void method_11007(@NonNull class_11372 tag) {
        super.method_11007(tag);
        tag.method_71464("Flow", flow);
        tag.method_71465("Pressure", pressure);
        tag.method_71465("Capacity", capacity);
        tag.method_71465("ResetTicks", resetTicks);
    }

    @Override
    protected void method_11014(@NonNull class_11368 tag) {
        super.method_11014(tag);
        flow = tag.method_71423("Flow", 0);
        pressure = tag.method_71424("Pressure", 0);

        capacity = tag.method_71424("Capacity", 0);

        resetTicks = tag.method_71424("ResetTicks", 0);
    }

    public boolean isActive() {
        return getFlow() > 0;
    }

    public boolean isOverpressured() {
        return pressure >= capacity;
    }
}
