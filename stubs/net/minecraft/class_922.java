// Stand-in for Minecraft's LivingEntityRenderer (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_922<T extends class_1309, S extends class_10042, M extends class_583<? super S>>
        extends class_897<T, S> implements class_3883<S, M> {
    protected M model;
    private final List<class_3887<S, M>> features = new ArrayList<>();

    public class_922(class_5617.class_5618 context, M model, float shadowRadius) {
        super(context);
        this.model = model;
        this.shadowRadius = shadowRadius;
    }

    @Override
    public M getModel() {
        return model;
    }

    public final boolean method_4046(class_3887<S, M> feature) {
        return features.add(feature);
    }

    @Override
    public void method_62354(T entity, S state, float tickDelta) {
        method_62355(entity, state, tickDelta);
    }

    public void method_62355(T entity, S state, float tickDelta) {
        super.method_62354(entity, state, tickDelta);
    }

    @Override
    public void method_3936(S state, class_4587 matrices, class_11659 queue, class_12075 camera) {
        method_4054(state, matrices, queue, camera);
    }

    // Poses the model, submits it, then lets each feature submit its part. The stand-in state keeps no
    // limb angles, so features get 0 for both.
    public void method_4054(S state, class_4587 matrices, class_11659 queue, class_12075 camera) {
        model.method_2819(state);
        // No body transforms or hurt tint are applied here, while Minecraft scales, turns and
        // flips the model first.
        queue.method_73490(model, state, matrices, null, state.field_61820, class_4608.field_21444, -1, null, state.field_61821, null);
        for (class_3887<S, M> feature : features) {
            feature.method_4199(matrices, queue, state.field_61820, state, 0.0F, 0.0F);
        }
        super.method_3936(state, matrices, queue, camera);
    }

    @Override
    protected float method_55831(class_10017 state) {
        return method_55832((class_10042) state);
    }

    protected float method_55832(class_10042 state) {
        return shadowRadius;
    }
}
