// Stand-in for Minecraft's RenderPipelines (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

import com.mojang.blaze3d.pipeline.RenderPipeline;

public class class_10799 {
    public static final RenderPipeline field_56883 = new RenderPipeline("pipeline/gui_textured");
    public static final RenderPipeline field_59968 = new RenderPipeline("pipeline/gui_textured_premultiplied_alpha");
}
