/*
 * Defines the lifepack model: a static layer definition with a Waist root holding a Body box and a
 * tilted pack part, and a model class that looks up those parts once from the baked root. Posing
 * is done by LifepackFeature, which writes to the public Body part.
 */
package dev.rbn.dismember.client.models;

import net.minecraft.class_10042;
import net.minecraft.class_12249;
import net.minecraft.class_5603;
import net.minecraft.class_5605;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;
import net.minecraft.class_583;
import net.minecraft.class_630;

public class LifepackModel extends class_583<class_10042> {
    private final class_630 Waist;
    public final class_630 Body;

    /**
     * The child names Waist and Body must match those created in createBodyLayer, or the lookups
     * won't find the parts.
     */
    public LifepackModel(class_630 root) {
        super(root, class_12249::method_75966);
        this.Waist = root.method_32086("Waist");
        this.Body = Waist.method_32086("Body");
    }

    /**
     * Creates the lifepack model's layer definition.
     *
     * @return the lifepack's layer definition
     */
    public static class_5607 createBodyLayer() {
        class_5609 meshdefinition = new class_5609();
        class_5610 partdefinition = meshdefinition.method_32111();

        // Waist pivots at y 12 and Body at y -12 relative to it, so Body's pivot sits at 0
        // overall: 12 + (-12) = 0.
        class_5610 Waist = partdefinition.method_32117("Waist", class_5606.method_32108(), class_5603.method_32090(0.0F, 12.0F, 0.0F));

        class_5610 Body = Waist.method_32117("Body", class_5606.method_32108().method_32101(0, 0).method_32098(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, new class_5605(0.35F)), class_5603.method_32090(0.0F, -12.0F, 0.0F));

        // The pack pieces hang off Body at (0, 6.5, 3), tilted -0.2182 radians about x; each box
        // uses the texture offset set just before it on the 64x64 sheet.
        Body.method_32117("Body Layer_r1", class_5606.method_32108().method_32101(18, 16).method_32098(-3.0F, -5.7F, -2.7F, 6.0F, 2.0F, 4.0F, new class_5605(0.0F)).method_32101(24, 0).method_32098(-2.0F, -4.7F, 2.3F, 4.0F, 4.0F, 1.0F, new class_5605(0.0F)).method_32101(24, 5).method_32098(-1.0F, -3.7F, 0.3F, 2.0F, 2.0F, 2.0F, new class_5605(0.0F)).method_32101(18, 22).method_32098(-2.0F, -3.7F, -1.7F, 4.0F, 2.0F, 2.0F, new class_5605(0.0F)).method_32101(0, 16).method_32098(-3.0F, -1.7F, -1.7F, 6.0F, 6.0F, 3.0F, new class_5605(0.0F)), class_5603.method_32091(0.0F, 6.5F, 3.0F, -0.2182F, 0.0F, 0.0F));
        return class_5607.method_32110(meshdefinition, 64, 64);
    }


    /**
     * This is left empty; LifepackFeature sets Body's position and rotation itself before each
     * submit.
     */
    @Override
    public void method_2819(class_10042 object) {
    }


}
