// Stand-in for Fabric API's FabricRegistryBuilder (host library, not rebuilt): adds a mod's own registry to the root registry.
package net.fabricmc.fabric.api.event.registry;

import net.minecraft.class_2370;
import net.minecraft.class_2378;
import net.minecraft.class_7923;

public final class FabricRegistryBuilder<T, R extends class_2370<T>> {
    private final R registry;

    private FabricRegistryBuilder(R registry) {
        this.registry = registry;
    }

    public static <T, R extends class_2370<T>> FabricRegistryBuilder<T, R> from(R registry) {
        return new FabricRegistryBuilder<>(registry);
    }

    // Kept in the root registry under the registry's own key id.
    public R buildAndRegister() {
        return class_2378.method_10230(class_7923.ROOT, registry.method_46765().method_29177(), registry);
    }
}
