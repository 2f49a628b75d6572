/*
 * Fabric data-generation entry point: it creates one pack from the supplied generator and hands
 * that pack to RegistrateDataGenerator, so everything that call generates goes into that single
 * pack.
 */
package dev.rbn.dismember.client;

import dev.rbn.dismember.registrate.data.RegistrateDataGenerator;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

import org.jspecify.annotations.NonNull;

public class DataGenerator implements DataGeneratorEntrypoint {
    @Override
    public void onInitializeDataGenerator(@NonNull FabricDataGenerator fabricDataGenerator) {
        FabricDataGenerator.Pack pack = fabricDataGenerator.createPack();
        RegistrateDataGenerator.onInitializeDataGenerator(pack);
    }
}
