// Stand-in for Minecraft's BlockItem (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

/** An item that places its block. */
public class class_1747 extends class_1792 {
    private final class_2248 block;

    public class_1747(class_2248 block, class_1793 settings) {
        super(settings);
        this.block = block;
    }

    public class_2248 method_7711() {
        return block;
    }

    /** Places the block where the placement context points, then runs postPlacement and the block's onPlaced. */
    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1750 placement = new class_1750(context);
        class_2680 state = block.method_9605(placement);
        if (state == null) return class_1269.field_5811;
        class_2338 pos = placement.method_8037();
        class_1937 world = placement.method_8045();
        class_1799 stack = placement.method_8041();
        // No place sound or game event follows here, unlike Minecraft's BlockItem.
        if (!world.method_8652(pos, state, 11)) return class_1269.field_5811;
        method_7710(pos, world, placement.method_8036(), stack, state);
        block.method_9567(world, pos, state, placement.method_8036(), stack);
        if (placement.method_8036() == null || !placement.method_8036().method_68878()) stack.method_7934(1);
        return class_1269.field_5812;
    }

    /** Block-entity data carried by the stack would be written here; stacks in this host carry none. */
    protected boolean method_7710(class_2338 pos, class_1937 world, class_1657 player, class_1799 stack, class_2680 state) {
        return false;
    }
}
