// Stand-in for Minecraft's ClientPlayerInteractionManager (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_636 {
    private final class_310 client;

    public class_636(class_310 client) {
        this.client = client;
    }

    /** Breaking takes no time here: the block is broken at once in the client world. */
    public boolean method_2902(class_2338 pos, class_2350 side) {
        return client.field_1687 != null && client.field_1687.method_22352(pos, true);
    }
}
