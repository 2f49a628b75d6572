/*
 * An item that carries a Filter as a data component. The filter grows when another item is clicked
 * onto it in an inventory, and the list appears in its tooltip. Every stack starts with the empty
 * filter as its default. Each addition replaces the component with a fresh Filter rather than
 * editing the current one.
 */
package dev.rbn.dismember.content.logistics.filter;

import dev.rbn.dismember.Dismember;
import dev.rbn.dismember.index.AllComponents;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1657;
import net.minecraft.class_1735;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_5536;
import net.minecraft.class_5630;
import net.minecraft.class_6880;

import org.jspecify.annotations.NonNull;

public class FilterItem extends class_1792 {

    public FilterItem(class_1792.class_1793 properties) {
        // Setting EMPTY as the default means the component is present from creation; the null
        // checks below cover stacks where it was removed.
        super(properties.method_57349(AllComponents.FILTER, Filter.EMPTY));
    }

    public boolean method_31566(@NonNull class_1799 itemStack, @NonNull class_1799 otherStack, @NonNull class_1735 slot, @NonNull class_5536 clickAction, @NonNull class_1657 player, @NonNull class_5630 slotAccess) {
        // Only this one click action edits the filter; any other returns false and leaves the
        // click to normal inventory handling.
        if (clickAction == class_5536.field_27014) {
            final Filter currentFilter = itemStack.method_58694(AllComponents.FILTER);
            if (currentFilter == null || otherStack.method_7960() || otherStack.method_31574(class_1802.field_8162)) {
                return false;
            }
            final class_6880<class_1792> holder = otherStack.method_41409();
            // Duplicates are refused by holder equality, so clicking stone onto a filter that
            // already lists stone changes nothing and returns false.
            if (holder.comp_349() == class_1802.field_8162 || currentFilter.items().contains(holder)) {
                return false;
            }
            // The list is copied before adding because the default value is the shared EMPTY
            // instance, and adding in place would alter it for every stack and funnel. Example: a
            // filter of [stone] plus dirt stores a new Filter of [stone, dirt].
            List<class_6880<class_1792>> items = new ArrayList<>(currentFilter.items());
            items.add(holder);
            final Filter newFilter = new Filter(items);
            itemStack.method_57379(AllComponents.FILTER, newFilter);
            // The advancement is granted on each successful addition.
            Dismember.grantAdvancement(player, class_2960.method_60655("dismember", "selectiveprocessing"), "in_code");
            return true;
        }
        return false;
    }

    @Override
    public void method_67187(@NonNull class_1799 itemStack, class_1792.@NonNull class_9635 tooltipContext, @NonNull class_10712 tooltipDisplay, @NonNull Consumer<class_2561> consumer, @NonNull class_1836 tooltipFlag) {
        final Filter currentFilter = itemStack.method_58694(AllComponents.FILTER);
        if (currentFilter != null) {
            for (final class_6880<class_1792> item : currentFilter.items()) {
                // One tooltip line per filtered item in list order: a dash, then the item's
                // translated name, each styled separately.
                consumer.accept(class_2561.method_43470("- ").method_10852(class_2561.method_43471(item.comp_349().method_7876()).method_27692(class_124.field_1080)).method_27692(class_124.field_1063));
            }
        }
    }

}
