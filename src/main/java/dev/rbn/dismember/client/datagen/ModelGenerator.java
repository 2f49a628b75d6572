/*
 * Fabric model provider whose block-state and item model overrides both have empty bodies, so
 * neither adds any models; the constructor only forwards the data output.
 */
package dev.rbn.dismember.client.datagen;

import net.fabricmc.fabric.api.client.datagen.v1.provider.FabricModelProvider;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_4910;
import net.minecraft.class_4915;

import org.jspecify.annotations.NonNull;

public class ModelGenerator extends FabricModelProvider {
    public ModelGenerator(FabricDataOutput output) {
        super(output);
    }

    @Override
    public void generateBlockStateModels(@NonNull class_4910 gen) {

    }

    @Override
    public void generateItemModels(@NonNull class_4915 gen) {

    }
}
