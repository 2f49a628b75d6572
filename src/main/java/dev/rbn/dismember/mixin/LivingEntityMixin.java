/*
 * Targets class_1309 as a mixin but adds no members or injections.
 */
package dev.rbn.dismember.mixin;

import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_1309.class)
public abstract class LivingEntityMixin {
}
