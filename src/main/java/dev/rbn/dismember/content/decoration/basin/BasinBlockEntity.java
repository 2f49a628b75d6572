/*
 * Ten-slot item store for the basin. Each tick it pulls in item entities inside its own block
 * space, and it gives stacks back from the last slot first. It can also run an alloy recipe on
 * demand. Inventory changes call sync, which on the server sends the filled slots to every player
 * tracking the block. acceptOutputs tests outputs against a copy of the slots and writes them back
 * only when all of them fit, and recipe heat comes from the block directly below.
 */
package dev.rbn.dismember.content.decoration.basin;

import dev.rbn.dismember.content.networking.s2c.BasinItemChange;
import dev.rbn.dismember.content.power.machines.alloy_laser.AlloyRecipe;
import dev.rbn.dismember.foundation.HeatLevel;
import dev.rbn.dismember.foundation.block_entity.SmartBlockEntity;
import dev.rbn.dismember.foundation.recipe.SizedIngredient;
import dev.rbn.dismember.index.AllBlockEntityTypes;
import dev.rbn.dismember.index.AllRecipes;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1262;
import net.minecraft.class_1263;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_238;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_8786;

import org.jspecify.annotations.NonNull;

public class BasinBlockEntity extends SmartBlockEntity implements class_1263 {

    /**
     * Ten slots, each starting as the empty stack; emptied slots are reset to it rather than
     * removed, so slot indices stay fixed.
     */
    private final class_2371<class_1799> inventory = class_2371.method_10213(10, class_1799.field_8037);

    public BasinBlockEntity(class_2338 blockPos, class_2680 blockState) {
        super(AllBlockEntityTypes.BASIN, blockPos, blockState);
    }

    @Override
    public void tick() {
        super.tick();

        // The box covers exactly this block's space, so only items lying inside the basin are
        // collected.
        class_238 detectionBox = new class_238(method_11016());
        if (field_11863 == null) return;

        // Entities that fail method_5805 or carry an empty stack are skipped.
        List<class_1542> nearbyItems = field_11863.method_8390(class_1542.class, detectionBox,
                item -> item.method_5805() && !item.method_6983().method_7960());

        for (class_1542 itemEntity : nearbyItems) {
            // An item entity is removed only when its whole stack was accepted. Partial merges
            // into existing stacks leave the entity with what did not fit.
            boolean accepted = addStack(itemEntity.method_6983());
            if (accepted) {
                // Only a fully accepted entity is removed with method_31472, so its items cannot
                // be collected a second time.
                itemEntity.method_31472();
                field_11863.method_8396(null, method_11016(), class_3417.field_15197, class_3419.field_15245, 0.2f, 0.8f);
                sync();
            }
        }
    }

    /**
     * Merges a copy of the stack into matching slots first, then puts the remainder into the first
     * empty slot. It returns false if no empty slot is left; the given stack then keeps only what
     * was not merged.
     */
    public boolean addStack(class_1799 stack) {
        if (stack.method_7960()) return false;

        // A copy is used, so the slot written below never holds the caller's stack object.
        class_1799 remaining = stack.method_7972();

        for (class_1799 existing : inventory) {
            if (existing.method_7960()) continue;
            // Matching here uses method_31577, as acceptOutputs does.
            if (class_1799.method_31577(existing, remaining)) {
                // For example, a slot holds 60 of an item with limit 64 and 10 arrive: canAdd is
                // 4, so the slot becomes 64 and 6 remain.
                int max = existing.method_7914();
                int canAdd = Math.min(max - existing.method_7947(), remaining.method_7947());
                if (canAdd > 0) {
                    existing.method_7933(canAdd);
                    remaining.method_7934(canAdd);
                    if (remaining.method_7960()) {
                        sync();
                        return true;
                    }
                }
            }
        }

        // Whatever remains goes whole, without splitting, into the lowest empty slot.
        for (int i = 0; i < inventory.size(); i++) {
            if (inventory.get(i).method_7960()) {
                inventory.set(i, remaining);
                sync();
                return true;
            }
        }

        // Reached only when no slot is empty: the caller's stack shrinks to the unmerged count,
        // which is 6 in the example above.
        stack.method_7939(remaining.method_7947());
        return false;
    }

    public class_1799 popLastStack() {
        // Scans from slot 9 down, so the highest-numbered filled slot is emptied and a copy of its
        // stack is returned.
        for (int i = inventory.size() - 1; i >= 0; i--) {
            class_1799 stack = inventory.get(i);
            if (!stack.method_7960()) {
                class_1799 result = stack.method_7972();
                inventory.set(i, class_1799.field_8037);
                sync();
                return result;
            }
        }
        return class_1799.field_8037;
    }

    public void debugForceCraft() {
        // Runs on the server only, since the recipe lookup and the random output rolls use the
        // server level.
        if (!(field_11863 instanceof class_3218 serverLevel)) return;

        BasinInput input = new BasinInput(this);
        Optional<class_8786<AlloyRecipe>> opt =
                serverLevel.method_64577().method_8132(AllRecipes.ALLOY_TYPE, input, field_11863);

        if (opt.isEmpty()) return;

        AlloyRecipe recipe = opt.get().comp_1933();
        // Outputs are rolled once, before any check, and the same list feeds the trial and the
        // real insert, so what is tested is what gets stored. Null rolls are dropped.
        List<class_1799> outputs = recipe.results().stream()
                .map(o -> o.rollOutput(serverLevel.method_8409()))
                .filter(Objects::nonNull)
                .toList();

        // Heat and space are both checked before any ingredient is consumed, so a craft that fails
        // changes no slot.
        if (!recipe.heat().test(getHeatLevel())) return;
        if (!input.acceptOutputs(outputs, true)) return;

        for (SizedIngredient ingredient : recipe.ingredients()) {
            consumeIngredient(ingredient);
        }

        input.acceptOutputs(outputs, false);
        field_11863.method_8396(null, field_11867, class_3417.field_26980, class_3419.field_15245, 0.8f, 1.0f);
        sync();
    }

    /**
     * Takes the ingredient's count, or what the slot holds if that is less, from the first
     * matching slot.
     */
    void consumeIngredient(SizedIngredient ingredient) {
        for (int i = 0; i < inventory.size(); i++) {
            class_1799 stack = inventory.get(i);
            if (!stack.method_7960() && ingredient.test(stack)) {
                // For example, an ingredient count of 4 against a slot of 3 removes 3 and empties
                // that slot; later matching slots are not touched.
                int toRemove = Math.min(stack.method_7947(), ingredient.count());
                stack.method_7934(toRemove);
                if (stack.method_7960()) {
                    inventory.set(i, class_1799.field_8037);
                }
                sync();
                return;
            }
        }
    }

    @Override public int method_5439() { return inventory.size(); }

    @Override public boolean method_5442() {
        for (class_1799 stack : inventory) {
            if (!stack.method_7960()) return false;
        }
        return true;
    }

    /**
     * Slots out of range read as the empty stack instead of throwing, and the removal methods
     * below check the same bounds.
     */
    @Override public @NonNull class_1799 method_5438(int slot) {
        if (slot >= 0 && slot < inventory.size()) {
            return inventory.get(slot);
        }
        return class_1799.field_8037;
    }

    @Override public @NonNull class_1799 method_5434(int slot, int amount) {
        if (slot >= 0 && slot < inventory.size()) {
            class_1799 stack = inventory.get(slot);
            // Splits up to amount items off the stored stack; a slot left empty is reset to the
            // empty stack.
            class_1799 split = stack.method_7971(amount);
            if (stack.method_7960()) {
                inventory.set(slot, class_1799.field_8037);
            }
            sync();
            return split;
        }
        return class_1799.field_8037;
    }

    @Override public @NonNull class_1799 method_5441(int slot) {
        if (slot >= 0 && slot < inventory.size()) {
            // Returns the stored stack object itself rather than a copy, and leaves the slot
            // empty.
            class_1799 stack = inventory.get(slot);
            inventory.set(slot, class_1799.field_8037);
            return stack;
        }
        return class_1799.field_8037;
    }

    @Override public void method_5447(int slot, @NonNull class_1799 stack) {
        while (inventory.size() <= slot) {
            inventory.add(class_1799.field_8037);
        }
        inventory.set(slot, stack);
        sync();
    }

    @Override public boolean method_5443(@NonNull class_1657 player) {
        if (field_11863 == null) return false;
        // The player's squared distance to the block centre must be at most 64, that is, within 8
        // blocks.
        return player.method_5649(field_11867.method_10263() + 0.5, field_11867.method_10264() + 0.5, field_11867.method_10260() + 0.5) <= 64.0;
    }

    @Override public void method_5448() { inventory.clear(); method_5431(); sync(); }

    @Override
    public void sync() {
        super.sync();
        // Only the server sends anything; on the client only super.sync runs.
        if (field_11863 instanceof class_3218 serverLevel) {
            List<BasinItemChange.SlotEntry> data = new ArrayList<>();
            // Only filled slots are listed, each with its index and a copy; for example, items in
            // slots 0 and 3 give two entries.
            for (int i = 0; i < inventory.size(); i++) {
                class_1799 stack = inventory.get(i);
                if (!stack.method_7960()) {
                    data.add(new BasinItemChange.SlotEntry(i, stack.method_7972()));
                }
            }
            BasinItemChange payload = new BasinItemChange(data, method_11016());
            // Sent to every player tracking this position, not only to the one who caused the
            // change.
            for (class_3222 sp : PlayerLookup.tracking(serverLevel, method_11016())) {
                ServerPlayNetworking.send(sp, payload);
            }
        }
    }

    @Override
    protected void method_11007(@NonNull class_11372 output) {
        super.method_11007(output);
        // The slots are written after the base data, and the load below reads them back the same
        // way.
        class_1262.method_5426(output, inventory);
    }

    @Override
    protected void method_11014(@NonNull class_11368 input) {
        super.method_11014(input);
        class_1262.method_5429(input, inventory);
    }

    public class_2371<class_1799> getInventory() {
        return inventory;
    }

    public void setItems(List<class_1799> items) {
        // Entries past the slot count are ignored; for example, 12 items fill slots 0 to 9.
        inventory.clear();
        // The inventory has a fixed size, so entries are written slot by slot
        for (int i = 0; i < items.size() && i < inventory.size(); i++) {
            inventory.set(i, items.get(i));
        }
    }

    public HeatLevel getHeatLevel() {
        // Gives COZY only when the block directly below is class_2246.field_10092; with no level,
        // or with any other block there, it gives NONE.
        if (field_11863 != null && field_11863.method_8320(method_11016().method_10074()).method_27852(class_2246.field_10092)) {
            return HeatLevel.COZY;
        }
        return HeatLevel.NONE;
    }

    public boolean acceptOutputs(List<class_1799> outputs, boolean simulate) {
        // The trial runs on copies of every slot, so the real inventory changes only in the
        // write-back when not simulating.
        class_2371<class_1799> test = class_2371.method_10211();
        for (class_1799 stack : inventory) {
            test.add(stack.method_7972());
        }

        // Earlier outputs stay in the trial copy, so the outputs in one call are checked together
        // against the space they share.
        for (class_1799 originalOutput : outputs) {
            class_1799 output = originalOutput.method_7972();

            boolean insertedFully = false;
            // Slots are tried in index order, empty and matching alike, so an output may go into
            // an empty slot even when a later slot already holds that item.
            for (int i = 0; i < test.size(); i++) {
                class_1799 existing = test.get(i);
                if (existing.method_7960()) {
                    // An empty slot takes at most one full stack; for example, 70 items with limit
                    // 64 put 64 here and 6 in the next suitable slot.
                    int move = Math.min(output.method_7947(), output.method_7914());
                    test.set(i, output.method_7971(move));
                    if (output.method_7960()) {
                        insertedFully = true;
                        break;
                    }
                } else if (class_1799.method_31577(existing, output)) {
                    // A matching slot is topped up to its limit, in the same way as in addStack.
                    int max = existing.method_7914();
                    int canAdd = Math.min(max - existing.method_7947(), output.method_7947());
                    if (canAdd > 0) {
                        existing.method_7933(canAdd);
                        output.method_7934(canAdd);
                        if (output.method_7960()) {
                            insertedFully = true;
                            break;
                        }
                    }
                }
            }

            // Fail if any part of the output didn't fit
            if (!insertedFully && !output.method_7960()) {
                return false;
            }
        }

        if (!simulate) {
            for (int i = 0; i < test.size(); i++) {
                // Copies the trial back slot by slot, then syncs once.
                inventory.set(i, test.get(i));
            }
            sync();
        }

        return true;
    }
}
