/*
 * Holds the output, count and optional id that the recipe builders share. It uses a self-typed
 * generic so that count and id return the concrete builder for chaining. Each subclass implements
 * build to write its recipe. The subclasses shown here return without writing when the output set
 * through setOutput is still null.
 */
package dev.rbn.dismember.registrate.crafting;

import net.minecraft.class_1935;
import net.minecraft.class_7225;
import net.minecraft.class_8790;

import org.jetbrains.annotations.ApiStatus;

/**
 * Base class for all our crafting extension builders.
 */
@SuppressWarnings("unchecked")
public abstract class AbstractCraftingBuilder<T extends AbstractCraftingBuilder<T>> {

    protected class_1935 output = null;
    /**
     * Defaults to 1 when count is never called.
     */
    protected int count = 1;
    protected String idOverride;

    protected AbstractCraftingBuilder() {}

    /**
     * The unchecked cast is correct only when T is the subclass itself, as in AlloyRecipeBuilder
     * extends AbstractCraftingBuilder<AlloyRecipeBuilder>.
     */
    protected T self() {
        return (T) this;
    }

    public T count(int count) {
        this.count = count;
        return self();
    }

    public T id(String id) {
        this.idOverride = id;
        return self();
    }

    @ApiStatus.Internal
    public void setOutput(class_1935 output) {
        this.output = output;
    }

    @ApiStatus.Internal
    public String getIdOverride() {
        return idOverride;
    }

    @ApiStatus.Internal
    public abstract void build(class_7225.class_7874 registries, class_8790 output);
}
