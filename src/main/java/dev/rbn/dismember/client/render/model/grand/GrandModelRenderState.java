/*
 * Render state that adds a GrandBounds box to the inherited fields; bounds starts null.
 */
package dev.rbn.dismember.client.render.model.grand;

import net.minecraft.class_11954;

public class GrandModelRenderState extends class_11954 {

    public GrandBounds bounds;

}
