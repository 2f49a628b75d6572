/*
 * Fills the en_us language file during data generation by walking every item and block entry held
 * in RegistrateData, then letting each registrate append its own extra lines. Keys follow the
 * pattern type.modId.name. The text comes from the entry's lang map under en_us, which is the key
 * the one-argument lang(String) on a builder writes.
 */
package dev.rbn.dismember.registrate.data.pieces.lang;

import dev.rbn.dismember.registrate.AbstractRegistrate;
import dev.rbn.dismember.registrate.RegistrateData;
import dev.rbn.dismember.registrate.parts.block.BlockEntry;
import dev.rbn.dismember.registrate.parts.item.ItemEntry;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricLanguageProvider;
import net.minecraft.class_7225;

import org.jspecify.annotations.NonNull;

public class EnglishLangProvider extends FabricLanguageProvider {
    public EnglishLangProvider(FabricDataOutput dataOutput, CompletableFuture<class_7225.class_7874> registryLookup) {
        super(dataOutput, "en_us", registryLookup);
    }

    @Override
    public void generateTranslations(class_7225.@NonNull class_7874 provider, @NonNull TranslationBuilder translationBuilder) {
        for (ItemEntry<?> item : RegistrateData.items()) {
            // For modId "dismember" and name "saw" this gives item.dismember.saw.
            String translationKey = "item." + item.getModId() + "." + item.getName();
            String english = item.getLang().get("en_us");
            // Entries with no en_us text are skipped rather than written with a blank value.
            if (english != null) {
                translationBuilder.add(translationKey, english);
            }
        }

        for (BlockEntry<?> block : RegistrateData.blocks()) {
            String translationKey = "block." + block.getModId() + "." + block.getName();
            String english = block.getLang().get("en_us");
            if (english != null) {
                translationBuilder.add(translationKey, english);
            }
        }

        // Other additions registered on each registrate
        for (AbstractRegistrate registrate : RegistrateData.registrates()) {
            registrate.getAddition().append(translationBuilder);
        }
    }
}
