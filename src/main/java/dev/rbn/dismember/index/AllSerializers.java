/*
 * Builds a tracked data handler for Selection from its stream codec and registers it with Fabric
 * under dismember:selection. SELECTION is initialized when the class loads, before register()
 * runs, even though it is declared below it.
 */
package dev.rbn.dismember.index;

import dev.rbn.dismember.client.heartbeat.Selection;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricTrackedDataRegistry;
import net.minecraft.class_2941;
import net.minecraft.class_2960;

public class AllSerializers {
    public static void register() {
        FabricTrackedDataRegistry.register(
                class_2960.method_60655("dismember", "selection"),
                SELECTION
        );
    }

    public static final class_2941<Selection> SELECTION =
            class_2941.method_56031(Selection.STREAM_CODEC);
}
