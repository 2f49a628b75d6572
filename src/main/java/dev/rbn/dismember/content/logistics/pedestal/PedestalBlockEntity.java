/*
 * PedestalBlockEntity keeps three stacks: slot 0 (stack), slot 1 (otherStack) and comparableStack,
 * which the two-slot method_5439 inventory does not expose. It also holds insertPosition and a
 * client-side insertFloat animation value. Changes made through insertItem, setOtherItem and
 * method_5434 send PedestalItemPayload to each class_3222 player in the level and call sync().
 * setVisualItem, setOtherStack and setComparableItem only assign fields. Saving writes the
 * non-empty stacks plus the position; loading resets any absent stack to empty.
 */
package dev.rbn.dismember.content.logistics.pedestal;

import dev.rbn.dismember.content.networking.s2c.PedestalItemPayload;
import dev.rbn.dismember.foundation.block_entity.SmartBlockEntity;
import dev.rbn.dismember.index.AllBlockEntityTypes;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_3532;

import org.jspecify.annotations.NonNull;

public class PedestalBlockEntity extends SmartBlockEntity implements class_1263 {
    private class_1799 stack = class_1799.field_8037;
    private class_1799 otherStack = class_1799.field_8037;
    private class_1799 comparableStack = class_1799.field_8037;
    private class_243 insertPosition = class_243.field_1353;
    /**
     * insertFloat falls from 1 toward 0 by 0.15 per client tick, and prevInsertFloat keeps the
     * previous tick's value so insert(t) can blend between them.
     */
    private float insertFloat = 0;
    private float prevInsertFloat = 0;


    public PedestalBlockEntity(class_2338 blockPos, class_2680 blockState) {
        super(AllBlockEntityTypes.PEDESTAL, blockPos, blockState);
    }

    /**
     * With no comparable item, any filled slot matches. Otherwise only the items are compared and
     * counts are ignored, e.g. a comparable of 1 item against 64 of the same item in otherStack
     * matches.
     */
    public boolean matching() {
        if (comparableStack.method_7960()) return !stack.method_7960() || !otherStack.method_7960();

        return stack.method_7909().equals(comparableStack.method_7909()) || otherStack.method_7909().equals(comparableStack.method_7909());
    }

    /**
     * A normal insert replaces slot 0 and the insert position. A comparable insert stores a copy
     * and leaves insertPosition alone, yet the payload still carries the passed position.
     */
    public void insertItem(class_1799 stack, class_243 position, boolean comparable) {
        if (!comparable) {
            this.stack = stack;
            this.insertPosition = position;
        } else {
            this.comparableStack = stack.method_7972();
        }

        // The class_3222 check limits sending to server player objects, and sync() runs whether or
        // not any were found.
        if (field_11863 != null)
            for (class_1657 player : field_11863.method_18456())
                if (player instanceof class_3222 serverPlayer)
                    ServerPlayNetworking.send(serverPlayer, new PedestalItemPayload(stack, position, method_11016(), comparable, true, false));
        sync();
    }

    public class_1799 getOtherStack() {
        return otherStack;
    }

    public void setOtherItem(class_1799 stack) {
        this.otherStack = stack;
        sendPacket();
        sync();
    }

    /**
     * With effects, insertFloat restarts at 1, so the renderer draws the item at its full offset
     * toward position and tick() then brings it to the center.
     */
    public void setVisualItem(class_1799 stack, class_243 position, boolean effects) {
        this.stack = stack;
        this.insertPosition = position;
        if (effects) this.insertFloat = 1;
    }
    public void setOtherStack(class_1799 stack) { this.otherStack = stack; }
    public void setComparableItem(class_1799 stack) { this.comparableStack = stack; }

    @Override
    public void tick() {
        super.tick();

        // Runs only where method_8608() is true. Starting at 1, the value goes 0.85, 0.7 and so
        // on, and is clamped to 0 on the seventh tick. While slot 0 is empty it is held at 1, so
        // the next item starts from the full offset.
        if (field_11863 != null && field_11863.method_8608()) {
            prevInsertFloat = insertFloat;
            if (insertFloat > 0) insertFloat = Math.clamp(insertFloat - 0.15f, 0.0f, 1.0f);
            if (stack.method_7960()) this.insertFloat = 1;
        }
    }

    @Override
    protected void method_11007(@NonNull class_11372 valueOutput) {
        super.method_11007(valueOutput);

        // Empty stacks are not written; the read side turns a missing key back into field_8037.
        // Position is always written.
        if (!stack.method_7960()) valueOutput.method_71468("Stack", class_1799.field_24671, stack);
        if (!comparableStack.method_7960()) valueOutput.method_71468("ComparableStack", class_1799.field_24671, comparableStack);
        if (!otherStack.method_7960()) valueOutput.method_71468("OtherStack", class_1799.field_24671, otherStack);
        valueOutput.method_71468("Position", class_243.field_38277, insertPosition);
    }

    @Override
    protected void method_11014(@NonNull class_11368 valueInput) {
        super.method_11014(valueInput);

        // A missing key resets the field, so a stack cleared since the last save does not remain
        // after loading.
        if (valueInput.method_71426("Stack", class_1799.field_24671).isPresent())
            stack = valueInput.method_71426("Stack", class_1799.field_24671).orElse(class_1799.field_8037);
        else stack = class_1799.field_8037;

        if (valueInput.method_71426("ComparableStack", class_1799.field_24671).isPresent())
            comparableStack = valueInput.method_71426("ComparableStack", class_1799.field_24671).orElse(class_1799.field_8037);
        else comparableStack = class_1799.field_8037;

        if (valueInput.method_71426("OtherStack", class_1799.field_24671).isPresent())
            otherStack = valueInput.method_71426("OtherStack", class_1799.field_24671).orElse(class_1799.field_8037);
        else otherStack = class_1799.field_8037;

        insertPosition = valueInput.method_71426("Position", class_243.field_38277).orElse(class_243.field_1353);
    }

    @Override
    public int method_5439() {
        // Two slots: 0 maps to stack and 1 to otherStack; comparableStack is outside this count.
        return 2;
    }

    @Override
    public boolean method_5442() {
        // Only slot 0 is checked, so a filled otherStack still reports empty here.
        return this.stack.method_7960();
    }

    @Override
    public @NonNull class_1799 method_5438(int slot) {
        // Every index but 1 maps to slot 0, e.g. slot 5 returns stack.
        return slot == 1 ? otherStack : stack;
    }

    @Override
    public @NonNull class_1799 method_5434(int slot, int amount) {
        // Splits up to amount items off the slot and sends what is left there to players.
        class_1799 itemStack = method_5438(slot).method_7971(amount);

        if (field_11863 != null)
            for (class_1657 player : field_11863.method_18456())
                if (player instanceof class_3222 serverPlayer)
                    ServerPlayNetworking.send(serverPlayer, new PedestalItemPayload(method_5438(slot), insertPosition, method_11016(), false, false, slot == 1));
        sync();
        return itemStack;
    }

    @Override
    public @NonNull class_1799 method_5441(int slot) {
        // Clears slot 0 whatever slot is asked for, sends no payload and does not sync.
        class_1799 itemStack = stack.method_7972();
        stack = class_1799.field_8037;

        return itemStack;
    }

    @Override
    public void method_5447(int slot, @NonNull class_1799 itemStack) {
        // Only sync() follows; no payload is sent from here.
        if (slot == 1) otherStack = itemStack;
        else stack = itemStack;
        this.sync();
    }

    @Override
    public boolean method_5443(@NonNull class_1657 player) {
        return true;
    }

    @Override
    public void method_5448() {
        // Goes through method_5434, so slot 0 is sent to players; otherStack and comparableStack
        // are kept.
        method_5434(0, stack.method_7947());
    }

    public class_243 getInsertPosition() {
        return insertPosition;
    }
    public void setInsertPosition(class_243 insertPosition) {
        this.insertPosition = insertPosition;
        this.sync();
    }

    public float getInsertFloat() {
        return insertFloat;
    }

    public void setInsertFloat(float insertFloat) {
        this.insertFloat = insertFloat;
        this.sync();
    }

    public float insert(float t) {
        // Blends prevInsertFloat and insertFloat by the partial tick t through
        // class_3532.method_16439.
        return class_3532.method_16439(t, prevInsertFloat, insertFloat);
    }

    public class_1799 getComparable() {
        return comparableStack;
    }

    public void sendPacket() {
        // Sends one payload per stack to each class_3222 player, all with insertPosition. The
        // flags are (false, false, false) for slot 0, (false, false, true) for otherStack and
        // (true, false, false) for comparableStack.
        if (field_11863 != null)
            for (class_1657 player : field_11863.method_18456()) {
                if (player instanceof class_3222 serverPlayer) {
                    ServerPlayNetworking.send(serverPlayer, new PedestalItemPayload(stack, insertPosition, method_11016(), false, false, false));
                    ServerPlayNetworking.send(serverPlayer, new PedestalItemPayload(otherStack, insertPosition, method_11016(), false, false, true));
                    ServerPlayNetworking.send(serverPlayer, new PedestalItemPayload(comparableStack, insertPosition, method_11016(), true, false, false));
                }
            }
    }
}
