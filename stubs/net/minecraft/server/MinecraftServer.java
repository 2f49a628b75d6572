// Stand-in for Minecraft's MinecraftServer (host program, not rebuilt): runs handed tasks, builds the fuel registry
// through Fabric's BUILD event when it starts, and holds the advancements players earn.
package net.minecraft.server;

import java.util.concurrent.Executor;
import net.fabricmc.fabric.api.registry.FuelRegistryEvents;
import net.minecraft.class_2989;
import net.minecraft.class_9895;

public class MinecraftServer implements Executor {
    private final class_2989 advancementLoader = new class_2989();
    public final class_9895 fuelRegistry = buildFuels();

    private static class_9895 buildFuels() {
        class_9895.class_9896 builder = new class_9895.class_9896();
        FuelRegistryEvents.BUILD.invoker().build(builder, new FuelRegistryEvents.Context() {});
        return builder.build();
    }

    public class_2989 method_3851() {
        return advancementLoader;
    }

    @Override
    public void execute(Runnable task) {
        // This stub runs every task inline on the calling thread; Minecraft's queues tasks sent
        // from other threads.
        task.run();
    }
}
