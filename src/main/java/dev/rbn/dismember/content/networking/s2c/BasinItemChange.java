/*
 * Carries a basin's full slot contents from server to client as a list of slot/stack pairs plus
 * the basin's position. The Reciever applies it on the client so that slots named in the list get
 * their stack and every other slot of the basin is emptied.
 */
package dev.rbn.dismember.content.networking.s2c;

import dev.rbn.dismember.content.decoration.basin.BasinBlockEntity;

import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

import org.jspecify.annotations.NonNull;

/// Server -> Client -
/// Sent to the client when an item in a basin is changed.
public record BasinItemChange(List<SlotEntry> items, class_2338 pos) implements class_8710 {
    public static final class_2960 IDENTIFIER = class_2960.method_60655("dismember", "basin_update");
    public static final class_8710.class_9154<BasinItemChange> TYPE = new class_8710.class_9154<>(IDENTIFIER);
    /**
     * Encoding and decoding share this field order, items first and then pos, so reordering the
     * pairs changes the wire layout for both sides at once.
     */
    public static final class_9139<class_9129, BasinItemChange> CODEC = class_9139.method_56435(
            SlotEntry.STREAM_CODEC.method_56433(class_9135.method_56363()),
            BasinItemChange::items,
            class_2338.field_48404,
            BasinItemChange::pos,
            BasinItemChange::new
    );

    public static class Reciever implements ClientPlayNetworking.PlayPayloadHandler<BasinItemChange> {
        @Override
        public void receive(BasinItemChange payload, ClientPlayNetworking.@NonNull Context context) {
            // The update runs through the client's execute queue and is dropped when field_1687 is
            // null.
            context.client().execute(() -> {
                var level = context.client().field_1687;
                if (level == null) return;

                var be = level.method_8321(payload.pos);
                if (be instanceof BasinBlockEntity basin) {
                    // filledSlots is sized by method_5439(), so each entry's slot must be below
                    // that count. Example: with four slots and entries for 0 and 2, those two get
                    // their stacks and the loop below clears 1 and 3. If a slot appears twice, the
                    // later entry's stack is the one kept.
                    var filledSlots = new boolean[basin.method_5439()];
                    for (var entry : payload.items()) {
                        basin.method_5447(entry.slot(), entry.stack());
                        filledSlots[entry.slot()] = true;
                    }

                    for (int i = 0; i < filledSlots.length; i++) {
                        if (!filledSlots[i]) basin.method_5447(i, class_1799.field_8037);
                    }
                }
            });
        }
    }

    @Override
    public class_8710.@NonNull class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }

    public record SlotEntry(int slot, class_1799 stack) {
        public static final class_9139<class_9129, SlotEntry> STREAM_CODEC = class_9139.method_56435(
                class_9135.field_49675,
                SlotEntry::slot,
                class_1799.field_48349,
                SlotEntry::stack,
                SlotEntry::new
        );
    }
}
