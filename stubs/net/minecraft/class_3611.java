// Stand-in for Minecraft's Fluid (host program, not rebuilt): owns its fluid states; only the members this mod calls.
package net.minecraft;

import java.util.Optional;

/**
 * Builds its state manager from the properties a subclass adds and keeps that manager's default
 * state; where Minecraft's Fluid leaves members abstract, this stub returns fixed values instead:
 * air as bucket item and block state, always replaceable, level 0, blast resistance 0, tick rate
 * 5, never still.
 */
public abstract class class_3611 {
    protected final class_2689<class_3611, class_3610> field_17780;
    private final class_3610 defaultState;

    protected class_3611() {
        class_2689.class_2690<class_3611, class_3610> builder = new class_2689.class_2690<>(this);
        method_15775(builder);
        field_17780 = builder.build(class_3610::new);
        defaultState = field_17780.method_11664();
    }

    protected void method_15775(class_2689.class_2690<class_3611, class_3610> builder) {
    }

    public final class_3610 method_15785() {
        return defaultState;
    }

    public class_1792 method_15774() {
        return class_1802.field_8162;
    }

    protected void method_15776(class_1937 world, class_2338 pos, class_3610 state, class_5819 random) {
    }

    protected boolean method_15777(class_3610 state, class_1922 world, class_2338 pos, class_3611 fluid, class_2350 direction) {
        return true;
    }

    public int method_15779(class_3610 state) {
        return 0;
    }

    public boolean method_15780(class_3611 fluid) {
        return fluid == this;
    }

    protected float method_15784() {
        return 0.0f;
    }

    protected class_2394 method_15787() {
        return null;
    }

    public int method_15789(class_4538 world) {
        return 5;
    }

    protected class_2680 method_15790(class_3610 state) {
        return class_2246.field_10124.method_9564();
    }

    public boolean method_15791(class_6862<class_3611> tag) {
        return class_7923.field_41173.method_47983(this).method_40220(tag);
    }

    public boolean method_15793(class_3610 state) {
        return false;
    }

    public Optional<class_3414> method_32359() {
        return Optional.empty();
    }

    protected void method_67694(class_1937 world, class_2338 pos, class_1297 entity, class_10774 handler) {
    }

    @Override
    public String toString() {
        return "Fluid{" + class_7923.field_41173.method_10221(this) + "}";
    }
}
