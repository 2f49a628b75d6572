/*
 * Abstract base for models that render from a GrandModelRenderState. It passes the root part and
 * the texture-to-render-type function straight to the inherited constructor.
 */
package dev.rbn.dismember.client.render.model.grand;

import java.util.function.Function;

import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_3879;
import net.minecraft.class_630;

public abstract class GrandModel<T extends GrandModelRenderState> extends class_3879<T> {

    public GrandModel(class_630 root, Function<class_2960, class_1921> renderType) {
        super(root, renderType);
    }

}
