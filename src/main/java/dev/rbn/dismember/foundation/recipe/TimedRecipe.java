/*
 * Declares an int time() accessor for recipes that carry one.
 */
package dev.rbn.dismember.foundation.recipe;

public interface TimedRecipe {
    int time();
}
