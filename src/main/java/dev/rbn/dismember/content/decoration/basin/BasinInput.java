package dev.rbn.dismember.content.decoration.basin;

import dev.rbn.dismember.foundation.HeatLevel;

import java.util.List;
import java.util.Objects;

import net.minecraft.class_1263;
import net.minecraft.class_1799;
import net.minecraft.class_5819;
import net.minecraft.class_9695;

import org.jspecify.annotations.NonNull;

/**
 * Recipe input view of a basin; the basin itself serves as the item container and as the output
 * target.
 */
public record BasinInput(HeatLevel heat, class_1263 items, class_5819 random, BasinBlockEntity blockEntity) implements class_9695 {

    public BasinInput(BasinBlockEntity basin) {
        // Heat is captured when the input is built; requires the basin to be placed in a level for
        // the random source.
        this(basin.getHeatLevel(), basin, Objects.requireNonNull(basin.method_10997()).field_9229, basin);
    }

    /// Returns true if all the output items can be added to the appropriate outputs
    public boolean acceptOutputs(List<class_1799> outputItems, boolean simulate) {
        // When simulate is true the call only checks for room and must not change the basin.
        return blockEntity.acceptOutputs(outputItems, simulate);
    }

    /// Get an item stack for a specific slot
    @Override
    public @NonNull class_1799 method_59984(int slot) {
        return items.method_5438(slot);
    }

    /// Get how many slots exist in inventory, including empty slots
    @Override
    public int method_59983() {
        return items.method_5439();
    }

    /// Returns true if all slots in inventory are empty
    @Override
    public boolean method_59987() {
        return items.method_5442();
    }
}
