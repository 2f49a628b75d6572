// Stand-in for Minecraft's BlockEntityRenderer (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

public interface class_827<T extends class_2586, S extends class_11954> {
    S method_74335();

    // Copies what every block entity state carries. The stand-in world keeps no light levels, so every
    // position is fully lit (block 15, sky 15).
    default void method_74331(T blockEntity, S state, float tickDelta, class_243 cameraPos, class_11683.class_11792 crumblingOverlay) {
        state.field_62673 = blockEntity.method_11016();
        state.field_62674 = blockEntity.method_11010();
        state.field_62676 = 0xF000F0;
        state.field_62677 = crumblingOverlay;
    }

    void method_3569(S state, class_4587 matrices, class_11659 queue, class_12075 camera);

    // Within 64 blocks of the camera, measured from the block centre.
    default boolean method_33892(T blockEntity, class_243 cameraPos) {
        class_2338 pos = blockEntity.method_11016();
        double dx = pos.method_10263() + 0.5 - cameraPos.field_1352;
        double dy = pos.method_10264() + 0.5 - cameraPos.field_1351;
        double dz = pos.method_10260() + 0.5 - cameraPos.field_1350;
        return dx * dx + dy * dy + dz * dz < 64.0 * 64.0;
    }
}
