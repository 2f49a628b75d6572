/*
 * Renders piston mechanism entities entirely through the shared mechanism renderer. It only
 * supplies a new plain MechanismState each time a render state is requested.
 */
package dev.rbn.dismember.content.mechanism.piston;

import dev.rbn.dismember.content.mechanism.base.MechanismEntityRenderer;

import net.minecraft.class_5617;

public class PistonMechanismRenderer extends MechanismEntityRenderer<PistonMechanismEntity, MechanismEntityRenderer.MechanismState> {
    public PistonMechanismRenderer(class_5617.class_5618 context) {
        super(context);
    }

    @Override
    public MechanismState method_55269() {
        return new MechanismState();
    }
}
