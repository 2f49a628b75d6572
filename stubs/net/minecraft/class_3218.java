// Stand-in for Minecraft's ServerWorld (host program, not rebuilt): the server side world of a MinecraftServer.
package net.minecraft;

import java.util.UUID;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 implements class_5281 {
    private final MinecraftServer server;
    private final class_1928 gameRules = new class_1928();
    private final class_1863 recipeManager = new class_1863();

    public class_3218(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    @Override
    public MinecraftServer method_8503() {
        return server;
    }

    public class_1928 method_64395() {
        return gameRules;
    }

    public class_1863 method_64577() {
        return recipeManager;
    }

    public class_1297 method_14190(UUID uuid) {
        for (class_1297 entity : entities)
            if (entity.method_5667().equals(uuid)) return entity;
        return null;
    }

    /**
     * This sends no particles and counts every player in the world, unlike the game, which counts
     * only the players near enough to be sent them.
     */
    public int method_65096(class_2394 particle, double x, double y, double z, int count, double deltaX, double deltaY, double deltaZ, double speed) {
        return method_18456().size();
    }
}
