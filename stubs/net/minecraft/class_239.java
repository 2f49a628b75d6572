// Stand-in for Minecraft's HitResult (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

public abstract class class_239 {
    protected final class_243 pos;

    protected class_239(class_243 pos) {
        this.pos = pos;
    }

    public class_243 method_17784() {
        return pos;
    }

    public abstract class_240 method_17783();

    /**
     * One constant only; Minecraft's has three.
     */
    public enum class_240 {
        field_1332
    }
}
