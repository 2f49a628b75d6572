// Stand-in for Minecraft's ItemUsage (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_5328 {
    /** Starts using the held item; it is then ticked (usageTick) until its use time runs out or use is cleared. */
    public static class_1269 method_29282(class_1937 world, class_1657 player, class_1268 hand) {
        player.setCurrentHand(hand);
        return class_1269.field_21466;
    }
}
