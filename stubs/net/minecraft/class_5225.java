// Stand-in for Minecraft's TextHandler (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_5225 {
    private final class_5231 field_24216;

    public class_5225(class_5231 widthRetriever) {
        this.field_24216 = widthRetriever;
    }

    public interface class_5231 {}
}
