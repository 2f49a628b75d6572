/*
 * Generates block loot tables from RegistrateData entries: a custom table where an entry supplies
 * one, and a self-drop table where isDropSelf is set.
 */
package dev.rbn.dismember.registrate.data.pieces;

import dev.rbn.dismember.registrate.RegistrateData;
import dev.rbn.dismember.registrate.parts.block.BlockEntry;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricBlockLootTableProvider;
import net.minecraft.class_7225;

public class LootProvider extends FabricBlockLootTableProvider {
    public LootProvider(FabricDataOutput dataOutput, CompletableFuture<class_7225.class_7874> registryLookup) {
        super(dataOutput, registryLookup);
    }

    @Override
    public void method_10379() {

        for (BlockEntry<?> entry: RegistrateData.blocks()){
            // The two checks are independent, so one entry can register both; an entry with
            // neither gets no table here.
            if (entry.builder() != null)
                method_45994(entry.getBlock(), entry.builder());
            if (entry.isDropSelf())
                method_46025(entry.getBlock());
        }

    }
}
