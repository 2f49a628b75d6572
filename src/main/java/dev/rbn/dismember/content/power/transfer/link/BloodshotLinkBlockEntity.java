/*
 * Keeps one link's cable connections and a cached blood value. On the server, each tick drops
 * connections whose other end is no longer a link entity and spawns a cable item for each one
 * dropped. Every tenth tick it recomputes blood from a power source, found by a depth-first search
 * over the attached block and the connected links. Every change to data goes through setData,
 * which flags and syncs the entity. connectTo and disconnectFrom change only one side; the
 * bidirectional variants update both ends. Data and blood are saved under "Data" and "Blood".
 */
package dev.rbn.dismember.content.power.transfer.link;

import dev.rbn.dismember.content.power.PowerHolder;
import dev.rbn.dismember.content.power.generator.GeneratorBlockEntity;
import dev.rbn.dismember.content.power.machines.limiter.LimiterBlockEntity;
import dev.rbn.dismember.content.power.power.PowerUsingBlockEntity;
import dev.rbn.dismember.content.power.transfer.cable.CableData;
import dev.rbn.dismember.foundation.block_entity.SmartBlockEntity;
import dev.rbn.dismember.index.AllBlockEntityTypes;
import dev.rbn.dismember.index.AllItems;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1542;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

import org.jspecify.annotations.NonNull;

public class BloodshotLinkBlockEntity extends SmartBlockEntity {
    /**
     * Replaced with new records through setData rather than changed in place.
     */
    public CableData data = CableData.DEFAULT;
    /**
     * Sum of blood read across the connections, recomputed on the server; set to 0 when no source
     * is found.
     */
    public float blood = 0;

    public BloodshotLinkBlockEntity(class_2338 pos, class_2680 blockState) {
        super(AllBlockEntityTypes.BLOODSHOT_LINK, pos, blockState);
    }

    @Override
    public void tick() {
        super.tick();

        // Connection cleanup and blood updates run only on the server; a client may not have the
        // other end's chunk loaded.
        class_1937 level = this.field_11863;
        if (level == null) return;
        if (level.method_8608()) return;

        cleanupConnections(level);

        // Runs only on ticks where the level's method_75260 counter is a multiple of 10.
        if (level.method_75260() % 10 == 0)
            updateBlood();
    }

    private void cleanupConnections(class_1937 level) {
        Set<class_2338> invalid = new HashSet<>();

        // Invalid positions are collected first and removed afterwards, so the set being iterated
        // is never changed during the loop.
        for (class_2338 pos : data.connections()) {
            if (!(level.method_8321(pos) instanceof BloodshotLinkBlockEntity)) {
                invalid.add(pos);
            }
        }

        if (invalid.isEmpty()) return;

        // Each removal returns a new record, and a single setData at the end flags and syncs the
        // entity once, however many ends were lost.
        CableData updated = this.data;

        // Drop a cable item for every connection whose other end is gone
        for (class_2338 pos : invalid) {
            updated = updated.removeConnection(pos);

            class_243 p = pos.method_46558();
            class_1542 entity = new class_1542(
                    level,
                    p.method_10216(), p.method_10214(), p.method_10215(),
                    AllItems.CABLE.method_7854()
            );
            entity.method_33574(p);

            level.method_8649(entity);
        }

        setData(updated);
    }

    /**
     * Flags the entity through method_5431 and calls sync, so saved and client copies follow every
     * change.
     */
    public void setData(CableData data) {
        this.data = data;
        this.method_5431();
        this.sync();
    }

    public CableData getData() {
        return data;
    }

    public boolean isConnectedTo(class_2338 pos) {
        return data.isConnected(pos);
    }

    public void connectTo(class_2338 pos) {
        // Self-links and duplicates return early, so no setData runs and no sync is sent.
        if (pos.equals(this.method_11016())) return;
        if (data.isConnected(pos)) return;

        this.setData(data.addConnection(pos));
    }

    public void disconnectFrom(class_2338 pos) {
        if (!data.isConnected(pos)) return;

        this.setData(data.removeConnection(pos));
    }

    /**
     * Calls connectTo on both ends because each call changes only its own entity's data.
     */
    public void connectBidirectional(BloodshotLinkBlockEntity other) {
        this.connectTo(other.method_11016());
        other.connectTo(this.method_11016());
    }

    public void disconnectBidirectional(BloodshotLinkBlockEntity other) {
        this.disconnectFrom(other.method_11016());
        other.disconnectFrom(this.method_11016());
    }

    /**
     * Depth-first search. It first checks the neighbour one step along this link's FACING,
     * skipping it when it equals requester. It then recurses into each connected link and returns
     * the first holder found. A limiter neighbour is asked for a source that excludes this link.
     * If the limiter has none, the search moves on to the connections.
     */
    private PowerHolder findGenerator(Set<class_2338> visited, class_2338 requester) {
        if (field_11863 == null) return null;

        // Set.add returns false for a link that was already visited, which ends this branch and
        // stops cycles such as A to B to A.
        if (!visited.add(method_11016())) return null;

        class_2338 attached = method_11016().method_10093(this.field_11863.method_8320(method_11016()).method_11654(BloodshotLinkBlock.FACING));
        if (!attached.equals(requester)) {
            class_2586 be = this.field_11863.method_8321(attached);

            if (be instanceof GeneratorBlockEntity holder) return holder;
            if (be instanceof LimiterBlockEntity limiter) {
                PowerHolder nested = limiter.getPowerSourceExcept(method_11016());

                if (nested != null) return nested;
            }
        }

        for (class_2338 pos : data.connections()) {
            if (this.field_11863.method_8321(pos) instanceof BloodshotLinkBlockEntity link) {
                PowerHolder found = link.findGenerator(visited, requester);

                if (found != null) return found;
            }
        }

        return null;
    }

    private PowerHolder resolveHolder(PowerHolder holder, Set<class_2338> visited, class_2338 requester) {
        if (holder instanceof LimiterBlockEntity limiter)
            return limiter;

        return holder;
    }

    public PowerHolder getGenerator() {
        // Starts a fresh search with class_2338.field_10980 as requester.
        return findGenerator(new HashSet<>(), class_2338.field_10980);
    }

    /**
     * With no source, blood is set to 0 and synced. Otherwise it adds source.getBlood(dir) once
     * per connection: three connections that each read 2.5 give 7.5.
     */
    private void updateBlood() {
        PowerHolder generator = getGenerator();
        if (generator == null) {
            blood = 0;

            sync();
            return;
        }

        float total = 0;

        if (field_11863 == null) return;

        PowerHolder source = getGenerator();
        if (source == null) return;

        for (class_2338 linkPos : data.connections()) {
            class_2680 state = this.field_11863.method_8320(linkPos);
            // cleanupConnections runs earlier in the same tick, so every remaining position held a
            // link entity at that point.
            class_2350 facing = state.method_11654(BloodshotLinkBlock.FACING);

            class_2350 outputDir = facing; // default

            class_2586 be = this.field_11863.method_8321(linkPos);
            // The direction is the connected link's FACING, unless the entity at that position is
            // a PowerUsingBlockEntity with a non-null outputSide.
            if (be instanceof PowerUsingBlockEntity machine) {
                if (machine.outputSide != null) {
                    outputDir = machine.outputSide;
                }
            }

            // always pull fresh from source (generator/limiter)
            total += resolveBlood(source, outputDir);
        }

        // Syncs only when the total changes, so a steady value sends no updates.
        if (this.blood != total) {
            this.blood = total;
            sync();
        }
    }

    private float resolveBlood(PowerHolder holder, class_2350 dir) {
        // Source should always be a generator or limiter chain root
        return holder.getBlood(dir);
    }

    /**
     * Returns every link reachable through connections, including this one; positions without a
     * link entity are passed over.
     */
    public Set<BloodshotLinkBlockEntity> getNetwork() {
        Set<BloodshotLinkBlockEntity> visited = new HashSet<>();
        collectNetwork(visited);

        return visited;
    }

    private void collectNetwork(Set<BloodshotLinkBlockEntity> visited) {
        if (field_11863 == null) return;
        // Set.add returning false stops the recursion at links already collected, so loops end.
        if (!visited.add(this)) return;

        for (class_2338 pos : data.connections()) {
            if (this.field_11863.method_8321(pos) instanceof BloodshotLinkBlockEntity link)
                link.collectNetwork(visited);
        }
    }

    @Override
    protected void method_11007(@NonNull class_11372 output) {
        super.method_11007(output);

        output.method_71468("Data", CableData.CODEC, data);
        output.method_71464("Blood", blood);
    }

    @Override
    protected void method_11014(@NonNull class_11368 input) {
        super.method_11014(input);

        // Missing "Data" falls back to the shared empty default, and missing "Blood" falls back to
        // 0.
        this.data = input.method_71426("Data", CableData.CODEC).orElse(CableData.DEFAULT);
        this.blood = input.method_71423("Blood", 0);
    }
}
