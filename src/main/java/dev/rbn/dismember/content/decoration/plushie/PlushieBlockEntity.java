/*
 * Stores a plushie's squish amount, which a click sets high and each tick shrinks by a fixed
 * factor. The previous tick's value is kept so the renderer can blend between ticks. Every change
 * is synced, and the current amount is saved and loaded under the key "squish".
 */
package dev.rbn.dismember.content.decoration.plushie;

import dev.rbn.dismember.foundation.block_entity.SmartBlockEntity;
import dev.rbn.dismember.index.AllBlockEntityTypes;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3532;

import org.jspecify.annotations.NonNull;

public class PlushieBlockEntity extends SmartBlockEntity {

    private float prevSquish = 0;
    private float squish = 0;


    public PlushieBlockEntity(class_2338 pos, class_2680 state) {
        super(AllBlockEntityTypes.PLUSHIE, pos, state);
    }

    @Override
    public void tick() {
        super.tick();

        // The value is stored before decaying so getSquish(partialTicks) can blend from the last
        // tick to this one.
        prevSquish = squish;

        if (squish > 0) {
            // Each tick keeps 92 percent of the squish: starting from a bonk at 0.9, it is about
            // 0.83 after one tick and about 0.17 after twenty.
            squish = Math.clamp(squish * 0.92f, 0 , 1);
            sync();
        }

    }

    public void bonk(){
        setSquish(0.9f);
    }

    public float getSquish(){
        return squish;
    }

    public float getSquish(float partialTicks){
        // A partial tick of 0 gives the previous tick's value and 1 gives the current one.
        return class_3532.method_16439(partialTicks, prevSquish, squish);
    }

    public void setSquish(float squish){
        this.squish = squish;
        sync();
    }

    @Override
    protected void method_11007(@NonNull class_11372 view) {
        super.method_11007(view);
        view.method_71464("squish", squish);
    }

    @Override
    protected void method_11014(@NonNull class_11368 view) {
        super.method_11014(view);
        // A missing entry loads as 0, meaning not squished.
        squish = view.method_71423("squish", 0f);
    }
}
