// Stand-in for Minecraft's BlockEntity (host program, not rebuilt): keeps type, pos, world and state; saves through views.
package net.minecraft;

import org.slf4j.LoggerFactory;

public class class_2586 {
    private static final class_8942 REPORTER = message -> LoggerFactory.getLogger(class_2586.class).warn("Block entity data: {}", message);

    private final class_2591<?> type;
    protected class_1937 field_11863;
    protected final class_2338 field_11867;
    protected boolean field_11865;
    private class_2680 cachedState;

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        this.type = type;
        this.field_11867 = pos.method_10062();
        this.cachedState = state;
    }

    public class_2591<?> method_11017() {
        return type;
    }

    public class_2338 method_11016() {
        return field_11867;
    }

    public class_1937 method_10997() {
        return field_11863;
    }

    public boolean method_11002() {
        return field_11863 != null;
    }

    public class_2680 method_11010() {
        return cachedState;
    }

    public void setWorld(class_1937 world) {
        this.field_11863 = world;
    }

    public void setCachedState(class_2680 state) {
        this.cachedState = state;
    }

    /**
     * This has an empty body in the stub, while Minecraft's markDirty marks the chunk for saving
     * and updates comparators once a world is set.
     */
    public void method_5431() {
    }

    public void method_11012() {
        field_11865 = true;
    }

    public boolean method_11004(int type, int data) {
        return false;
    }

    protected void method_11007(class_11372 view) {
    }

    protected void method_11014(class_11368 view) {
    }

    public void read(class_11368 view) {
        method_11014(view);
    }

    public final class_2487 method_38244(class_7225.class_7874 registries) {
        class_11362 view = class_11362.method_71459(REPORTER, registries);
        method_11007(view);
        return view.method_71475();
    }

    public final class_2487 method_38242(class_7225.class_7874 registries) {
        class_11362 view = class_11362.method_71459(REPORTER, registries);
        method_11007(view);
        view.method_71469("id", class_7923.field_41181.method_10221(type).toString());
        view.method_71465("x", field_11867.method_10263());
        view.method_71465("y", field_11867.method_10264());
        view.method_71465("z", field_11867.method_10260());
        return view.method_71475();
    }

    public class_2487 method_16887(class_7225.class_7874 registries) {
        return new class_2487();
    }

    public class_2596<class_2602> method_38235() {
        return null;
    }

    protected void method_57567(class_9323.class_9324 builder) {
    }

    protected void method_57568(class_9473 components) {
    }
}
