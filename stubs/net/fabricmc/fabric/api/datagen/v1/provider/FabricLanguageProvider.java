// Stand-in for Fabric API's FabricLanguageProvider (host library, not rebuilt): collects translations and writes assets/<mod>/lang/<code>.json.
package net.fabricmc.fabric.api.datagen.v1.provider;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_2960;
import net.minecraft.class_7225;

public abstract class FabricLanguageProvider implements FabricDataGenerator.Provider {
    private final FabricDataOutput output;
    private final String languageCode;
    private final CompletableFuture<class_7225.class_7874> registryLookup;

    protected FabricLanguageProvider(FabricDataOutput output, String languageCode, CompletableFuture<class_7225.class_7874> registryLookup) {
        this.output = output;
        this.languageCode = languageCode;
        this.registryLookup = registryLookup;
    }

    public abstract void generateTranslations(class_7225.class_7874 registryLookup, TranslationBuilder translationBuilder);

    @Override
    public void run() throws IOException {
        Map<String, String> translations = new TreeMap<>();
        generateTranslations(registryLookup.join(), (key, value) -> {
            if (translations.putIfAbsent(key, value) != null) throw new IllegalStateException("Duplicate translation key " + key);
        });
        JsonObject json = new JsonObject();
        translations.forEach(json::addProperty);
        output.writeJson("assets", "lang", class_2960.method_60655(output.getModId(), languageCode), json);
    }

    @FunctionalInterface
    public interface TranslationBuilder {
        /**
         * Only the string-key add exists in this stub; Fabric API's builder also has overloads
         * that take items, blocks and other game objects.
         */
        void add(String translationKey, String value);
    }
}
