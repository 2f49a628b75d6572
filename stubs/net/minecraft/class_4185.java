// Stand-in for Minecraft's ButtonWidget (host program, not rebuilt): only the members this mod calls.
// Its widget supertypes (ClickableWidget, PressableWidget, Widget) are folded in here.
package net.minecraft;

public abstract class class_4185 implements class_4068, class_364 {
    public static final class_7841 field_40754 = new class_7841() {};
    private final class_2561 message;
    private final class_4241 onPress;
    private int x;
    private int y;
    protected int field_22758;
    protected int field_22759;
    private boolean hovered;

    /**
     * The narration supplier is ignored here, whereas Minecraft's button keeps it to build its
     * narration.
     */
    protected class_4185(int x, int y, int width, int height, class_2561 message, class_4241 onPress, class_7841 narrationSupplier) {
        this.x = x;
        this.y = y;
        this.field_22758 = width;
        this.field_22759 = height;
        this.message = message;
        this.onPress = onPress;
    }

    public int method_46426() {
        return x;
    }

    public int method_46427() {
        return y;
    }

    public void method_46421(int x) {
        this.x = x;
    }

    public void method_46419(int y) {
        this.y = y;
    }

    public boolean method_49606() {
        return hovered;
    }

    private boolean isOver(double mouseX, double mouseY) {
        return mouseX >= x && mouseX < x + field_22758 && mouseY >= y && mouseY < y + field_22759;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float deltaTicks) {
        hovered = isOver(mouseX, mouseY);
        method_75752(context, mouseX, mouseY, deltaTicks);
    }

    protected abstract void method_75752(class_332 context, int mouseX, int mouseY, float deltaTicks);

    public void method_25306(class_11907 input) {
        onPress.onPress(this);
    }

    @Override
    public boolean method_25402(class_11909 click, boolean doubled) {
        // Any click inside the bounds presses the button here; Minecraft's widget also requires it
        // to be active and visible, checks which mouse button was used and plays a click sound.
        if (!isOver(click.comp_4798(), click.comp_4799())) return false;
        method_25306(click);
        return true;
    }

    @Override
    public boolean method_25406(class_11909 click) {
        return isOver(click.comp_4798(), click.comp_4799());
    }

    public interface class_4241 {
        void onPress(class_4185 button);
    }

    public interface class_7841 {}
}
