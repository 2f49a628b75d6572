/*
 * Wraps a registered block with what the data generators need: its render settings, loot builder,
 * self-drop flag, recipe suppliers and optional block item. It also acts as an item-like that
 * answers with its linked item's item, so it can be passed wherever an item is expected.
 */
package dev.rbn.dismember.registrate.parts.block;

import dev.rbn.dismember.registrate.crafting.AbstractCraftingBuilder;
import dev.rbn.dismember.registrate.parts.RegistryEntry;
import dev.rbn.dismember.registrate.parts.item.ItemEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_1935;
import net.minecraft.class_2248;
import net.minecraft.class_52;

import org.jspecify.annotations.NonNull;
import org.jspecify.annotations.Nullable;

public class BlockEntry<T extends class_2248> extends RegistryEntry<class_2248> implements class_1935 {
	private @Nullable ItemEntry<? extends class_1747> item = null;
	private final BlockRenderSettings settings;
	private final List<Supplier<AbstractCraftingBuilder<?>>> builders = new ArrayList<>();
	private final Function<class_2248, class_52.class_53> builder;
	private final boolean dropSelf;

	public BlockEntry(Map<String, String> lang, BlockRenderSettings settings, Function<class_2248, class_52.class_53> builder, boolean dropSelf) {
		super(lang);
		this.settings = settings;
		this.builder = builder;
		this.dropSelf = dropSelf;
	}

	public @Nullable ItemEntry<? extends class_1747> getItem() {
		return item;
	}

	public void setItem(@Nullable ItemEntry<? extends class_1747> item) {
		this.item = item;
	}

	public class_2248 getBlock() {
		return this.get();
	}

	@Override
	public @NonNull class_1792 method_8389() {
		// Without a linked item this falls back to class_1802.field_8162 instead of returning
		// null, keeping the @NonNull promise.
		return (item != null) ? item.method_8389() : class_1802.field_8162;
	}

	public BlockRenderSettings getSettings() {
		return settings;
	}

	public List<Supplier<AbstractCraftingBuilder<?>>> getBuilders() {
		return builders;
	}

	public void setBuilders(List<Supplier<AbstractCraftingBuilder<?>>> builders) {
		// Copies the given list, so recipes added to the builder afterwards do not appear here.
		this.builders.clear();
		this.builders.addAll(builders);
	}

	public void addConnection(class_2248 block) {
		// Writes into the list held by the settings record, which is the BlockBuilder's own
		// otherConnections list.
		settings.otherConnections().add(block);
	}

	/**
	 * Null when loot() was never called on the builder.
	 */
	public Function<class_2248, class_52.class_53> builder() {
		return builder;
	}

	public boolean isDropSelf() {
		return dropSelf;
	}
}
