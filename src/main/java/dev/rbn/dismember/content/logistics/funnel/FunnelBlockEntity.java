/*
 * Runs the funnel's transfer loop on the server, paced by a tick cooldown. Each action either
 * pushes dropped items into the storage in front or pulls items out of that storage and drops
 * them. The filter set through interact is passed to every storage call. The filter and the
 * cooldown are saved and restored with the block entity, and the state is synced after each action
 * so clients see the current filter.
 */
package dev.rbn.dismember.content.logistics.funnel;

import dev.rbn.dismember.content.logistics.filter.Filter;
import dev.rbn.dismember.foundation.block_entity.SmartBlockEntity;
import dev.rbn.dismember.index.AllBlockEntityTypes;

import java.util.List;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

import org.jetbrains.annotations.Nullable;
import org.jspecify.annotations.NonNull;

public class FunnelBlockEntity extends SmartBlockEntity {

    /**
     * Ticks left before the next action; it is saved so that a reload keeps the pacing.
     */
    private int cooldown = 0;
    /**
     * Starts as EMPTY, and loading also falls back to EMPTY.
     */
    private Filter currentFilter = Filter.EMPTY;

    public FunnelBlockEntity(class_2338 pos, class_2680 state) {
        super(AllBlockEntityTypes.FUNNEL, pos, state);
    }

    @Override
    public void tick() {
        super.tick();
        // Client copies do nothing, so every transfer happens on the server and reaches clients
        // through sync.
        if (field_11863 == null || field_11863.method_8608()) return;

        // With a cooldown of n, n ticks are skipped and the next one acts. Push mode sets 1 and so
        // acts every second tick; pull mode sets 20 and acts every 21st tick.
        if (cooldown > 0) {
            cooldown--;
            return;
        }

        final class_2680 state = this.method_11010();
        if (state.method_11654(FunnelBlock.PUT)) {
            insertNearbyItems();
            cooldown = 1;
        } else {
            extractItems();
            cooldown = 20;
        }
        // Syncs after every action, whether or not anything moved.
        sync();
    }

    public void interact(Filter filter) {
        currentFilter = filter;
        // Syncing right away lets clients show the new filter in the overlay.
        sync();
    }

    public Filter getCurrentFilter() {
        return currentFilter;
    }

    @Override
    protected void method_11007(@NonNull class_11372 valueOutput) {
        super.method_11007(valueOutput);
        valueOutput.method_71465("cooldown", this.cooldown);
        valueOutput.method_71468("filter", Filter.CODEC, this.currentFilter);
    }

    @Override
    protected void method_11014(@NonNull class_11368 valueInput) {
        super.method_11014(valueInput);
        this.cooldown = valueInput.method_71424("cooldown", 0);
        // A missing or undecodable filter falls back to EMPTY, and a missing cooldown falls back
        // to 0.
        this.currentFilter = valueInput.method_71426("filter", Filter.CODEC).orElse(Filter.EMPTY);
    }

    private void insertNearbyItems() {
        final IHaveStorage container = getAttachedStorage();
        if (container == null || this.field_11863 == null) return;

        // Extend the search box half a block below the funnel
        class_238 box = new class_238(this.field_11867);
        // Lowering only the minimum y makes the box the funnel's own block plus half a block below
        // it.
        box = box.method_35575(box.field_1322 - 0.5);
        final List<class_1542> items = this.field_11863.method_18467(class_1542.class, box);

        for (final class_1542 itemEntity : items) {
            final class_1799 stack = itemEntity.method_6983();
            if (stack.method_7960()) continue;

            // Whole stacks are checked and moved; a stack the storage refuses stays on the ground
            // for a later pass.
            if (container.dismember$canInsert(stack, this.field_11867, this.method_11010(), this.field_11863, currentFilter)) {
                // A copy is inserted because the entity is discarded next, so the storage receives
                // its own stack and not the one the entity held.
                container.dismember$insert(stack.method_7972(), this.field_11867, this.method_11010(), this.field_11863);
                itemEntity.method_31472();
            }
        }
    }

    private void extractItems() {
        final IHaveStorage container = getAttachedStorage();
        if (container == null || this.field_11863 == null) return;

        final class_1799 extracted = container.dismember$take(this.field_11867, this.method_11010(), this.field_11863, currentFilter);
        // Nothing spawns when the storage has nothing to give for this filter.
        if (extracted == null || extracted.method_7960()) return;

        // Items leave on the side away from the storage, which is the opposite of FACING.
        final class_2350 facing = this.method_11010().method_11654(FunnelBlock.FACING).method_10153();
        // Example: with FACING north the output side is south, so the x step is 0 and the z step
        // is 1. The item spawns at (x+0.5, y, z+0.7) and moves 0.12 south per tick. For up or down
        // both steps are 0, so it drops at the centre with only the small upward push.
        final double x = this.field_11867.method_10263() + 0.5 + (facing.method_10148() * 0.2);
        final double y = this.field_11867.method_10264();
        final double z = this.field_11867.method_10260() + 0.5 + (facing.method_10165() * 0.2);

        class_1542 itemEntity = new class_1542(this.field_11863, x, y, z, extracted);
        itemEntity.method_18800(facing.method_10148() * 0.12, 0.02, facing.method_10165() * 0.12);
        this.field_11863.method_8649(itemEntity);
    }

    @Nullable
    private IHaveStorage getAttachedStorage() {
        if (this.field_11863 == null) return null;

        final class_2350 facing = this.method_11010().method_11654(FunnelBlock.FACING);
        final class_2338 targetPos = this.field_11867.method_10093(facing);
        final class_2586 be = this.field_11863.method_8321(targetPos);

        // Only a block entity implementing IHaveStorage counts; any other neighbour makes both
        // transfers do nothing.
        if (be instanceof IHaveStorage s) {
            return s;
        }
        return null;
    }
}
