// Stand-in for Minecraft's ItemModelManager (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

/** Models are not baked here, so updating a render state leaves it as it is. */
public class class_10442 {
    public void method_65598(class_10444 renderState, class_1799 stack, class_811 displayContext,
                             @Nullable class_1937 world, @Nullable class_1309 entity, int seed) {
    }
}
