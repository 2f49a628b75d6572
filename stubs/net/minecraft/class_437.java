// Stand-in for Minecraft's Screen (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 implements class_4068, class_364 {
    private final class_2561 title;
    public int field_22789;
    public int field_22790;
    protected final List<class_4068> field_33816 = new ArrayList<>();
    private final List<class_364> children = new ArrayList<>();

    protected class_437(class_2561 title) {
        this.title = title;
    }

    /** Sizes the screen and rebuilds its widgets; MinecraftClient.setScreen calls it. */
    void init(int width, int height) {
        this.field_22789 = width;
        this.field_22790 = height;
        field_33816.clear();
        children.clear();
        method_25426();
    }

    protected void method_25426() {
    }

    public void method_25393() {
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float deltaTicks) {
        for (class_4068 drawable : field_33816) drawable.method_25394(context, mouseX, mouseY, deltaTicks);
    }

    /**
     * Draws nothing here, where Minecraft's screen draws its darkened or blurred background.
     */
    public void method_25420(class_332 context, int mouseX, int mouseY, float deltaTicks) {
    }

    public boolean method_25421() {
        return true;
    }

    public void method_25419() {
        class_310.method_1551().method_1507(null);
    }

    protected <T extends class_364 & class_4068> T method_37063(T drawableElement) {
        field_33816.add(drawableElement);
        children.add(drawableElement);
        return drawableElement;
    }

    @Override
    public boolean method_25402(class_11909 click, boolean doubled) {
        // Offers the click to each child in list order and stops at the first that takes it,
        // without setting the focus and dragging that Minecraft's screen also sets.
        for (class_364 child : children) {
            if (child.method_25402(click, doubled)) return true;
        }
        return false;
    }
}
