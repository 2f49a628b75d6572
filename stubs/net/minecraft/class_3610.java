// Stand-in for Minecraft's FluidState (host program, not rebuilt): a fluid with property values; asks its fluid.
package net.minecraft;

import java.util.Map;

public class class_3610 extends class_2688<class_3611, class_3610> {
    class_3610(class_3611 fluid, Map<class_2769<?>, Comparable<?>> entries, class_2689<class_3611, class_3610> manager) {
        super(fluid, entries, manager);
    }

    public class_3611 method_15772() {
        return owner;
    }

    public boolean method_39360(class_3611 fluid) {
        return owner == fluid;
    }

    public boolean method_15769() {
        return owner == class_3612.field_15906;
    }

    public boolean method_15771() {
        return owner.method_15793(this);
    }

    public boolean method_15767(class_6862<class_3611> tag) {
        return owner.method_15791(tag);
    }
}
