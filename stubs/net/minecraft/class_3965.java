// Stand-in for Minecraft's BlockHitResult (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

public class class_3965 extends class_239 {
    private final class_2350 side;
    private final class_2338 blockPos;
    private final boolean insideBlock;

    public class_3965(class_243 pos, class_2350 side, class_2338 blockPos, boolean insideBlock, boolean againstWorldBorder) {
        super(pos);
        this.side = side;
        this.blockPos = blockPos;
        this.insideBlock = insideBlock;
    }

    public class_2338 method_17777() {
        return blockPos;
    }

    public class_2350 method_17780() {
        return side;
    }

    /**
     * Never a miss here, unlike Minecraft.
     */
    @Override
    public class_240 method_17783() {
        return class_240.field_1332;
    }
}
