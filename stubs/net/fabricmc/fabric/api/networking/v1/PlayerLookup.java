// Stand-in for Fabric API's PlayerLookup (host library, not rebuilt): the server players that see a position.
package net.fabricmc.fabric.api.networking.v1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public final class PlayerLookup {
    private PlayerLookup() {}

    // No chunk tracking is kept here, so every player in the world counts as tracking the position.
    public static Collection<class_3222> tracking(class_3218 world, class_2338 pos) {
        List<class_3222> players = new ArrayList<>();
        for (Object player : world.method_18456()) {
            if (player instanceof class_3222 serverPlayer) players.add(serverPlayer);
        }
        return players;
    }
}
