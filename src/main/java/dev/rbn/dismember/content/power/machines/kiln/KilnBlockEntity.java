/*
 * Runs the kiln's cooking and its flame effects tick by tick in the kiln platform blocks, but only
 * the bottom middle one cooks. On the server it reads one ingredient from each of the three
 * pedestals in front and looks up a matching KilnRecipe. It then adds the current flow to
 * cookingProgress each tick. At the threshold it takes one item per pedestal and hands the result
 * to the front pedestal. A tick without flow or without a match resets progress to zero.
 * Visibility follows whether progress is nonzero and drives the client-side flames and sound; both
 * values are saved.
 */
package dev.rbn.dismember.content.power.machines.kiln;

import dev.rbn.dismember.content.logistics.pedestal.PedestalBlockEntity;
import dev.rbn.dismember.content.power.base.BloodBlockEntity;
import dev.rbn.dismember.index.AllBlockEntityTypes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_8786;

import org.jspecify.annotations.NonNull;

public class KilnBlockEntity extends BloodBlockEntity {
    /**
     * Flow accumulated while the current recipe keeps matching; reset to 0 whenever flow, the
     * recipe or the block's place in the structure rules cooking out.
     */
    private float cookingProgress = 0;
    /**
     * 4096 * 5 / 4 = 5120. With a steady flow of 64 per tick a recipe finishes after 5120 / 64 =
     * 80 ticks.
     */
    private static final float REQUIRED_PROGRESS = 4096 * 5f / 4;
    /**
     * Value of visibility before the latest tick's update; it is not saved with the block.
     */
    private float prevVisibility = 0f;
    /**
     * Flame and sound strength, kept in the range 0 to 1.
     */
    private float visibility = 0f;

    public KilnBlockEntity(class_2338 blockPos, class_2680 blockState) {
        super(AllBlockEntityTypes.KILN, blockPos, blockState);
    }

    @Override
    public void tick() {
        super.tick();
        prevVisibility = visibility;
        // Rises by 0.25 per tick while progress is nonzero, so it reaches 1 after four ticks, and
        // falls by 0.1, so it fades out over ten ticks; the clamp holds it inside 0 to 1.
        if (cookingProgress != 0) {
            visibility = Math.clamp(visibility + 0.25f, 0, 1);
        } else {
            visibility = Math.clamp(visibility - 0.1f, 0, 1);
        }
        sync();

        // Client side: ambient sound and flames above the three front blocks
        if (field_11863 != null && field_11863.method_8608()
                && !method_11010().method_11654(KilnPlatformBlock.TOP)
                && method_11010().method_11654(KilnPlatformBlock.PART).equals(KilnPart.MIDDLE)) {

            // The roll over a bound of 10 must come out zero, so the sound is tried on about one
            // tick in ten and plays only while visibility is above zero.
            if (field_11863.field_9229.method_43048(10) <= 0) {
                if (visibility > 0) {
                    field_11863.method_45446(method_11016(), class_3417.field_17605, class_3419.field_15245, 1.0F, 1.0F, true);
                }
            }

            // A float roll below visibility spawns flames, so at full visibility they appear every
            // tick and at zero never.
            if (field_11863.field_9229.method_43057() < visibility) {
                // Centre of the block one step ahead and one up, then that same point shifted one
                // block to each side.
                class_243 soulFire = method_11016().method_10093(method_11010().method_11654(KilnPlatformBlock.FACING)).method_10084().method_46558();
                class_243 soulFire2 = method_11016().method_10093(method_11010().method_11654(KilnPlatformBlock.FACING)).method_10084().method_10093(method_11010().method_11654(KilnPlatformBlock.FACING).method_10170()).method_46558();
                class_243 soulFire3 = method_11016().method_10093(method_11010().method_11654(KilnPlatformBlock.FACING)).method_10084().method_10093(method_11010().method_11654(KilnPlatformBlock.FACING).method_10160()).method_46558();


                // One random offset shared by all three flames: x and z from -0.5 to 0.5 and y
                // from -0.75 to 0.25 around each centre, so the three flames move in step.
                class_243 outside = new class_243(field_11863.field_9229.method_43057() -0.5f, field_11863.field_9229.method_43057() - 0.75f, field_11863.field_9229.method_43057() - 0.5f);

                field_11863.method_8406(class_2398.field_11240, soulFire.field_1352 + outside.field_1352, soulFire.field_1351 + outside.field_1351, soulFire.field_1350 + outside.field_1350, 0, 0, 0);
                field_11863.method_8406(class_2398.field_11240, soulFire2.field_1352 + outside.field_1352, soulFire2.field_1351 + outside.field_1351, soulFire2.field_1350 + outside.field_1350, 0, 0, 0);
                field_11863.method_8406(class_2398.field_11240, soulFire3.field_1352 + outside.field_1352, soulFire3.field_1351 + outside.field_1351, soulFire3.field_1350 + outside.field_1350, 0, 0, 0);
            }
        }

        // Cooking runs only on a class_3218 level, which also keeps the cast in getRecipe from
        // failing.
        if (!(field_11863 instanceof class_3218)) return;
        // Only the bottom middle block does the cooking
        if (method_11010().method_11654(KilnPlatformBlock.TOP) || !method_11010().method_11654(KilnPlatformBlock.PART).equals(KilnPart.MIDDLE)) {
            cookingProgress = 0;
            sync();
            return;
        }

        // Losing flow throws away the progress made so far rather than pausing it; the same holds
        // below when the ingredients stop matching a recipe.
        if (getFlow() <= 0) {
            cookingProgress = 0;
            sync();
            return;
        }

        // With fewer than three filled pedestals the input is three empty stacks, which is still
        // passed to the recipe lookup.
        KilnRecipe.TripleRecipeInput input = ingredientsToInput();
        Optional<class_8786<KilnRecipe>> recipeOptional = getRecipe(input);
        if (recipeOptional.isEmpty()) {
            cookingProgress = 0;
            sync();
            return;
        }

        // Progress grows by this tick's flow, so more flow cooks faster; REQUIRED_PROGRESS shows a
        // worked rate.
        cookingProgress += (getFlow());

        sync();


        // Progress restarts from zero instead of carrying the excess: at a flow of 3000 the second
        // tick reaches 6000, finishes, and the 880 above 5120 is dropped.
        if (cookingProgress < REQUIRED_PROGRESS) return;

        cookingProgress = 0;
        sync();

        // The result is read before shrinkAll takes one item from each pedestal.
        class_1799 result = recipeOptional.get().comp_1933().getOutput().method_7972();
        shrinkAll();

        // Put the result into the front pedestal's output slot, or drop it above the pedestal
        Map<class_2338, PedestalBlockEntity> pedestals = getPedestals();
        // The output pedestal is the one straight ahead of this block, which is also one of the
        // three ingredient pedestals.
        class_2338 outputPedestalPos = method_11016().method_10093(method_11010().method_11654(KilnPlatformBlock.FACING));
        PedestalBlockEntity outputPedestal = pedestals.get(outputPedestalPos);
        if (outputPedestal == null) return;
        class_1799 otherItem = outputPedestal.getOtherStack();
        if (otherItem.method_7960()) {
            outputPedestal.setOtherItem(result);
            outputPedestal.sendPacket();
            return;
        }
        // Merges only when item and components match and the sum fits the stack's maximum: 60 plus
        // 4 of a 64-limit item becomes 64, while 62 plus 4 falls through to the drop below.
        if (class_1799.method_31577(otherItem, result)
                && (otherItem.method_7947() + result.method_7947()) <= otherItem.method_7914()) {
            outputPedestal.setOtherItem(otherItem.method_46651(otherItem.method_7947() + result.method_7947()));
            outputPedestal.sendPacket();
            return;
        }
        // Otherwise the result spawns as an item entity half a block above the output pedestal's
        // centre, with zero motion so it stays over the pedestal.
        class_1542 entity = new class_1542(field_11863,
                outputPedestal.method_11016().method_46558().method_10216(),
                outputPedestal.method_11016().method_46558().method_10214() + 0.5,
                outputPedestal.method_11016().method_46558().method_10215(),
                result
        );
        entity.method_6988();
        entity.method_18799(class_243.field_1353);
        field_11863.method_8649(entity);
    }

    /**
     * Takes one item from slot 0 of each of the three pedestals and calls each pedestal's
     * sendPacket; when getPedestals returns an empty map nothing is taken.
     */
    public void shrinkAll() {
        for (Map.Entry<class_2338, PedestalBlockEntity> entry : getPedestals().entrySet()) {
            entry.getValue().method_5438(0).method_7934(1);
            if (entry.getValue().method_5438(0).method_7947() <= 0) {
                entry.getValue().method_5434(0, 0);
            }
            entry.getValue().sendPacket();
        }
    }

    /**
     * Collects the non-empty slot-0 stacks of the pedestals. Their order follows HashMap iteration
     * over positions, not the pedestals' places in the row, and an incomplete row gives an empty
     * list.
     */
    public List<class_1799> getIngredients() {
        List<class_1799> ingredients = new ArrayList<>();
        for (Map.Entry<class_2338, PedestalBlockEntity> entry : getPedestals().entrySet()) {
            if (entry.getValue().method_5438(0).method_7960()) continue;
            ingredients.add(entry.getValue().method_5438(0));
        }
        return ingredients;
    }

    /**
     * Uses the first, second and last ingredients, which with exactly three are all of them; fewer
     * gives three empty stacks.
     */
    public KilnRecipe.TripleRecipeInput ingredientsToInput() {
        if (getIngredients().size() < 3) return new KilnRecipe.TripleRecipeInput(class_1799.field_8037, class_1799.field_8037, class_1799.field_8037);
        return new KilnRecipe.TripleRecipeInput(getIngredients().getFirst(), getIngredients().get(1), getIngredients().getLast());
    }

    /**
     * Same lookup as the tick makes, but answers false for fewer than three ingredients instead of
     * querying with empty stacks.
     */
    public boolean hasRecipe() {
        if (getIngredients().size() < 3) return false;
        return getRecipe(new KilnRecipe.TripleRecipeInput(getIngredients().getFirst(), getIngredients().get(1), getIngredients().getLast())).isPresent();
    }

    /**
     * Needs a non-null level that is a class_3218; otherwise the null check or the cast throws, so
     * call it only from server-side code.
     */
    public Optional<class_8786<KilnRecipe>> getRecipe(KilnRecipe.TripleRecipeInput input) {
        return ((class_3218) Objects.requireNonNull(field_11863)).method_64577().method_8132(KilnRecipe.Type.INSTANCE, input, field_11863);
    }

    /**
     * Returns the three pedestals in front of the kiln keyed by position, from whichever kiln
     * block it is called on; the map either holds all three or is empty, including when the level
     * is null.
     */
    public Map<class_2338, PedestalBlockEntity> getPedestals() {
        Map<class_2338, PedestalBlockEntity> pedestals = new HashMap<>();
        if (field_11863 == null) return pedestals;
        // Start from the bottom middle block of the kiln
        class_2338 origin = method_11010().method_11654(KilnPlatformBlock.TOP) ? method_11016().method_10074() : method_11016();
        class_2350 dir = method_11010().method_11654(KilnPlatformBlock.FACING);
        class_2350 side = dir.method_10170();
        // Side blocks step back to the middle: LEFT moves toward the clockwise side and RIGHT
        // toward the counterclockwise side, undoing the offsets used at placement.
        switch (method_11010().method_11654(KilnPlatformBlock.PART)) {
            case LEFT -> origin = origin.method_10093(side);
            case RIGHT -> origin = origin.method_10093(side.method_10153());
        }
        int count = 0;
        // Front, front-counterclockwise and front-clockwise: the same three spots that placement
        // fills with pedestals.
        if (field_11863.method_8321(origin.method_10093(dir)) instanceof PedestalBlockEntity pedestal) {
            pedestals.put(origin.method_10093(dir), pedestal);
            count++;
        }
        if (field_11863.method_8321(origin.method_10093(dir).method_10093(dir.method_10160())) instanceof PedestalBlockEntity pedestal) {
            pedestals.put(origin.method_10093(dir).method_10093(dir.method_10160()), pedestal);
            count++;
        }
        if (field_11863.method_8321(origin.method_10093(dir).method_10093(dir.method_10170())) instanceof PedestalBlockEntity pedestal) {
            pedestals.put(origin.method_10093(dir).method_10093(dir.method_10170()), pedestal);
            count++;
        }

        // A partial row counts as none, so callers never see one or two pedestals.
        if (pedestals.size() != 3) {
            pedestals.clear();
        }
        return pedestals;
    }

    @Override
    protected void method_11007(@NonNull class_11372 output) {
        super.method_11007(output);
        // Stored as floats under progress and visibility; prevVisibility is not written.
        output.method_71464("progress", cookingProgress);
        output.method_71464("visibility", visibility);
    }

    @Override
    protected void method_11014(@NonNull class_11368 input) {
        super.method_11014(input);
        // Missing keys read as 0, so a block saved without them starts with no progress and no
        // flames.
        cookingProgress = input.method_71423("progress", 0);
        visibility = input.method_71423("visibility", 0);
    }
}
