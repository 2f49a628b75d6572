/*
 * Writes block states, block models and item models for the entries in RegistrateData.
 * generateBlockStateModels resolves each block through the block registry and passes it to
 * generateBlockBuilder. That method picks a block state layout from the entry's settings and may
 * write a cube or connected-cube model. generateItemModels handles items, sending handheld ones to
 * doHandheld, and then flat block items. Entries whose id is not registered are skipped, except
 * handheld items, which use builder.get() directly.
 */
package dev.rbn.dismember.registrate.data.pieces;

import dev.rbn.dismember.registrate.RegistrateData;
import dev.rbn.dismember.registrate.data.DModelTemplates;
import dev.rbn.dismember.registrate.parts.block.BlockEntry;
import dev.rbn.dismember.registrate.parts.item.ItemEntry;

import java.util.Optional;

import net.fabricmc.fabric.api.client.datagen.v1.provider.FabricModelProvider;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_10410;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2350;
import net.minecraft.class_2741;
import net.minecraft.class_2960;
import net.minecraft.class_4910;
import net.minecraft.class_4915;
import net.minecraft.class_4925;
import net.minecraft.class_4926;
import net.minecraft.class_4941;
import net.minecraft.class_4942;
import net.minecraft.class_4943;
import net.minecraft.class_4944;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

import org.jspecify.annotations.NonNull;

public class ModelProvider extends FabricModelProvider {
    /**
     * Same template as the plain item models in generateItemModels, so flat block items and plain
     * items share it.
     */
    public static final class_4942 DEFAULT = class_4943.field_22938;
    public ModelProvider(FabricDataOutput output) {
        super(output);
    }

    @Override
    public void generateBlockStateModels(@NonNull class_4910 generators) {
        for(BlockEntry<?> builder: RegistrateData.blocks()){
            Optional<class_6880.class_6883<class_2248>> ref = class_7923.field_41175.method_10223(builder.getId());
            // Ids missing from the registry are skipped without error.
            ref.ifPresent(blockRef -> generateBlockBuilder(generators, builder, blockRef.comp_349()));
        }
    }

    @SuppressWarnings("deprecation")
    private void generateBlockBuilder(class_4910 generators, BlockEntry<?> builder, class_2248 block){
        // generate false writes nothing for this block; a custom model also returns early,
        // skipping the block state and model steps below.
        if (!builder.getSettings().generate())
            return;
        if (builder.getSettings().model() != null){
            builder.getSettings().model().generateModel(generators, block);
            return;
        }
        // Built from the entry's mod id and name, e.g. mod id m and name foo give m:block/foo;
        // every variant below points at this id.
        class_2960 modelId = class_2960.method_60655(builder.getModId(), "block/" + builder.getName());

        if (builder.getSettings().facing()){
            // Blocks with property field_12496 get one variant for each value method_10166 yields
            // from three directions, each with its own rotations. Other facing blocks get one
            // variant per direction of field_12525, six in all.
            if (block.method_9595().method_11659().contains(class_2741.field_12496)){
                generators.field_22830.accept(class_4925.method_67852(block).method_67859(class_4926
                        .method_67864(class_2741.field_12496)
                        .method_25794(class_2350.field_11036.method_10166(), class_4910.method_67835(modelId).method_67929(class_4910.field_56783))
                        .method_25794(class_2350.field_11043.method_10166(), class_4910.method_67835(modelId).method_67929(class_4910.field_56782).method_67929(class_4910.field_56786))
                        .method_25794(class_2350.field_11039.method_10166(), class_4910.method_67835(modelId).method_67929(class_4910.field_56782).method_67929(class_4910.field_56785))));
            }else{
                generators.field_22830.accept(class_4925.method_67852(block).method_67859(class_4926
                        .method_67864(class_2741.field_12525)
                        .method_25794(class_2350.field_11033, class_4910.method_67835(modelId))
                        .method_25794(class_2350.field_11036, class_4910.method_67835(modelId).method_67929(class_4910.field_56783))
                        .method_25794(class_2350.field_11035, class_4910.method_67835(modelId).method_67929(class_4910.field_56782))
                        .method_25794(class_2350.field_11043, class_4910.method_67835(modelId).method_67929(class_4910.field_56782).method_67929(class_4910.field_56786))
                        .method_25794(class_2350.field_11039, class_4910.method_67835(modelId).method_67929(class_4910.field_56782).method_67929(class_4910.field_56785))
                        .method_25794(class_2350.field_11034, class_4910.method_67835(modelId).method_67929(class_4910.field_56782).method_67929(class_4910.field_56787))));
            }
        }else if (builder.getSettings().horizontal()){
            // Four field_12481 values, each with the rotation shown; only the field_11043 value
            // uses the model unrotated.
            generators.field_22830.accept(class_4925.method_67852(block).method_67859(class_4926
                    .method_67864(class_2741.field_12481)
                    .method_25794(class_2350.field_11035, class_4910.method_67835(modelId).method_67929(class_4910.field_56786))
                    .method_25794(class_2350.field_11043, class_4910.method_67835(modelId))
                    .method_25794(class_2350.field_11039, class_4910.method_67835(modelId).method_67929(class_4910.field_56787))
                    .method_25794(class_2350.field_11034, class_4910.method_67835(modelId).method_67929(class_4910.field_56785))));
        }else{
            // Neither facing nor horizontal: a single variant pointing at modelId.
            generators.field_22830.accept(class_4910.method_25644(block, class_4910.method_67835(modelId)));
        }
        // The block state above is written whatever doModel says; this step only decides whether a
        // model file is written here.
        if (builder.getSettings().doModel()){
            if (builder.getSettings().connected()){
                // The connected model goes to the id that FusionModelTemplate.create derives from
                // the block, and it lists the entry's otherConnections as extra match targets.
                DModelTemplates.CONNECTED_CUBE.create(block, class_4944.method_25864(block), generators.field_22831, builder.getSettings().otherConnections());
            } else {
                // Otherwise field_22972 writes a model at modelId from the block's texture mapping
                // given by class_4944.method_25864.
                class_4943.field_22972.method_25852(modelId, class_4944.method_25864(block), generators.field_22831);
            }
        }
    }

    @Override
    public void generateItemModels(@NonNull class_4915 generators) {
        for (ItemEntry<?> builder: RegistrateData.items()){
            // Looked up before the handheld check, but only used for non-handheld items.
            Optional<class_6880.class_6883<class_1792>> ref = class_7923.field_41178.method_10223(builder.getId());
            // Handheld items go through doHandheld with the entry's item, skipping the registry
            // check and the default model below.
            if (builder.getSettings().handheld()){
                doHandheld(builder.get(), generators);
                continue;
            }
            ref.ifPresent(itemReference -> generators.method_65442(itemReference.comp_349(), class_4943.field_22938));
        }

        for (BlockEntry<?> block: RegistrateData.blocks()){
            Optional<class_6880.class_6883<class_2248>> ref = class_7923.field_41175.method_10223(block.getId());
            // Only flat blocks present in the registry get an item model here, using DEFAULT.
            if (ref.isPresent() && block.getSettings().flat()){
                generators.method_65442(block.method_8389(), DEFAULT);
            }
        }
    }

    public void doHandheld(class_1792 item, class_4915 generators){
        // The first model is the item's field_22938 model from method_65434; the second points at
        // the item's model id with the suffix "_handheld".
        var gui = class_10410.method_65481(generators.method_65434(item, class_4943.field_22938));
        var handheld = class_10410.method_65481(class_4941.method_25841(item, "_handheld"));
        // class_4915.method_65439 combines the two models, gui first, and field_55245 records the
        // result for this item.
        generators.field_55245.method_75343(item, class_4915.method_65439(gui, handheld));
    }

}
