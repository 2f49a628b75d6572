/*
 * Gives player renderers a LifepackFeature layer at construction, and each time render state is
 * extracted it stores in that state whether the avatar's chest slot (class_1304.field_6174) holds
 * a LifepackItem. The feature can then read the LifepackFeature.WEARING flag from the state alone,
 * without the entity.
 */
package dev.rbn.dismember.mixin.client;

import dev.rbn.dismember.client.render.feature.LifepackFeature;
import dev.rbn.dismember.content.logistics.lifepack.LifepackItem;

import net.minecraft.class_10017;
import net.minecraft.class_10042;
import net.minecraft.class_10055;
import net.minecraft.class_1007;
import net.minecraft.class_11890;
import net.minecraft.class_11901;
import net.minecraft.class_1304;
import net.minecraft.class_5617;
import net.minecraft.class_591;
import net.minecraft.class_922;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1007.class)
public abstract class PlayerEntityRendererMixin<AvatarlikeEntity extends class_11890 & class_11901> extends class_922<AvatarlikeEntity, class_10055, class_591> {
    /**
     * Only needed so this class compiles as a subclass of class_922.
     */
    public PlayerEntityRendererMixin(class_5617.class_5618 context, class_591 entityModel, float shadowRadius) {
        super(context, entityModel, shadowRadius);
    }

    /**
     * TAIL placement adds the layer after all those the vanilla constructor registers.
     */
    @Inject(method = "<init>", at = @At("TAIL"))
    private void dismember$init(class_5617.class_5618 context, boolean slim, CallbackInfo ci) {
        this.method_4046(new LifepackFeature(this, context));
    }

    /**
     * TAIL placement runs after vanilla has filled the render state for this frame.
     */
    @Inject(method = "method_62604", at = @At("TAIL"))
    private void createDataKeys(AvatarlikeEntity avatar, class_10055 avatarRenderState, float tickDelta, CallbackInfo ci) {
        // The flag is recomputed on every extraction, so removing the item clears it on the next
        // one.
        avatarRenderState.setData(LifepackFeature.WEARING, avatar.method_6118(class_1304.field_6174).method_7909() instanceof LifepackItem);
    }

    // Routes the generic render-state overload to the living-entity one
    protected float method_55831(class_10017 renderState) {
        // A state that is not a class_10042 would throw ClassCastException here.
        return super.method_55832((class_10042) renderState);
    }
}
