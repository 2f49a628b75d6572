/*
 * Exposes two int fields of class_465 through Mixin accessors, so code outside that class can read
 * them as getX and getY.
 */
package dev.rbn.dismember.mixin.creative_tab;

import net.minecraft.class_465;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_465.class)
public interface CreativeInventoryScreenAccessor {

    @Accessor("field_2776")
    int getX();

    @Accessor("field_2800")
    int getY();
}
