// Stand-in for Minecraft's SpecialGuiElementRenderState (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

import org.jetbrains.annotations.Nullable;
import org.joml.Matrix3x2f;

public interface class_11256 {
    int comp_4122();

    int comp_4123();

    int comp_4124();

    int comp_4125();

    float comp_4133();

    @Nullable class_8030 comp_4128();

    @Nullable class_8030 comp_4274();

    default Matrix3x2f method_72127() {
        return new Matrix3x2f();
    }
}
