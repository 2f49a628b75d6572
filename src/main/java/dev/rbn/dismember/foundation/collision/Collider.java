/*
 * Collects class_238 boxes in insertion order; getBoxes hands back the live list itself, so
 * callers can change it.
 */
package dev.rbn.dismember.foundation.collision;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_238;

public class Collider {
    private final List<class_238> boxes = new ArrayList<>();

    public void addBox(class_238 box) {
        boxes.add(box);
    }

    public List<class_238> getBoxes() {
        return boxes;
    }
}
