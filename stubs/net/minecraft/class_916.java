// Stand-in for Minecraft's ItemEntityRenderer (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_916 extends class_897<class_1542, class_10039> {
    public class_916(class_5617.class_5618 context) {
        super(context);
    }

    @Override
    public class_10039 method_55269() {
        return new class_10039();
    }

    @Override
    public void method_3936(class_10039 state, class_4587 matrices, class_11659 queue, class_12075 camera) {
        method_3996(state, matrices, queue, camera);
    }

    public void method_3996(class_10039 state, class_4587 matrices, class_11659 queue, class_12075 camera) {
        method_72986(matrices, queue, state.field_61820, state, class_5819.method_43047(), state.field_55310.method_72173());
        super.method_3936(state, matrices, queue, camera);
    }

    // Submits the stack's item state once; Minecraft scatters one copy per item group with the random and bounds.
    public static void method_72986(class_4587 matrices, class_11659 queue, int light, class_10039 state, class_5819 random, class_238 bounds) {
        state.field_55310.method_65604(matrices, queue, light, class_4608.field_21444, state.field_61821);
    }
}
