/*
 * Injects the same hover capture as the container-screen hook into class_490's own method_25394,
 * so the player inventory screen also writes TinkerHandler.hoveredStack each frame. It reads
 * field_2787 as inherited through class_10260 rather than shadowing it.
 */
package dev.rbn.dismember.mixin.client;

import dev.rbn.dismember.client.tinker.TinkerHandler;

import net.minecraft.class_10260;
import net.minecraft.class_1661;
import net.minecraft.class_1723;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_490;
import net.minecraft.class_507;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_490.class)
public abstract class InventoryScreenMixin extends class_10260<class_1723> {
    /**
     * Only needed so this class compiles as a subclass of class_10260.
     */
    public InventoryScreenMixin(class_1723 recipeBookMenu, class_507<?> recipeBookComponent, class_1661 inventory, class_2561 component) {
        super(recipeBookMenu, recipeBookComponent, inventory, component);
    }

    /**
     * HEAD placement stores the hovered stack before the screen draws anything.
     */
    @Inject(method = "method_25394", at = @At("HEAD"))
    private void dismember$setTinker(class_332 guiGraphics, int mouseX, int mouseY, float partialTick, CallbackInfo ci) {
        // No hovered slot, or a slot with no item, yields the empty stack rather than null.
        if (field_2787 != null && field_2787.method_7681())
            TinkerHandler.hoveredStack = field_2787.method_7677();
        else
            TinkerHandler.hoveredStack = class_1799.field_8037;
    }
}
