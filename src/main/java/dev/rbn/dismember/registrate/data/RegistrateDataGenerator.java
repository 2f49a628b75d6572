/*
 * Registers the data providers for a Fabric datagen pack: language, models, block tags, recipes
 * and loot tables. Each provider is passed as a constructor reference, and the shown providers
 * read their entries from RegistrateData.
 */
package dev.rbn.dismember.registrate.data;

import dev.rbn.dismember.registrate.data.pieces.BlockTagProvider;
import dev.rbn.dismember.registrate.data.pieces.LootProvider;
import dev.rbn.dismember.registrate.data.pieces.ModelProvider;
import dev.rbn.dismember.registrate.data.pieces.RecipeProvider;
import dev.rbn.dismember.registrate.data.pieces.lang.EnglishLangProvider;

import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

public class RegistrateDataGenerator {


    public static void onInitializeDataGenerator(FabricDataGenerator.Pack pack) {

        pack.addProvider(EnglishLangProvider::new);
        pack.addProvider(ModelProvider::new);
        pack.addProvider(BlockTagProvider::new);
        pack.addProvider(RecipeProvider::new);
        pack.addProvider(LootProvider::new);
    }
}
