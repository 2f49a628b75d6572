// Stand-in for Minecraft's BlockEntityUpdateS2CPacket (host program, not rebuilt): a block entity's position and its update NBT.
package net.minecraft;

public class class_2622 implements class_2596<class_2602> {
    static final class_9145<class_2622> TYPE = new class_9145<>(class_2598.field_11942, class_2960.method_60656("block_entity_data"));

    final class_2338 pos;
    final class_2487 nbt;

    private class_2622(class_2338 pos, class_2487 nbt) {
        this.pos = pos;
        this.nbt = nbt;
    }

    public static class_2622 method_38585(class_2586 blockEntity) {
        return new class_2622(blockEntity.method_11016(), blockEntity.method_16887(class_7923.lookup()));
    }

    @Override
    public class_9145<class_2622> method_65080() {
        return TYPE;
    }
}
