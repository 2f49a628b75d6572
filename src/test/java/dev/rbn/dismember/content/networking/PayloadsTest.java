/*
 * Exercises the mod's client and server payloads through the test Host, which provides a server
 * world, a server player and a client player. The welder tests drive the client weld handler with
 * two clicks, then check the status it records and the weld entities in the server world; the
 * basin and pedestal tests change a server block entity and read the client copy. joinedWithBlood
 * must run before each welder case, since it equips both players and points client sends at the
 * new server player.
 */
package dev.rbn.dismember.content.networking;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.rbn.dismember.Host;
import dev.rbn.dismember.client.DismemberClient;
import dev.rbn.dismember.client.heartbeat.Selection;
import dev.rbn.dismember.content.decoration.basin.BasinBlockEntity;
import dev.rbn.dismember.content.logistics.lifepack.LifepackStorage;
import dev.rbn.dismember.content.logistics.pedestal.PedestalBlockEntity;
import dev.rbn.dismember.content.mechanism.welding.WeldSelectionHandler;
import dev.rbn.dismember.content.mechanism.welding.WeldSelectionState;
import dev.rbn.dismember.content.mechanism.welding.entity.WelderEntity;
import dev.rbn.dismember.content.networking.c2s.DeleteWeldC2SPayload;
import dev.rbn.dismember.content.networking.s2c.BasinItemChange;
import dev.rbn.dismember.index.AllBlocks;
import dev.rbn.dismember.index.AllComponents;
import dev.rbn.dismember.index.AllEntities;
import dev.rbn.dismember.index.AllItems;

import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_746;

import org.junit.jupiter.api.Test;

class PayloadsTest {
    private static class_3965 hit(class_2338 pos) {
        // A hit on the top face, aimed at the block's centre, serves as the welder's click target.
        return new class_3965(class_243.method_24953(pos), class_2350.field_11036, pos, false, false);
    }

    /** A client joined to a fresh server world, both sides of the player wearing a lifepack with the given blood and holding a welder. */
    private static class_3222 joinedWithBlood(int blood) {
        class_3218 world = Host.serverWorld();
        class_3222 serverPlayer = Host.serverPlayer(world);
        class_746 client = Host.clientPlayer();
        // Each side is equipped separately, so the client's checks and the server's checks see the
        // same blood, held item and position.
        for (var player : List.of(serverPlayer, client)) {
            class_1799 lifepack = AllBlocks.LIFEPACK.method_8389().method_7854();
            lifepack.method_57379(AllComponents.LIFEPACK, new LifepackStorage(blood));
            player.method_5673(class_1304.field_6174, lifepack);
            player.method_6122(class_1268.field_5808, new class_1799(AllItems.INDUSTRIAL_WELDER.method_8389()));
            // Standing at (1, 64, -2) keeps the players within reach of the small boxes clicked
            // around the origin.
            player.method_5814(1, 64, -2);
        }
        // Client sends go to this server player, so each call replaces the player set by any
        // earlier join.
        ClientPlayNetworking.serverPlayer = serverPlayer;
        return serverPlayer;
    }

    private static List<WelderEntity> welds(class_3218 world) {
        // A cube reaching 100 blocks each way from the origin catches every weld these tests
        // spawn.
        return world.method_18467(WelderEntity.class, new class_238(-100, -100, -100, 100, 100, 100));
    }

    @Test
    void twoClicksWithTheWelderSpawnAWeldOnTheServerAndAttackOnItDeletesIt() {
        class_3222 serverPlayer = joinedWithBlood(500);
        class_3218 world = serverPlayer.method_51469();
        class_310 mc = class_310.method_1551();

        // The two clicks mark opposite corners and the box includes both corner blocks, so (0, 64,
        // 0) and (2, 65, 1) give the box from (0, 64, 0) to (3, 66, 2).
        DismemberClient.WELD_HANDLER.interact(hit(new class_2338(0, 64, 0)));
        DismemberClient.WELD_HANDLER.interact(hit(new class_2338(2, 65, 1)));

        assertEquals(WeldSelectionState.Status.CREATED, WeldSelectionState.status);
        WelderEntity weld = welds(world).getFirst();
        assertEquals(new class_238(0, 64, 0, 3, 66, 2), weld.getBox().area());

        // The host's spawn packet carries the same entity object to the client world.
        mc.field_1687.method_8649(weld);
        // A crosshair hit on (1, 65, 1), inside the box, must make the handler record that weld as
        // targeted.
        mc.field_1765 = hit(new class_2338(1, 65, 1));
        mc.method_1574();
        assertSame(weld, WeldSelectionHandler.targetedWeld);
        // attack reports that it handled the click, and the delete it sends must reach the server
        // and kill the weld.
        assertTrue(DismemberClient.WELD_HANDLER.attack());
        assertFalse(weld.method_5805());
    }

    @Test
    void serverRefusesAWeldAndADeleteFromAPlayerOutOfReachOfTheBox() {
        class_3222 serverPlayer = joinedWithBlood(500);
        class_3218 world = serverPlayer.method_51469();
        // Only the server player moves 40 blocks away while the client player stays in reach, so
        // the refusal must come from the server's own check.
        serverPlayer.method_5814(40, 64, 40);
        DismemberClient.WELD_HANDLER.interact(hit(new class_2338(0, 64, 0)));
        DismemberClient.WELD_HANDLER.interact(hit(new class_2338(2, 65, 1)));
        assertTrue(welds(world).isEmpty());

        // A weld spawned directly on the server, deleted by id from the out-of-reach player, must
        // stay alive.
        WelderEntity weld = new WelderEntity(AllEntities.WELD, world);
        weld.setBox(new Selection(new class_238(0, 64, 0, 1, 65, 1)));
        world.method_8649(weld);
        ClientPlayNetworking.send(new DeleteWeldC2SPayload(weld.method_5628()));
        assertTrue(weld.method_5805());
    }

    @Test
    void weldIsRefusedWithoutEnoughBloodOverTheSizeLimitOrOverlappingAnother() {
        class_3222 serverPlayer = joinedWithBlood(5);
        // Cost is the sum of the edges: 3 + 2 + 2 = 7 > 5.
        DismemberClient.WELD_HANDLER.interact(hit(new class_2338(0, 64, 0)));
        // With 5 blood the 3 by 2 by 2 box costs 7, so the handler stops at NOT_ENOUGH.
        DismemberClient.WELD_HANDLER.interact(hit(new class_2338(2, 65, 1)));
        assertEquals(WeldSelectionState.Status.NOT_ENOUGH, WeldSelectionState.status);

        // 9 x 9 x 9 = 729 blocks is over 512.
        joinedWithBlood(500);
        DismemberClient.WELD_HANDLER.interact(hit(new class_2338(0, 64, 0)));
        DismemberClient.WELD_HANDLER.interact(hit(new class_2338(8, 72, 8)));
        assertEquals(WeldSelectionState.Status.TOO_LARGE, WeldSelectionState.status);

        // A weld known only to the client world, from (1, 64, 1) to (2, 65, 2), lies inside the
        // new box from (0, 64, 0) to (3, 65, 3), so the client reports an overlap.
        WelderEntity existing = new WelderEntity(AllEntities.WELD, class_310.method_1551().field_1687);
        existing.setBox(new Selection(new class_238(1, 64, 1, 2, 65, 2)));
        class_310.method_1551().field_1687.method_8649(existing);
        DismemberClient.WELD_HANDLER.interact(hit(new class_2338(0, 64, 0)));
        DismemberClient.WELD_HANDLER.interact(hit(new class_2338(2, 64, 2)));
        assertEquals(WeldSelectionState.Status.OVERLAP, WeldSelectionState.status);
        assertTrue(welds(serverPlayer.method_51469()).isEmpty());
    }

    @Test
    void basinChangeReachesTheClientBasinAndClearsUnlistedSlots() {
        class_3218 world = Host.serverWorld();
        Host.serverPlayer(world);
        Host.clientPlayer();
        class_2338 pos = new class_2338(0, 64, 0);
        world.method_8501(pos, AllBlocks.ALLOY_BASIN.getBlock().method_9564());
        class_310.method_1551().field_1687.method_8501(pos, AllBlocks.ALLOY_BASIN.getBlock().method_9564());
        BasinBlockEntity client = assertInstanceOf(BasinBlockEntity.class, class_310.method_1551().field_1687.method_8321(pos));
        // Slot 3 of the client basin is filled first, so the test can see it cleared by a change
        // that does not list it.
        client.getInventory().set(3, new class_1799(class_1802.field_8407, 2));

        BasinBlockEntity server = (BasinBlockEntity) world.method_8321(pos);
        // Setting slot 1 on the server must leave the client with 5 in slot 1, nothing in slot 3,
        // and a basin item change as the last payload sent.
        server.method_5447(1, new class_1799(class_1802.field_8620, 5));

        assertEquals(class_1802.field_8620, client.method_5438(1).method_7909());
        assertEquals(5, client.method_5438(1).method_7947());
        assertTrue(client.method_5438(3).method_7960());
        assertInstanceOf(BasinItemChange.class, ServerPlayNetworking.SENT.getLast().payload());
    }

    @Test
    void pedestalItemReachesTheClientPedestal() {
        class_3218 world = Host.serverWorld();
        Host.serverPlayer(world);
        Host.clientPlayer();
        class_2338 pos = new class_2338(0, 64, 0);
        world.method_8501(pos, AllBlocks.PEDESTAL.getBlock().method_9564());
        class_310.method_1551().field_1687.method_8501(pos, AllBlocks.PEDESTAL.getBlock().method_9564());
        PedestalBlockEntity client = (PedestalBlockEntity) class_310.method_1551().field_1687.method_8321(pos);
        PedestalBlockEntity server = (PedestalBlockEntity) world.method_8321(pos);

        class_243 from = new class_243(0.5, 65, 0.5);
        // The first insert, with false, stores three ingots and the insert position; the second,
        // with true, sets the comparable item; setOtherItem fills the other stack, and each must
        // show on the client.
        server.insertItem(new class_1799(class_1802.field_8620, 3), from, false);
        server.insertItem(new class_1799(class_1802.field_8407), from, true);
        server.setOtherItem(new class_1799(class_1802.field_8695));

        assertEquals(class_1802.field_8620, client.method_5438(0).method_7909());
        assertEquals(3, client.method_5438(0).method_7947());
        assertEquals(from, client.getInsertPosition());
        assertEquals(class_1802.field_8407, client.getComparable().method_7909());
        assertEquals(class_1802.field_8695, client.getOtherStack().method_7909());
    }
}
