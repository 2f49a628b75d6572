/*
 * Adds extra tooltip lines naming the AdvancedItemGroupManager sections an item belongs to. The
 * injection runs inside class_481's method_51454, just before its call to class_7706.method_47335.
 * It takes the tooltip list and an insert index from that method's locals, then writes one
 * translated line per section into the list in place.
 */
package dev.rbn.dismember.mixin.creative_tab;

import com.llamalad7.mixinextras.sugar.Local;

import dev.rbn.dismember.foundation.heartbeat.group.AdvancedItemGroupManager;
import dev.rbn.dismember.foundation.heartbeat.group.ItemGroupSection;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_481;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_481.class)
public abstract class CreativeInventoryScreenMixin {

    @Inject(
            method = "method_51454",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/class_7706;method_47335()Ljava/util/List;")
    )
    private void dismember$getTooltipFromItem(
            class_1799 stack,
            CallbackInfoReturnable<List<class_2561>> cir,
            @Local(ordinal = 1) List<class_2561> tooltip,
            @Local int insertIndex
    ) {
        List<ItemGroupSection> sections = AdvancedItemGroupManager.getSectionsFromItem(stack.method_7909());
        // When the manager returns no sections, the tooltip is left exactly as the original method
        // built it.
        if (!sections.isEmpty()) {
            for (int index = 0; index < sections.size(); index++) {
                // The key is built from the two parts of the section id. For example, parts "x"
                // and "y" give "itemGroup.x.y.title".
                class_2561 text = class_2561.method_43471("itemGroup." + sections.get(index).id().method_12836() + "." + sections.get(index).id().method_12832() + ".title");
                // Inserting at insertIndex + index keeps the section lines together, in the
                // manager's order. With insertIndex 2 and two sections, the lines land at 2 and 3
                // and push the later entries down. Each line is a copy of the text restyled with
                // class_124.field_1078.
                tooltip.add(insertIndex + index, text.method_27661().method_27692(class_124.field_1078));
            }
        }
    }
}
