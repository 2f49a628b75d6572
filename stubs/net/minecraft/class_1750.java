// Stand-in for Minecraft's ItemPlacementContext (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

/** Where a block would be placed: the clicked block if it can be replaced, else the block next to the clicked face. */
public class class_1750 extends class_1838 {
    private boolean replaceClicked = true;

    public class_1750(class_1657 player, class_1268 hand, class_1799 stack, class_3965 hit) {
        this(player.method_73183(), player, hand, stack, hit);
    }

    public class_1750(class_1838 context) {
        this(context.method_8045(), context.method_8036(), context.method_20287(), context.method_8041(), context.hit());
    }

    private class_1750(class_1937 world, class_1657 player, class_1268 hand, class_1799 stack, class_3965 hit) {
        super(world, player, hand, stack, hit);
        this.replaceClicked = world.method_8320(hit.method_17777()).method_26166(this);
    }

    @Override
    public class_2338 method_8037() {
        class_2338 clicked = super.method_8037();
        return replaceClicked ? clicked : clicked.method_10093(method_8038());
    }

    /** Up or down when the player looks steeply, else the horizontal facing. */
    public class_2350 method_7715() {
        class_1657 player = method_8036();
        if (player != null && player.method_61414(1.0F) < -45.0F) return class_2350.field_11036;
        if (player != null && player.method_61414(1.0F) > 45.0F) return class_2350.field_11033;
        return method_8042();
    }
}
