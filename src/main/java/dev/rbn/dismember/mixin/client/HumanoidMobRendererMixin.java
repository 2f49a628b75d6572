/*
 * Gives humanoid mob renderers an override that forwards the generic render-state call to the
 * parent's living-entity method.
 */
package dev.rbn.dismember.mixin.client;

import net.minecraft.class_10017;
import net.minecraft.class_10034;
import net.minecraft.class_10042;
import net.minecraft.class_1308;
import net.minecraft.class_5617;
import net.minecraft.class_572;
import net.minecraft.class_909;
import net.minecraft.class_9990;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_909.class)
public abstract class HumanoidMobRendererMixin<T extends class_1308, S extends class_10034, M extends class_572<S>> extends class_9990<T, S, M> {
    /**
     * Only needed so this class compiles as a subclass of class_9990.
     */
    public HumanoidMobRendererMixin(class_5617.class_5618 context, M entityModel, M babyModel, float shadowRadius) {
        super(context, entityModel, babyModel, shadowRadius);
    }

    // Routes the generic render-state overload to the living-entity one
    protected float method_55831(class_10017 renderState) {
        // A state that is not a class_10042 would throw ClassCastException here.
        return super.method_55832((class_10042) renderState);
    }
}
