/*
 * Renders DebugMechanismEntity with the base MechanismEntityRenderer, using a plain MechanismState
 * created fresh by method_55269.
 */
package dev.rbn.dismember.content.mechanism.base;

import net.minecraft.class_5617;

public class DebugMechanismRenderer extends MechanismEntityRenderer<DebugMechanismEntity, MechanismEntityRenderer.MechanismState> {
    public DebugMechanismRenderer(class_5617.class_5618 context) {
        super(context);
    }

    @Override
    public MechanismState method_55269() {
        return new MechanismState();
    }
}
