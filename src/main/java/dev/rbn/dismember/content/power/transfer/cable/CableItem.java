/*
 * Cable item whose use on a block is redirected to CableInteraction only when the level is the
 * client level and the block is a BloodshotLinkBlock; in that case it returns field_5812. Every
 * other use, including every server-side use, falls back to the base item behaviour, so links are
 * made only through the client payload.
 */
package dev.rbn.dismember.content.power.transfer.cable;

import dev.rbn.dismember.content.power.transfer.link.BloodshotLinkBlock;

import net.minecraft.class_1269;
import net.minecraft.class_1792;
import net.minecraft.class_1838;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_638;

import org.jspecify.annotations.NonNull;

public class CableItem extends class_1792 {
    public CableItem(class_1792.class_1793 properties) {
        super(properties);
    }

    @Override
    public @NonNull class_1269 method_7884(@NonNull class_1838 useOnContext) {
         class_2338 pos = useOnContext.method_8037();
         class_2680 state = useOnContext.method_8045().method_8320(pos);

         if (useOnContext.method_8045() instanceof class_638 clientLevel) {
             if (state.method_26204() instanceof BloodshotLinkBlock) {
                 CableInteraction.interactWithLink(pos, clientLevel);

                 return class_1269.field_5812;
             }
         }

        return super.method_7884(useOnContext);
    }
}
