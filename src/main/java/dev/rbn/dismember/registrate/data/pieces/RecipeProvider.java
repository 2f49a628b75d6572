/*
 * Generates recipes from the crafting builders attached to RegistrateData entries. method_62766
 * returns a class_2446 whose method_10419 walks items and then blocks. For each builder supplier
 * it takes a builder, points its output at the entry, and calls build with the provider's registry
 * lookup and recipeOutput. method_10321 names the provider "registrate".
 */
package dev.rbn.dismember.registrate.data.pieces;

import dev.rbn.dismember.registrate.RegistrateData;
import dev.rbn.dismember.registrate.crafting.AbstractCraftingBuilder;
import dev.rbn.dismember.registrate.crafting.ApplicationRecipeBuilder;
import dev.rbn.dismember.registrate.parts.block.BlockEntry;
import dev.rbn.dismember.registrate.parts.item.ItemEntry;

import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricRecipeProvider;
import net.minecraft.class_2446;
import net.minecraft.class_7225;
import net.minecraft.class_8790;

import org.jspecify.annotations.NonNull;

public class RecipeProvider extends FabricRecipeProvider {
    public RecipeProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
        super(output, registriesFuture);
    }

    @Override
    protected @NonNull class_2446 method_62766(class_7225.@NonNull class_7874 registryLookup, @NonNull class_8790 recipeOutput) {
        return new class_2446(registryLookup, recipeOutput) {
            @Override
            public void method_10419() {
                for (ItemEntry<?> item: RegistrateData.items()){
                    for (Supplier<AbstractCraftingBuilder<?>> supplier: item.getBuilders()){
                        AbstractCraftingBuilder<?> builder = supplier.get();
                        // setOutput must come before build, since ShapedCraftingBuilder.build
                        // writes nothing when output is null.
                        builder.setOutput(item);
                        builder.build(this.field_48981, recipeOutput);
                    }
                }
                for (BlockEntry<?> block: RegistrateData.blocks()){
                    for (Supplier<AbstractCraftingBuilder<?>> supplier: block.getBuilders()){
                        AbstractCraftingBuilder<?> builder = supplier.get();
                        builder.setOutput(block);
                        // ApplicationRecipeBuilder also receives the block itself through its own
                        // setOutput, called after the general one and before build.
                        if (builder instanceof ApplicationRecipeBuilder applicationBuilder)
                            applicationBuilder.setOutput(block.getBlock());
                        builder.build(this.field_48981, recipeOutput);
                    }
                }
            }
        };
    }

    @Override
    public @NonNull String method_10321() {
        return "registrate";
    }
}
