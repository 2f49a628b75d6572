/*
 * Tests the debug mechanism entity end to end. The mechanism item spawns it holding a two-block
 * structure, and its spawn packet round-trips through the mod's S2C codec into a client entity.
 * Client players collide with its blocks, and entities with no mechanism or no blocks remove
 * themselves. The protocol hook registers the spawn packet after the packets already configured.
 * useMechanismItem and sendToClient are shared by the tests; sendToClient replaces the network by
 * encoding and decoding with the codec AllPackets.S2C keeps for the packet's type.
 */
package dev.rbn.dismember.content.mechanism;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.mojang.datafixers.util.Unit;

import dev.rbn.dismember.Host;
import dev.rbn.dismember.content.mechanism.base.DebugMechanismEntity;
import dev.rbn.dismember.content.mechanism.base.Mechanism;
import dev.rbn.dismember.content.networking.c2s.NbtSpawnPayload;
import dev.rbn.dismember.index.AllBlocks;
import dev.rbn.dismember.index.AllEntities;
import dev.rbn.dismember.index.AllItems;
import dev.rbn.dismember.index.AllMechanisms;
import dev.rbn.dismember.index.AllPackets;
import dev.rbn.dismember.mixin.GameProtocolsMixin;

import io.netty.buffer.Unpooled;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2596;
import net.minecraft.class_2598;
import net.minecraft.class_2602;
import net.minecraft.class_2604;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3231;
import net.minecraft.class_3965;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_9129;
import net.minecraft.class_9139;
import net.minecraft.class_9145;
import net.minecraft.class_9147;

import org.junit.jupiter.api.Test;

class MechanismTest {
    /** The mechanism item used on a block, as a player's use on a block reaches it. */
    private static DebugMechanismEntity useMechanismItem(class_3218 world, class_2338 on) {
        // Gives a fresh server player the mechanism item and runs the item's use-on-block with a
        // top-face hit on on. It returns the first debug mechanism entity in a box grown by 3
        // around on; List.getFirst throws NoSuchElementException if none spawned.
        class_3222 player = Host.serverPlayer(world);
        player.method_6122(class_1268.field_5808, new class_1799(AllItems.MECHANISM.method_8389()));
        class_3965 hit = new class_3965(class_243.method_24953(on), class_2350.field_11036, on, false, false);
        player.method_5998(class_1268.field_5808).method_7909().method_7884(new class_1838(player, class_1268.field_5808, hit));
        return world.method_18467(DebugMechanismEntity.class, new class_238(on).method_1014(3)).getFirst();
    }

    /**
     * The codec is looked up by the packet's type and used raw, hence the suppressed warnings; the
     * result is cast to NbtSpawnPayload, so a packet decoding to any other type would throw
     * ClassCastException here.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static NbtSpawnPayload sendToClient(class_2596<class_2602> packet) {
        class_9139 codec = AllPackets.S2C.get(packet.method_65080());
        class_9129 buf = new class_9129(Unpooled.buffer());
        codec.encode(buf, packet);
        return (NbtSpawnPayload) codec.decode(buf);
    }

    @Test
    void mechanismItemSpawnsADebugMechanismThatReachesTheClientThroughItsSpawnPacket() {
        class_3218 world = Host.serverWorld();
        class_2338 on = new class_2338(4, 64, 4);
        DebugMechanismEntity server = useMechanismItem(world, on);
        // After one tick the entity sits at the centre of on's top, 4.5, 65, 4.5. It holds tiles
        // at its origin and an iron block one above, two blocks in all.
        world.tick();

        assertEquals(new class_243(4.5, 65, 4.5), server.method_73189());
        Map<class_2338, ?> blocks = server.getMechanism().getBlocks();
        assertEquals(AllBlocks.INDUSTRIAL_IRON_TILES.getBlock().method_9564(), server.getMechanism().getBlocks().get(class_2338.field_10980).comp_1342());
        assertEquals(AllBlocks.INDUSTRIAL_IRON_BLOCK.getBlock().method_9564(), server.getMechanism().getBlocks().get(new class_2338(0, 1, 0)).comp_1342());
        assertEquals(2, blocks.size());
        assertTrue(server.method_5805());

        // The spawn packet, built from a fresh tracker entry, must be the mod's NBT_SPAWN type;
        // the client copy lives in a new client world and is fed that packet.
        NbtSpawnPayload packet = sendToClient(server.method_18002(new class_3231()));
        assertSame(AllPackets.NBT_SPAWN, (Object) packet.method_65080());
        DebugMechanismEntity client = new DebugMechanismEntity(AllEntities.DEBUG_MECHANISM, new class_638());
        client.method_31471(packet);

        Mechanism mechanism = client.getMechanism();
        assertEquals(2, mechanism.getBlocks().size());
        assertEquals(AllBlocks.INDUSTRIAL_IRON_BLOCK.getBlock().method_9564(), mechanism.getBlocks().get(new class_2338(0, 1, 0)).comp_1342());
        // The server sends the tile's block data as legacy data.
        assertEquals(new class_2487(), mechanism.getBlocks().get(class_2338.field_10980).comp_1343());
        assertTrue(mechanism.getIsLegacy().getBoolean(class_2338.field_10980));
        // The mechanism type also comes across as the same DEBUG instance.
        assertSame(AllMechanisms.DEBUG, mechanism.getType());
    }

    @Test
    void playerFallingOntoTheMechanismStopsOnItsTopBlockWhileOneBesideItFallsOn() {
        class_3218 world = Host.serverWorld();
        DebugMechanismEntity server = useMechanismItem(world, new class_2338(4, 64, 4));
        world.tick();
        // The client player and a second player share a client world with a client copy of the
        // mechanism filled from the server's spawn packet, so collision uses the same two blocks.
        class_746 above = Host.clientPlayer();
        class_638 clientWorld = (class_638) above.method_73183();
        DebugMechanismEntity client = new DebugMechanismEntity(AllEntities.DEBUG_MECHANISM, clientWorld);
        clientWorld.method_8649(client);
        client.method_31471(sendToClient(server.method_18002(new class_3231())));
        class_746 beside = new class_746(clientWorld);
        clientWorld.method_8649(beside);

        // The top block is drawn at x and z 4 to 5, y 66 to 67.
        above.method_5814(4.5, 67, 4.5);
        // Both players fall at 0.5 per tick. above starts on the top block's upper face; beside
        // starts at x 5.5, outside the 4 to 5 span, level with the top block.
        above.method_18800(0, -0.5, 0);
        beside.method_5814(5.5, 66.5, 4.5);
        beside.method_18800(0, -0.5, 0);
        // One client tick runs the collision.
        class_310.method_1551().method_1574();

        // Only the player over the block is stopped and set on ground; the other keeps −0.5 and
        // stays airborne.
        assertEquals(class_243.field_1353, above.method_18798());
        assertTrue(above.method_24828());
        assertEquals(new class_243(0, -0.5, 0), beside.method_18798());
        assertFalse(beside.method_24828());
        // The collider sets velocities only; each player moves by its own.
        assertEquals(new class_243(5.5, 66.5, 4.5), beside.method_73189());
    }

    @Test
    void spawnPacketWithoutNbtLeavesTheClientEntityEmptySoItRemovesItself() {
        class_3218 world = Host.serverWorld();
        DebugMechanismEntity server = new DebugMechanismEntity(AllEntities.DEBUG_MECHANISM, world);
        // A payload built with null NBT must decode back to null.
        NbtSpawnPayload packet = sendToClient(new NbtSpawnPayload(server, new class_3231(), null));
        assertNull(packet.getNbt());

        class_638 clientWorld = new class_638();
        DebugMechanismEntity client = new DebugMechanismEntity(AllEntities.DEBUG_MECHANISM, clientWorld);
        clientWorld.method_8649(client);
        // With nothing to load, the client entity keeps a null mechanism, and the next client
        // world tick removes it.
        client.method_31471(packet);
        assertNull(client.getMechanism());
        clientWorld.tick();
        assertFalse(client.method_5805());
    }

    @Test
    void playProtocolGetsTheModsS2CPacketsAfterVanillasOwn() throws ReflectiveOperationException {
        // The builder subclass records each registered type and codec in call order while still
        // registering through the real builder.
        Host.start();
        Map<class_9145<?>, class_9139<?, ?>> added = new LinkedHashMap<>();
        class_9147<class_2602, class_9129, Unit> builder = new class_9147<>() {
            @Override
            public <P extends class_2596<? super class_2602>> class_9147<class_2602, class_9129, Unit> method_56454(class_9145<P> type, class_9139<? super class_9129, P> codec) {
                added.put(type, codec);
                return super.method_56454(type, codec);
            }
        };
        // An add_entity type with a codec that writes nothing and reads null; it is there only to
        // show order.
        class_9145<class_2604> vanilla = new class_9145<>(class_2598.field_11942, class_2960.method_60656("add_entity"));
        Consumer<class_9147<class_2602, class_9129, Unit>> config = b -> b.method_56454(vanilla, class_9139.method_56437((buf, p) -> {}, buf -> null));
        // original plays the wrapped call: it runs whatever config arrives as its second argument
        // against the recording builder, so the recorded order is exactly what the handler passes
        // on.
        Operation<Object> original = args -> {
            ((Consumer<class_9147<class_2602, class_9129, Unit>>) args[1]).accept(builder);
            return null;
        };

        // The private static handler is invoked by reflection with a null first argument. It must
        // pass original a config that runs the given config first and then adds NBT_SPAWN with
        // NbtSpawnPayload.CODEC.
        Method handler = GameProtocolsMixin.class.getDeclaredMethod("addS2CPacket", net.minecraft.class_2539.class, Consumer.class, Operation.class);
        handler.setAccessible(true);
        handler.invoke(null, null, config, original);

        assertEquals(List.of(vanilla, AllPackets.NBT_SPAWN), new ArrayList<>(added.keySet()));
        assertSame(NbtSpawnPayload.CODEC, added.get(AllPackets.NBT_SPAWN));
    }

    @Test
    void entityWithoutMechanismOrBlocksRemovesItselfOnItsTick() {
        class_3218 world = Host.serverWorld();
        // One entity has no mechanism, and the other gets a freshly made PistonMechanism with no
        // blocks. After one tick both must be dead, with no entity left in the box from −5 to 5.
        DebugMechanismEntity none = new DebugMechanismEntity(AllEntities.DEBUG_MECHANISM, world);
        DebugMechanismEntity empty = new DebugMechanismEntity(AllEntities.DEBUG_MECHANISM, world);
        empty.setMechanism(new dev.rbn.dismember.content.mechanism.piston.PistonMechanism());
        world.method_8649(none);
        world.method_8649(empty);
        world.tick();
        assertFalse(none.method_5805());
        assertFalse(empty.method_5805());
        assertTrue(world.method_18467(class_1297.class, new class_238(-5, -5, -5, 5, 5, 5)).isEmpty());
    }
}
