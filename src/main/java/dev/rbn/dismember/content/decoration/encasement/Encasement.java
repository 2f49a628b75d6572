/*
 * Replaces a clicked block with another block when a player uses a matching block item on it,
 * following a list of EncasementContext rules. construct scans the rules in list order and acts on
 * the first one whose held block and clicked block both match. It places that rule's output block
 * at the clicked position. The new state comes from the output block's own placement logic and
 * then takes every property value it shares with the clicked state. Builder collects rules in the
 * order they are added, which is the order construct checks them.
 */
package dev.rbn.dismember.content.decoration.encasement;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2769;
import net.minecraft.class_3419;
import net.minecraft.class_3965;

public record Encasement(List<EncasementContext> contexts) {
    public class_1269 construct(class_1937 level, class_2338 pos, class_2680 clickedState, class_1657 player, class_1268 hand, class_3965 hitResult) {
        class_1799 stack = player.method_5998(hand);
        // Items that are not block items have no block to compare, so they return the same result
        // as a click that matches no rule.
        if (!(stack.method_7909() instanceof class_1747 blockItem)) return class_1269.field_5811;
        class_2248 usedBlock = blockItem.method_7711();

        for (EncasementContext context : contexts){
            if (context.encaseItem() == usedBlock && clickedState.method_26204() == context.targetBlock()){
                class_1750 placeContext = new class_1750(player, hand, stack, hitResult);
                class_2680 placementState = context.outputBlock().method_9605(placeContext);
                // If the output block's placement logic returns null, its default state is used
                // instead, so a state is always available to place.
                if (placementState == null) placementState = context.outputBlock().method_9564();

                placementState = copyMatchingProperties(clickedState, placementState);
                // Flag 3 both notifies neighbours and sends the change to clients.
                level.method_8652(pos, placementState, 3);
                level.method_31595(pos, placementState);
                // The sound comes from the new state's sound type, so it matches the output block
                // and not the clicked one.
                level.method_8396(player, pos, placementState.method_26231().method_10598(), class_3419.field_15245, 1f, 1f);

                return class_1269.field_5812;
            }
        }
        return class_1269.field_5811;
    }

    // Carries over every property the output state shares with the clicked state
    private static class_2680 copyMatchingProperties(class_2680 from, class_2680 to) {
        for (class_2769<?> property : from.method_28501()) {
            // Values copied here overwrite whatever the placement logic chose for the same
            // property, so the clicked block's properties win.
            if (to.method_28498(property)) {
                to = copyProperty(from, to, property);
            }
        }
        return to;
    }

    private static <T extends Comparable<T>> class_2680 copyProperty(
        class_2680 from, class_2680 to, class_2769<T> property
    ) {
        // The type parameter ties the value read from the clicked state to the property it is
        // written under, which a wildcard property on its own cannot do.
        return to.method_11657(property, from.method_11654(property));
    }

    public static class Builder {
        private final List<EncasementContext> contexts = new ArrayList<>();

        public Builder add(EncasementContext context) {
            contexts.add(context);
            return this;
        }

        public Encasement build() {
            return new Encasement(contexts);
        }

        public List<EncasementContext> getContexts() {
            return contexts;
        }
    }
}
