// Stand-in for Minecraft's DiffuseLighting (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

import org.joml.Vector3f;

public class class_308 {
    // Nothing is drawn, so the light directions are not kept.
    public void method_71034(class_11274 type) {
    }

    public void method_71035(class_11274 type, Vector3f light0, Vector3f light1) {
    }

    public void method_71036(boolean darkened) {
    }

    public enum class_11274 {
        field_60025
    }
}
