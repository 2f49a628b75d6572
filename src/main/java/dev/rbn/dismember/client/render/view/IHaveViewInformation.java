/*
 * Implemented by blocks that feed the crosshair info panel. ViewHandler asks each tick for text
 * lines and an optional item to draw.
 */
package dev.rbn.dismember.client.render.view;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_3965;
import net.minecraft.class_638;
import net.minecraft.class_746;

import org.jetbrains.annotations.Nullable;

public interface IHaveViewInformation {

    List<class_2561> text(class_3965 result, class_638 world, class_746 player);

    /**
     * Null means no item is drawn in the panel.
     */
    @Nullable class_1799 drawable(class_3965 result, class_638 level, class_746 player);

}
