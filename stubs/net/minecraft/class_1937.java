// Stand-in for Minecraft's World (host program, not rebuilt): keeps block states, block entities and entities; tick() runs them.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import net.minecraft.server.MinecraftServer;

public abstract class class_1937 implements class_1936 {
    public final class_5819 field_9229 = class_5819.method_43047();
    public final List<Explosion> explosions = new ArrayList<>();

    private final boolean client;
    private final class_2874 dimension = new class_2874(false);
    private final Map<class_2338, class_2680> states = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new LinkedHashMap<>();
    final List<class_1297> entities = new ArrayList<>();
    private final List<ScheduledTick> scheduledTicks = new ArrayList<>();
    private long time;

    public record Explosion(class_1297 source, double x, double y, double z, float power, class_7867 type) {
    }

    private record ScheduledTick(class_2338 pos, Object target, long due) {
    }

    protected class_1937(boolean client) {
        this.client = client;
    }

    @Override
    public boolean method_8608() {
        return client;
    }

    @Override
    public class_2874 method_8597() {
        return dimension;
    }

    @Override
    public class_7225.class_7874 method_30349() {
        return class_7923.lookup();
    }

    @Override
    public class_5819 method_8409() {
        return field_9229;
    }

    @Override
    public MinecraftServer method_8503() {
        // This stub gives null even for a server world. Minecraft's server world returns its
        // server.
        return null;
    }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        class_2680 state = states.get(pos);
        return state != null ? state : class_2246.field_10124.method_9564();
    }

    @Override
    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos);
    }

    public boolean method_8501(class_2338 pos, class_2680 state) {
        return method_8652(pos, state, 3);
    }

    @Override
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        return setBlockState(pos, state, flags, 512);
    }

    private boolean setBlockState(class_2338 pos, class_2680 state, int flags, int depth) {
        pos = pos.method_10062();
        class_2680 old = method_8320(pos);
        if (old == state) return false;
        if (state.method_26215()) states.remove(pos);
        else states.put(pos, state);
        if (!old.method_27852(state.method_26204())) {
            if (this instanceof class_3218 server) old.method_26204().method_66388(old, server, pos, false);
            class_2586 removed = blockEntities.remove(pos);
            if (removed != null) removed.method_11012();
        }
        if (state.method_26204() instanceof class_2343 provider) {
            class_2586 blockEntity = blockEntities.get(pos);
            if (blockEntity == null && (blockEntity = provider.method_10123(pos, state)) != null) {
                blockEntity.setWorld(this);
                blockEntities.put(pos, blockEntity);
            }
            if (blockEntity != null) blockEntity.setCachedState(state);
        }
        if (depth > 0) updateNeighbours(pos, state, flags, depth - 1);
        return true;
    }

    private void updateNeighbours(class_2338 pos, class_2680 state, int flags, int depth) {
        for (class_2350 direction : class_2350.values()) {
            class_2338 neighbourPos = pos.method_10093(direction);
            class_2680 neighbour = method_8320(neighbourPos);
            if ((flags & 16) == 0) {
                class_2680 updated = neighbour.method_26204().method_9559(neighbour, this, this, neighbourPos, direction.method_10153(), pos, state, field_9229);
                if (updated != neighbour) setBlockState(neighbourPos, updated, flags & ~1, depth);
                neighbour = method_8320(neighbourPos);
            }
            if ((flags & 1) != 0) neighbour.method_26204().method_9612(neighbour, this, neighbourPos, state.method_26204(), null, false);
        }
    }

    @Override
    public boolean method_30093(class_2338 pos, boolean drop, class_1297 breaker, int maxUpdateDepth) {
        class_2680 state = method_8320(pos);
        if (state.method_26215()) return false;
        if (drop) class_2248.method_9610(state, this, pos, method_8321(pos));
        class_3610 fluid = method_8316(pos);
        return setBlockState(pos, fluid.method_15772().method_15790(fluid), 3, maxUpdateDepth);
    }

    @Override
    public void method_64311(class_2338 pos, class_2248 block, int delay, class_1953 priority) {
        // This stub ignores the priority, so due ticks run in the order they were scheduled.
        // Minecraft also orders them by priority.
        scheduledTicks.add(new ScheduledTick(pos.method_10062(), block, time + delay));
    }

    @Override
    public void method_64312(class_2338 pos, class_3611 fluid, int delay) {
        scheduledTicks.add(new ScheduledTick(pos.method_10062(), fluid, time + delay));
    }

    @SuppressWarnings("unchecked")
    public void tick() {
        time++;
        List<ScheduledTick> due = new ArrayList<>();
        for (Iterator<ScheduledTick> it = scheduledTicks.iterator(); it.hasNext(); ) {
            ScheduledTick tick = it.next();
            if (tick.due() <= time) {
                due.add(tick);
                it.remove();
            }
        }
        for (ScheduledTick tick : due) {
            class_2680 state = method_8320(tick.pos());
            // Only block ticks run in this stub. Fluid ticks queued by method_64312 are dropped
            // when due, whereas Minecraft ticks the fluid.
            if (this instanceof class_3218 server && tick.target() instanceof class_2248 block && state.method_27852(block))
                block.method_9588(state, server, tick.pos(), field_9229);
        }
        for (class_2586 blockEntity : List.copyOf(blockEntities.values())) {
            class_2680 state = blockEntity.method_11010();
            if (blockEntity.field_11865 || !(state.method_26204() instanceof class_2343 provider)) continue;
            class_5558<class_2586> ticker = provider.method_31645(this, state, (class_2591<class_2586>) blockEntity.method_11017());
            if (ticker != null) ticker.tick(this, blockEntity.method_11016(), state, blockEntity);
        }
        for (class_1297 entity : List.copyOf(entities)) {
            entity.method_5773();
            if (!entity.method_5805()) entities.remove(entity);
        }
    }

    @Override
    public boolean method_8649(class_1297 entity) {
        return entities.add(entity);
    }

    public class_1297 method_8469(int id) {
        for (class_1297 entity : entities)
            if (entity.method_5628() == id) return entity;
        return null;
    }

    @Override
    public List<class_1297> method_8333(class_1297 except, class_238 box, Predicate<? super class_1297> predicate) {
        List<class_1297> found = new ArrayList<>();
        for (class_1297 entity : entities)
            if (entity != except && box.method_994(entity.method_5829()) && predicate.test(entity)) found.add(entity);
        return found;
    }

    @Override
    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : entities)
            if (type.isInstance(entity) && box.method_994(entity.method_5829()) && predicate.test(type.cast(entity))) found.add(type.cast(entity));
        return found;
    }

    @Override
    public List<? extends class_1657> method_18456() {
        List<class_1657> players = new ArrayList<>();
        for (class_1297 entity : entities)
            if (entity instanceof class_1657 player) players.add(player);
        return players;
    }

    public boolean method_8477(class_2338 pos) {
        return pos.method_10264() >= -64 && pos.method_10264() < 320;
    }

    public boolean method_8311(class_2338 pos) {
        // This stub judges sky visibility by scanning the stored states above in the same column.
        // Minecraft takes it from the sky light level.
        for (Map.Entry<class_2338, class_2680> entry : states.entrySet()) {
            class_2338 other = entry.getKey();
            if (other.method_10263() == pos.method_10263() && other.method_10260() == pos.method_10260()
                    && other.method_10264() > pos.method_10264() && entry.getValue().method_51366()) return false;
        }
        return true;
    }

    public long method_8532() {
        return time;
    }

    public long method_75260() {
        return time;
    }

    public void method_8427(class_2338 pos, class_2248 block, int type, int data) {
        class_2586 blockEntity = method_8321(pos);
        if (method_8320(pos).method_27852(block) && blockEntity != null) blockEntity.method_11004(type, data);
    }

    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {
    }

    public void method_55117(class_1297 source, class_1282 damage, class_5362 behavior, double x, double y, double z, float power, boolean fire, class_7867 type) {
        // This stub only records the explosion in the explosions list. Unlike Minecraft, it breaks
        // no blocks, damages no entities and ignores the fire and behavior arguments.
        explosions.add(new Explosion(source, x, y, z, power, type));
    }

    /**
     * The sound, particle, event and listener methods from here down have empty bodies in this
     * stub. Nothing is played, shown or sent.
     */
    @Override
    public void method_8396(class_1657 source, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
    }

    public void method_8486(double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch, boolean useDistance) {
    }

    public void method_43128(class_1657 source, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
    }

    public void method_45446(class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch, boolean useDistance) {
    }

    public void method_67392(class_3414 sound, class_3419 category, float volume, float pitch) {
    }

    @Override
    public void method_8406(class_2394 particle, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
    }

    public void method_31595(class_2338 pos, class_2680 state) {
    }

    @Override
    public void method_8444(class_1657 source, int event, class_2338 pos, int data) {
    }

    @Override
    public void method_33596(class_1297 entity, class_5712 event, class_2338 pos) {
    }

    public enum class_7867 {
        field_40888
    }
}
