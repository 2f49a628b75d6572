/*
 * Fabric data-generation entrypoint: it creates one data pack and passes it to
 * RegistrateDataGenerator, which adds its own providers to that pack.
 */
package dev.rbn.dismember.client.datagen;

import dev.rbn.dismember.registrate.data.RegistrateDataGenerator;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

import org.jspecify.annotations.NonNull;

public class DataGenerator implements DataGeneratorEntrypoint {
    @Override
    public void onInitializeDataGenerator(@NonNull FabricDataGenerator fabricDataGenerator) {
        // The pack is created once here and shared by everything RegistrateDataGenerator adds.
        FabricDataGenerator.Pack pack = fabricDataGenerator.createPack();

        // Registrate data generation
        RegistrateDataGenerator.onInitializeDataGenerator(pack);
    }
}
