// Stand-in for Fabric API's SpecialGuiElementRegistry (host library, not rebuilt): keeps the renderer factories in order.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_11239;
import net.minecraft.class_4597;

public final class SpecialGuiElementRegistry {
    public static final List<Factory> FACTORIES = new ArrayList<>();

    private SpecialGuiElementRegistry() {}

    public static void register(Factory factory) {
        FACTORIES.add(factory);
    }

    public interface Factory {
        class_11239<?> createSpecialRenderer(Context context);
    }

    public interface Context {
        class_4597.class_4598 vertexConsumers();
    }
}
