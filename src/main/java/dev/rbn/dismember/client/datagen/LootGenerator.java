/*
 * Fabric block loot table provider whose constructor only forwards the data output and registry
 * lookup, and whose single override, method_10379, has an empty body.
 */
package dev.rbn.dismember.client.datagen;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricBlockLootTableProvider;
import net.minecraft.class_7225;

public class LootGenerator extends FabricBlockLootTableProvider {
    protected LootGenerator(FabricDataOutput dataOutput, CompletableFuture<class_7225.class_7874> registryLookup) {
        super(dataOutput, registryLookup);
    }

    @Override
    public void method_10379() {

    }
}
