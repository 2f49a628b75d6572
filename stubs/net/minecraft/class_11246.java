// Stand-in for Minecraft's GuiRenderState (host program, not rebuilt): only the members this mod calls.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Keeps the elements handed to it for the frame. */
public class class_11246 {
    public final List<class_11256> specialElements = new ArrayList<>();
    public final List<class_11241> simpleElements = new ArrayList<>();

    public void method_70922(class_11256 element) {
        specialElements.add(element);
    }

    public void method_71996(class_11241 element) {
        simpleElements.add(element);
    }
}
