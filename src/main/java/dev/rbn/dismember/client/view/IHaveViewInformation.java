/*
 * Implemented by the objects ViewHandler finds on the targeted block state; both methods are
 * called each tick. Empty text hides the panel, and a null block means no item icon is drawn.
 */
package dev.rbn.dismember.client.view;

import java.util.List;

import net.minecraft.class_2248;
import net.minecraft.class_2561;
import net.minecraft.class_3965;
import net.minecraft.class_638;
import net.minecraft.class_746;

import org.jetbrains.annotations.Nullable;

public interface IHaveViewInformation {
    List<class_2561> text(class_3965 hitResult, class_638 world, class_746 player);
    @Nullable class_2248 drawableBlock(class_3965 hitResult, class_638 world, class_746 player);
}
