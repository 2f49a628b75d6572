// Stand-in for Minecraft's SpecialGuiElementRenderer (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

public abstract class class_11239<T extends class_11256> {
    protected final class_4597.class_4598 vertexConsumers;
    protected final class_11278 field_60042 = new class_11278(-1000, 1000);

    protected class_11239(class_4597.class_4598 vertexConsumers) {
        this.vertexConsumers = vertexConsumers;
    }

    public abstract Class<T> method_70903();

    /**
     * Ignores gui and scale, unlike Minecraft's.
     */
    public void method_70913(T state, class_11246 gui, int windowScaleFactor) {
        method_70905(state, new class_4587());
    }

    protected abstract void method_70905(T state, class_4587 matrices);

    protected abstract String method_70906();
}
