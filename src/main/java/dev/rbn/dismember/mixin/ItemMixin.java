/*
 * Lets an ApplicationRecipe replace a block when class_1792.method_7884 is used on a class_3218
 * level. The recipe input pairs the state at method_8037() with the player's method_5998(hand)
 * stack. On a match, the position gets the recipe's output block and the vanilla method is skipped
 * with field_5812. With no player, another level type or no match, the original method runs
 * untouched.
 */
package dev.rbn.dismember.mixin;

import dev.rbn.dismember.foundation.recipe.sets.ApplicationRecipe;

import net.minecraft.class_1269;
import net.minecraft.class_1750;
import net.minecraft.class_1792;
import net.minecraft.class_1838;
import net.minecraft.class_2248;
import net.minecraft.class_3218;
import net.minecraft.class_3419;
import net.minecraft.class_3965;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1792.class)
public abstract class ItemMixin {
    @Inject(method = "method_7884", at = @At("HEAD"), cancellable = true)
    private void dismember$applicationItem(class_1838 useOnContext, CallbackInfoReturnable<class_1269> cir) {
        var level = useOnContext.method_8045();
        var state = level.method_8320(useOnContext.method_8037());
        var player = useOnContext.method_8036();
        var hand = useOnContext.method_20287();
        var item = useOnContext.method_8041();
        var pos = useOnContext.method_8037();
        if (player == null) return;
        if (level instanceof class_3218 serverLevel) {
            // for applications
            var recipe = serverLevel.method_64577().method_8132(
                    ApplicationRecipe.Type.INSTANCE,
                    new ApplicationRecipe.ApplicationRecipeInput(state, player.method_5998(hand)), serverLevel
            );
            if (recipe.isPresent()) {
                var outputBlock = recipe.get().comp_1933().getOutputBlock().comp_349();
                // The output block's method_9605 gets a new class_1750 whose class_3965 is built
                // from the use context's hit values. When it returns null, the block's
                // method_9564() state is used instead.
                var newState = outputBlock.method_9564().method_26204().method_9605(new class_1750(player, hand, item, new class_3965(useOnContext.method_17698(), useOnContext.method_8038(), useOnContext.method_8037(), false, false)));
                if (newState == null) newState = outputBlock.method_9564();
                // The stack from method_8041 shrinks by one. A sound from the new state plays at
                // volume and pitch 1.0, method_8652 sets the state with flag 3, and then
                // method_8444 sends event 2001 with the new state's id.
                item.method_7934(1);
                serverLevel.method_8396(null, pos, newState.method_26231().method_10595(), class_3419.field_15245, 1.0f, 1.0f);
                level.method_8652(pos, newState, 3);
                level.method_8444(null, 2001, pos, class_2248.method_9507(newState));
                player.method_23667(hand, true);
                // In Mixin, setReturnValue on a cancellable callback already cancels, so the
                // target's body is skipped and field_5812 is returned.
                cir.setReturnValue(class_1269.field_5812);
                cir.cancel();
            }
        }
    }
}
