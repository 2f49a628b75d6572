package dev.rbn.dismember;

import net.fabricmc.loader.impl.Launcher;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.server.MinecraftServer;

/**
 * Starts the mod once per test run, through its entrypoints as fabric.mod.json names them, and
 * makes the stand-in host's server and client sides for a test.
 */
public final class Host {
    private Host() {
    }

    /**
     * Called by each factory below; running only once per test run rests on Launcher.
     */
    public static void start() {
        try {
            Launcher.start();
        } catch (ReflectiveOperationException e) {
            // Rethrown unchecked, so tests need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    public static class_3218 serverWorld() {
        start();
        // A new server and world on every call, so tests share none.
        return new class_3218(new MinecraftServer());
    }

    public static class_3222 serverPlayer(class_3218 world) {
        class_3222 player = new class_3222(world);
        // Added to the world, not only constructed.
        world.method_8649(player);
        return player;
    }

    /** A fresh client world with its player, set on the client instance as a joined game has them. */
    public static class_746 clientPlayer() {
        start();
        class_310 client = class_310.method_1551();
        // Replaces any world and player an earlier test left on the shared client.
        client.field_1687 = new class_638();
        client.field_1724 = new class_746(client.field_1687);
        client.field_1687.method_8649(client.field_1724);
        return client.field_1724;
    }
}
