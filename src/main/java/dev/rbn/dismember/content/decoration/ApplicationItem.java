/*
 * Converts a block of one configured type into another when this item is used on it. The
 * conversion happens only on a server-side level: it replaces the block, plays effects, takes one
 * item from the stack and grants the optional advancement. On the client side the method only
 * reports whether the clicked block matched.
 */
package dev.rbn.dismember.content.decoration;

import dev.rbn.dismember.Dismember;
import dev.rbn.dismember.index.AllSounds;

import net.minecraft.class_1269;
import net.minecraft.class_1792;
import net.minecraft.class_1838;
import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3419;

import org.jspecify.annotations.NonNull;
import org.jspecify.annotations.Nullable;

/**
 * Item used to convert one block into another when used on it.
 * The input and output block types are given via the constructor.
 */
public class ApplicationItem extends class_1792 {
    /**
     * Compared by block identity only, so every state of this block qualifies.
     */
    private final class_2248 targetBlock;
    private final class_2248 resultBlock;
    /**
     * May be null and is passed unchanged to Dismember.grantAdvancement together with the using
     * player.
     */
    private final @Nullable class_2960 advancementId;

    public ApplicationItem(class_1792.class_1793 properties, class_2248 targetBlock, class_2248 resultBlock, @Nullable class_2960 advancementId) {
        super(properties);
        this.targetBlock = targetBlock;
        this.resultBlock = resultBlock;
        this.advancementId = advancementId;
    }

    @Override
    public @NonNull class_1269 method_7884(class_1838 useOnContext) {
        // Both checks must hold, so on a client-side level nothing is changed even when the block
        // matches.
        if (useOnContext.method_8045().method_8320(useOnContext.method_8037()).method_26204().equals(this.targetBlock)
                && useOnContext.method_8045() instanceof class_3218 serverLevel) {
            useOnContext.method_8045().method_8652(useOnContext.method_8037(), this.resultBlock.method_9564(), 3);
            serverLevel.method_20290(2001, useOnContext.method_8037(), class_2248.method_9507(this.resultBlock.method_9564()));
            // Takes exactly one item from the used stack, after the block has been replaced.
            useOnContext.method_8041().method_7934(1);
            // The pitch is 0.9 plus a random float times 0.2; a float of 0.5 gives a pitch of 1.0.
            useOnContext.method_8045().method_8396(null, useOnContext.method_8037(), AllSounds.HEAT_BLOCK, class_3419.field_15245, 1.0f, 0.9f + useOnContext.method_8045().field_9229.method_43057() * 0.2f);
            Dismember.grantAdvancement(useOnContext.method_8036(), advancementId, "in_code");
            return class_1269.field_5812;
        }
        // Reached on the client side or when the block does not match. A match returns the same
        // value as the conversion branch, and a mismatch returns the other result.
        return useOnContext.method_8045().method_8320(useOnContext.method_8037()).method_26204().equals(targetBlock)
                ? class_1269.field_5812
                : class_1269.field_5811;
    }

}
