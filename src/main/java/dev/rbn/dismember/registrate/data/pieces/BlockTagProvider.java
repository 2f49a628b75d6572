/*
 * Fills block tags from RegistrateData: each tag listed on a block entry receives that entry's
 * block, found in the block registry by the entry's id.
 */
package dev.rbn.dismember.registrate.data.pieces;

import dev.rbn.dismember.registrate.RegistrateData;
import dev.rbn.dismember.registrate.parts.block.BlockEntry;

import java.util.Optional;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricTagProvider;
import net.minecraft.class_2248;
import net.minecraft.class_6862;
import net.minecraft.class_6880;
import net.minecraft.class_7225;
import net.minecraft.class_7923;

import org.jspecify.annotations.NonNull;

public class BlockTagProvider extends FabricTagProvider.BlockTagProvider {


    public BlockTagProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
        super(output, registriesFuture);
    }

    @Override
    protected void method_10514(class_7225.@NonNull class_7874 wrapperLookup) {
        // An entry with no tags adds nothing; the registry lookup runs once per tag.
        for(BlockEntry<?> builder: RegistrateData.blocks()){
            for (class_6862<class_2248> tag: builder.getTags()){
                // If the id is not in the block registry the Optional is empty and the tag
                // silently gets no entry.
                Optional<class_6880.class_6883<class_2248>> ref = class_7923.field_41175.method_10223(builder.getId());
                ref.ifPresent(blockReference -> valueLookupBuilder(tag).method_71554(blockReference.comp_349()));
            }
        }
    }
}
