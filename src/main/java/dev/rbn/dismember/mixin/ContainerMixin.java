/*
 * Gives each class_1263 default IHaveStorage behaviour by walking its indices from 0 up to
 * method_5439() in order. dismember$canInsert and dismember$take apply the Filter, and a Filter
 * with an empty item list lets everything through. dismember$insert ignores the filter. After each
 * stack change the code calls method_5431 and, when the object is also a SmartBlockEntity, sync(),
 * so both run once for every index that changes. The pos, state and level arguments are not read.
 */
package dev.rbn.dismember.mixin;

import dev.rbn.dismember.content.logistics.filter.Filter;
import dev.rbn.dismember.content.logistics.funnel.IHaveStorage;
import dev.rbn.dismember.foundation.block_entity.SmartBlockEntity;

import net.minecraft.class_1263;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_1263.class)
public interface ContainerMixin extends IHaveStorage {
    @Override
    default boolean dismember$canInsert(class_1799 stack, class_2338 pos, class_2680 state, class_1937 level, Filter filter) {
        var inv = (class_1263) this;
        for (int i = 0; i < inv.method_5439(); i++) {
            var slotStack = inv.method_5438(i);
            if (inv.method_5437(i, stack)) {
                var contains = false;
                // The filter matches when any holder's comp_349() equals the incoming stack's
                // method_7909(), and the scan stops at the first match.
                for (var holder : filter.items()) {
                    if (holder.comp_349().equals(stack.method_7909())) {
                        contains = true;
                        break;
                    }
                }
                if (filter.items().isEmpty() || contains) {
                    if (slotStack.method_7960()) return true;
                    if (class_1799.method_31577(slotStack, stack) && slotStack.method_7947() < slotStack.method_7914())
                        return true;
                }
            }
        }
        return false;
    }

    @Override
    default @Nullable class_1799 dismember$take(class_2338 pos, class_2680 state, class_1937 level, Filter filter) {
        var inv = (class_1263) this;
        for (int i = 0; i < inv.method_5439(); i++) {
            var slotStack = inv.method_5438(i);
            if (!slotStack.method_7960()) {
                var contains = false;
                for (var holder : filter.items()) {
                    if (holder.comp_349().equals(slotStack.method_7909())) {
                        contains = true;
                        break;
                    }
                }
                if (filter.items().isEmpty() || contains) {
                    var taken = slotStack.method_7972();
                    slotStack.method_7939(0);
                    inv.method_5431();
                    if (inv instanceof SmartBlockEntity smartBlockEntity) {
                        smartBlockEntity.sync();
                    }
                    return taken;
                }
            }
        }
        return null;
    }

    @Override
    default void dismember$insert(class_1799 stack, class_2338 pos, class_2680 state, class_1937 level) {
        var inv = (class_1263) this;
        for (int i = 0; i < inv.method_5439(); i++) {
            var slotStack = inv.method_5438(i);
            if (stack.method_7960()) break;
            if (inv.method_5437(i, stack)) {
                if (slotStack.method_7960()) {
                    // An empty valid slot takes up to one max stack of the remainder; anything
                    // left goes on to the next slots.
                    inv.method_5447(i, stack.method_7971(stack.method_7914()));
                    inv.method_5431();
                    if (inv instanceof SmartBlockEntity smartBlockEntity) {
                        smartBlockEntity.sync();
                    }
                    continue;
                }
                if (class_1799.method_31577(slotStack, stack)) {
                    // With stack.method_7947() at 10 and the slot at 60 against a method_7914() of
                    // 64, moved is min(10, 4) = 4. A slot whose method_7947 equals its method_7914
                    // gives 0, which the next check skips.
                    var moved = Math.min(stack.method_7947(), slotStack.method_7914() - slotStack.method_7947());
                    if (moved > 0) {
                        slotStack.method_7933(moved);
                        stack.method_7934(moved);
                        inv.method_5431();
                        if (inv instanceof SmartBlockEntity smartBlockEntity) {
                            smartBlockEntity.sync();
                        }
                    }
                }
            }
        }
    }
}
