/*
 * Lets a block entity that sits two blocks above a basin run basin recipes; implementers supply
 * only the block entity and the recipe type. Each default method looks up the basin afresh, wraps
 * it in a BasinInput, finds the first matching recipe on the server, rolls its outputs, checks the
 * basin's heat and simulates inserting the outputs. Only craft goes on to consume ingredients and
 * commit outputs, and it repeats every check itself, so it does nothing when any check fails.
 */
package dev.rbn.dismember.content.decoration.basin;

import dev.rbn.dismember.content.power.machines.alloy_laser.AlloyRecipe;

import java.util.Objects;

import net.minecraft.class_2586;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3956;

import org.jspecify.annotations.Nullable;

public interface BasinCrafter<R extends AlloyRecipe> {
    class_2586 blockEntity();

    class_3956<R> recipeType();

    /// Get basin block entity
    @Nullable
    default BasinBlockEntity getBasin() {
        // Throws if the block entity has no level; returns null when the block two below is
        // missing or is not a basin.
        if (Objects.requireNonNull(blockEntity().method_10997())
            .method_8321(blockEntity().method_11016().method_10074().method_10074()) instanceof BasinBlockEntity basinBlockEntity) {
            return basinBlockEntity;
        }
        return null;
    }

    default boolean canCraft() {
        // Recipes are only looked up on a server level, so on the client this is always false.
        if (blockEntity().method_10997() instanceof class_3218 serverLevel) {
            if (getBasin() == null)
                return false;
            var input = new BasinInput(getBasin());
            var recipeHolder = serverLevel.method_64577().method_8132(recipeType(), input, serverLevel);
            if (recipeHolder.isEmpty())
                return false;

            var recipe = recipeHolder.get().comp_1933();
            // Outputs are rolled from the level's random source, so this check tests one roll
            // while craft later rolls its own.
            var resultItems = recipe.results().stream()
                .map(o -> o.rollOutput(serverLevel.method_8409())).toList();

            if (!recipe.heat().test(getBasin().getHeatLevel()))
                return false;

            return input.acceptOutputs(resultItems, true);
        }
        return false;
    }

    default int getCookingTime() {
        // Runs canCraft and then repeats the same checks, so outputs are rolled twice; -1 means no
        // craft is possible, otherwise the matched recipe's time is returned.
        if (canCraft()) {
            if (blockEntity().method_10997() instanceof class_3218 serverLevel) {
                if (getBasin() == null)
                    return -1;
                var input = new BasinInput(getBasin());
                var recipeHolder = serverLevel.method_64577().method_8132(recipeType(), input, serverLevel);
                if (recipeHolder.isEmpty())
                    return -1;

                var recipe = recipeHolder.get().comp_1933();
                var resultItems = recipe.results().stream()
                    .map(o -> o.rollOutput(serverLevel.method_8409())).toList();

                if (!recipe.heat().test(getBasin().getHeatLevel()))
                    return -1;

                if (!input.acceptOutputs(resultItems, true))
                    return -1;

                return recipe.time();
            }
            return -1;
        }

        return -1;
    }

    default void craft() {
        if (blockEntity().method_10997() instanceof class_3218 serverLevel) {

            if (getBasin() == null)
                return;

            var input = new BasinInput(getBasin());
            var recipeHolder = serverLevel.method_64577().method_8132(recipeType(), input, serverLevel);
            if (recipeHolder.isEmpty())
                return;

            var recipe = recipeHolder.get().comp_1933();
            var resultItems = recipe.results().stream()
                .map(o -> o.rollOutput(serverLevel.method_8409())).toList();

            if (!recipe.heat().test(getBasin().getHeatLevel()))
                return;

            // Outputs are simulated before any ingredient is consumed, so a basin with no room
            // keeps its inventory untouched.
            if (!input.acceptOutputs(resultItems, true))
                return;

            // Remove Stuff from inventory
            for (var ing : recipe.ingredients()) {
                getBasin().consumeIngredient(ing);
            }
            // Commits the same rolled list that passed the simulation above.
            input.acceptOutputs(resultItems, false);

            // A null player lets every nearby player hear it, at volume 0.8 and pitch 1.
            serverLevel.method_8396(null, blockEntity().method_11016(), class_3417.field_26980, class_3419.field_15245, 0.8f, 1f);

            getBasin().sync();

        }
    }
}
