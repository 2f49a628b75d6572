// Stand-in for Minecraft's TexturedQuadGuiElementRenderState (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

import com.mojang.blaze3d.pipeline.RenderPipeline;
import org.jetbrains.annotations.Nullable;
import org.joml.Matrix3x2f;

public record class_11241(RenderPipeline pipeline, class_11231 textureSetup, Matrix3x2f pose,
                          int x1, int y1, int x2, int y2, float u1, float u2, float v1, float v2, int color,
                          @Nullable class_8030 scissorArea, @Nullable class_8030 bounds) {}
