/*
 * Replaces how class_1761 fills its two item collections when it is a group registered in
 * AdvancedItemGroupManager.GROUPS. method_47306 is wrapped entirely. For a registered group,
 * processItems feeds a new display list and search set, which replace the shadowed fields, and the
 * original method is skipped. Any other group runs the original unchanged.
 */
package dev.rbn.dismember.mixin.creative_tab;

import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;

import dev.rbn.dismember.foundation.heartbeat.group.AdvancedItemGroup;
import dev.rbn.dismember.foundation.heartbeat.group.AdvancedItemGroupManager;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import net.minecraft.class_1761;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(class_1761.class)
public abstract class ItemGroupMixin {

    @Shadow
    private Collection<class_1799> field_40859;

    @Shadow
    private Set<class_1799> field_40860;

    @WrapMethod(
            method = "method_47306"
    )
    private void dismember$updateEntries(class_1761.class_8128 itemDisplayParameters, Operation<Void> original) {
        class_1761 self = ((class_1761) (Object) this);
        // The first registered group whose getGroup() is this very instance is used; the loop ends
        // as soon as it is handled.
        for (AdvancedItemGroup group : AdvancedItemGroupManager.GROUPS) {
            if (group.getGroup() == self) {
                List<class_1799> displayItems = new LinkedList<>();
                // The LinkedHashSet keeps arrival order but drops stacks equal to one already
                // added. The LinkedList display collection keeps every item it is given.
                Set<class_1799> searchItems = new LinkedHashSet<>();
                AdvancedItemGroupManager.processItems(group, displayItems::add, searchItems::add);
                // Both fields receive fresh collections rather than being cleared, so earlier
                // contents are discarded.
                field_40859 = displayItems;
                field_40860 = searchItems;
                // Returning here means original.call never runs for registered groups.
                return;
            }
        }
        original.call(itemDisplayParameters);
    }
}
