/*
 * Generator block entity whose output flow a player sets through one interaction area just above
 * the block. The value lives in generatedF, is reported by getGeneratedFlow through getValue, is
 * synced when set, and is saved and loaded with the block data. Capacity is the largest int value.
 */
package dev.rbn.dismember.content.power.generator.creative;

import dev.rbn.dismember.content.power.base.GeneratingBloodBlockEntity;
import dev.rbn.dismember.foundation.interaction.InteractionArea;
import dev.rbn.dismember.foundation.interaction.ValueInteractable;
import dev.rbn.dismember.index.AllBlockEntityTypes;

import java.util.List;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2680;

import org.jspecify.annotations.NonNull;

public class CreativeGeneratorBlockEntity extends GeneratingBloodBlockEntity implements ValueInteractable {
    /**
     * Freshly placed blocks start at 32; getValue casts it to int, so any fraction is dropped.
     */
    private float generatedF = 32f;

    public CreativeGeneratorBlockEntity(class_2338 worldPosition, class_2680 blockState) {
        super(AllBlockEntityTypes.CREATIVE_GENERATOR, worldPosition, blockState);
    }

    @Override
    public int capacity() {
        return Integer.MAX_VALUE;
    }

    @Override
    public float getGeneratedFlow() {
        return getValue("Generated Flow");
    }

    @Override
    public List<InteractionArea> getInteractionAreas() {
        // The box is in world coordinates: the block position plus 0.25 to 0.75 on X and Z and 1.0
        // to 1.05 on Y, a thin slab on the top face. For a block at (10, 64, 5) it spans (10.25,
        // 65.0, 5.25) to (10.75, 65.05, 5.75).
        return List.of(new InteractionArea(
                new class_238(0.25 + method_11016().method_10263(), 1.0 + method_11016().method_10264(), 0.25 + method_11016().method_10260(),
                        0.75 + method_11016().method_10263(), 1.05 + method_11016().method_10264(), 0.75 + method_11016().method_10260())
                , "Generated Flow", 1, 256));
    }

    @Override
    public int getValue(String area) {
        if(area.equals("Generated Flow"))
            return (int) generatedF;

        return 0;
    }

    @Override
    public void setValue(String area, int value) {
        // Any other area name is ignored and triggers no sync.
        if(area.equals("Generated Flow")) {
            this.generatedF = value;
            sync();
        }
    }

    @Override
    protected void method_11014(@NonNull class_11368 input) {
        super.method_11014(input);
        // A saved block with no generatedF entry loads as 0, not the starting value of 32.
        this.generatedF = input.method_71423("generatedF", 0);
    }

    @Override
    protected void method_11007(@NonNull class_11372 output) {
        super.method_11007(output);
        output.method_71464("generatedF", generatedF);
    }
}
