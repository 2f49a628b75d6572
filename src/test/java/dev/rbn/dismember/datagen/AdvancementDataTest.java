/*
 * Grants four of the mod's advancements from code under the criterion "in_code". For each one, it
 * checks that the server's loaded advancement has exactly that one criterion and that the player's
 * tracker records it as granted. The name is passed as the assertion message so a failure shows
 * which advancement broke.
 */
package dev.rbn.dismember.datagen;

import static org.junit.jupiter.api.Assertions.assertEquals;

import dev.rbn.dismember.Dismember;
import dev.rbn.dismember.Host;

import java.util.Set;

import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

class AdvancementDataTest {
    @Test
    void advancementsGrantedInCodeReachThePlayersTracker() {
        class_3218 world = Host.serverWorld();
        class_3222 player = Host.serverPlayer(world);
        for (String name : new String[] {"flateconomy", "manualoverride", "freshlypumped", "selectiveprocessing"}) {
            class_2960 id = class_2960.method_60655("dismember", name);
            Dismember.grantAdvancement(player, id, "in_code");
            var advancement = world.method_8503().method_3851().method_12896(id);
            assertEquals(Set.of("in_code"), advancement.criteria().keySet(), name);
            assertEquals(Set.of("in_code"), player.method_14236().granted.get(advancement), name);
        }
    }
}
