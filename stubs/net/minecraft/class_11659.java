// Stand-in for Minecraft's OrderedRenderCommandQueue (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

// Takes what renderers submit; the submit methods are Minecraft's RenderCommandQueue's (class_11785).
public interface class_11659 {
    void method_73483(class_4587 matrices, class_1921 layer, class_11660 custom);

    <S> void method_73489(class_3879<? super S> model, S state, class_4587 matrices, class_1921 layer, int light, int overlay,
            int outlineColor, class_11683.class_11792 crumblingOverlay);

    <S> void method_73490(class_3879<? super S> model, S state, class_4587 matrices, class_1921 layer, int light, int overlay,
            int tintColor, class_1058 sprite, int outlineColor, class_11683.class_11792 crumblingOverlay);

    @FunctionalInterface
    interface class_11660 {
        void render(class_4587.class_4665 matrices, class_4588 vertexConsumer);
    }
}
