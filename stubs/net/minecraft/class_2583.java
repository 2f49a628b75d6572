// Stand-in for Minecraft's Style (host program, not rebuilt): a text's color and formattings.
package net.minecraft;

import java.util.EnumSet;
import java.util.Set;

public final class class_2583 {
    static final class_2583 EMPTY = new class_2583(null, EnumSet.noneOf(class_124.class));

    final Integer color;
    final Set<class_124> formattings;

    private class_2583(Integer color, Set<class_124> formattings) {
        this.color = color;
        this.formattings = formattings;
    }

    class_2583 withColor(int color) {
        return new class_2583(color, formattings);
    }

    class_2583 withFormatting(class_124 formatting) {
        Set<class_124> set = EnumSet.noneOf(class_124.class);
        set.addAll(formattings);
        set.add(formatting);
        return new class_2583(formatting.color != null ? formatting.color : color, set);
    }

    /**
     * Formattings are only ever added here, so a child cannot switch off a formatting its parent
     * has, while Minecraft's Style keeps an explicit false that overrides the parent.
     */
    class_2583 fill(class_2583 parent) {
        Set<class_124> set = EnumSet.noneOf(class_124.class);
        set.addAll(parent.formattings);
        set.addAll(formattings);
        return new class_2583(color != null ? color : parent.color, set);
    }
}
