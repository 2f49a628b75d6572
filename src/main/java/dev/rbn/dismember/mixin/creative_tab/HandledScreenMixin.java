/*
 * Draws AdvancedItemGroupManager banners on class_465 screens. The injection sits just before
 * method_25394 calls method_71083, so the banners are drawn before whatever that call draws. Work
 * is done only for class_481 screens, and only for registered groups matching the screen's
 * selected group.
 */
package dev.rbn.dismember.mixin.creative_tab;

import dev.rbn.dismember.foundation.heartbeat.group.AdvancedItemGroupManager;

import net.minecraft.class_332;
import net.minecraft.class_465;
import net.minecraft.class_481;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_465.class)
public abstract class HandledScreenMixin {

    @SuppressWarnings({"UnresolvedMixinReference"})
    @Inject(
            method = "method_25394",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/class_465;method_71083(Lnet/minecraft/class_332;II)V"
            )
    )
    private void dismember$beforeHeldItems(class_332 context, int mouseX, int mouseY, float deltaTicks, CallbackInfo ci) {
        // The mixin applies to every class_465. The pattern check limits the work to class_481
        // instances and gives a typed reference for the later calls.
        if (((Object) this) instanceof class_481 screen) {
            AdvancedItemGroupManager.GROUPS.forEach(group -> {
                // Groups are matched by reference to the selected group, and every matching entry
                // in GROUPS is rendered, not just the first.
                if (group.getGroup() == screen.getSelectedItemGroup()) {
                    AdvancedItemGroupManager.renderBanners(group, screen, context, mouseX, mouseY);
                }
            });
        }
    }
}
