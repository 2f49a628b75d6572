// Stand-in for Fabric API's FabricDataGenerator (host library, not rebuilt): collects the mod's providers in packs and runs them into one output folder.
package net.fabricmc.fabric.api.datagen.v1;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.class_7225;

public final class FabricDataGenerator {
    public final List<Pack> packs = new ArrayList<>();
    private final FabricDataOutput output;
    private final CompletableFuture<class_7225.class_7874> registries;

    // The host creates the generator over the output folder, hands it to the entrypoint, then calls run().
    public FabricDataGenerator(String modId, Path outputFolder, class_7225.class_7874 registries) {
        this.output = new FabricDataOutput(modId, outputFolder);
        this.registries = CompletableFuture.completedFuture(registries);
    }

    public Pack createPack() {
        Pack pack = new Pack();
        packs.add(pack);
        return pack;
    }

    public void run() throws IOException {
        for (Pack pack : packs) {
            for (Provider provider : pack.providers) provider.run();
        }
    }

    // What every Fabric*Provider base does when the generator runs: produce its entries and write them.
    public interface Provider {
        void run() throws IOException;
    }

    public final class Pack {
        public final List<Provider> providers = new ArrayList<>();

        private Pack() {}

        public <T extends Provider> T addProvider(Factory<T> factory) {
            T provider = factory.create(output);
            providers.add(provider);
            return provider;
        }

        public <T extends Provider> T addProvider(RegistryDependentFactory<T> factory) {
            T provider = factory.create(output, registries);
            providers.add(provider);
            return provider;
        }

        @FunctionalInterface
        public interface Factory<T extends Provider> {
            T create(FabricDataOutput output);
        }

        @FunctionalInterface
        public interface RegistryDependentFactory<T extends Provider> {
            T create(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture);
        }
    }
}
