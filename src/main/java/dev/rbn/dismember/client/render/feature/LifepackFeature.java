/*
 * A render layer that draws the lifepack when the render state's WEARING flag is true. Each frame
 * it copies the parent model's body part position and rotation onto the lifepack's Body, then
 * submits the lifepack with its own texture inside a pushed pose.
 */
package dev.rbn.dismember.client.render.feature;

import dev.rbn.dismember.client.DismemberClient;
import dev.rbn.dismember.client.models.LifepackModel;

import net.fabricmc.fabric.api.client.rendering.v1.RenderStateDataKey;
import net.minecraft.class_10055;
import net.minecraft.class_11659;
import net.minecraft.class_12249;
import net.minecraft.class_2960;
import net.minecraft.class_3883;
import net.minecraft.class_3887;
import net.minecraft.class_4587;
import net.minecraft.class_4608;
import net.minecraft.class_5617;
import net.minecraft.class_591;

import org.jspecify.annotations.NonNull;

public class LifepackFeature extends class_3887<class_10055, class_591> {
    /**
     * Read with a default of false, so the lifepack is drawn only where something stores true
     * under this key.
     */
    public static final RenderStateDataKey<Boolean> WEARING = RenderStateDataKey.create();

    private final LifepackModel lifepack;

    public LifepackFeature(class_3883<class_10055, class_591> renderLayerParent, class_5617.class_5618 loader) {
        super(renderLayerParent);
        this.lifepack = new LifepackModel(loader.method_32167(DismemberClient.LIFEPACK));
    }

    @Override
    public void method_4199(@NonNull class_4587 poseStack, @NonNull class_11659 submitNodeCollector, int light,
                            class_10055 entityRenderState, float partialTick, float ageInTicks) {
        if (!entityRenderState.getDataOrDefault(WEARING, false)) return;

        poseStack.method_22903();

        lifepack.method_63514();
        // Subtracting 12 offsets the Waist's +12 pivot: a parent body y of 0 gives Body -12, which
        // the Waist brings back to 0.
        lifepack.Body.method_2851(method_17165().field_3391.field_3657,
                method_17165().field_3391.field_3656 - 12, method_17165().field_3391.field_3655);
        // The three rotation fields are copied one to one, so the pack turns with the parent body.
        lifepack.Body.field_3654 = method_17165().field_3391.field_3654;
        lifepack.Body.field_3675 = method_17165().field_3391.field_3675;
        lifepack.Body.field_3674 = method_17165().field_3391.field_3674;

        // The texture is wrapped by the same render type factory the model constructor passes to
        // its superclass.
        submitNodeCollector.method_73489(
                lifepack, entityRenderState, poseStack, class_12249.method_75966(class_2960.method_60655("dismember", "textures/entity/armor/lifepack.png")),
                entityRenderState.field_61820, class_4608.field_21444, entityRenderState.field_61821,
                null
        );

        poseStack.method_22909();
    }
}
