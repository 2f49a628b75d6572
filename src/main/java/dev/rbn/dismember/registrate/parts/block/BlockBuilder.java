/*
 * Collects a block's settings through chained calls, then in register turns them into a registered
 * block plus the BlockEntry that data generators read. register makes the registry key from modId
 * and name and gives that key to the properties before the factory builds the block. It then
 * registers the block, snapshots the render flags into BlockRenderSettings, binds the entry and
 * stores it in RegistrateData. Only when an item was requested does it register a matching item
 * under the same name and link it back. Flags changed after register do not reach the entry; only
 * the shared lists do.
 */
package dev.rbn.dismember.registrate.parts.block;

import dev.rbn.dismember.registrate.Registrate;
import dev.rbn.dismember.registrate.RegistrateData;
import dev.rbn.dismember.registrate.crafting.AbstractCraftingBuilder;
import dev.rbn.dismember.registrate.parts.AbstractBuilder;
import dev.rbn.dismember.registrate.parts.item.ItemBuilder;
import dev.rbn.dismember.registrate.parts.item.ItemEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_52;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public class BlockBuilder<T extends class_2248> extends AbstractBuilder<class_2248, BlockBuilder<T>> {
	private final Function<class_4970.class_2251, T> factory;
	private class_4970.class_2251 properties = class_4970.class_2251.method_9637();
	private boolean generateModel = true;
	/**
	 * Whether the block gets any blockstate or model at all; starts true and nothing() sets it false.
	 */
	private boolean generate = true;
	private boolean facing;
	private boolean horizontal;
	private boolean dropSelf = false;
	private Function<class_2248, class_52.class_53> drop;
	private BlockModels.BlockModel model;
	private boolean connected = false;
	private LayerType layer = LayerType.NORMAL;
	private final List<Supplier<AbstractCraftingBuilder<?>>> builders = new ArrayList<>();
	private final List<class_2248> otherConnections = new ArrayList<>();
	/**
	 * Defaults to class_1747::new, and the item overloads without a factory reset it to that, so a
	 * later item() or item(boolean) drops a custom factory set earlier.
	 */
	private BiFunction<class_2248, class_1792.class_1793, ? extends class_1747> itemFactory = class_1747::new;
	private boolean hasItem;
	private boolean flatItem;

	public BlockBuilder(Registrate registrate, String modId, String name, Function<class_4970.class_2251, T> factory) {
		super(registrate, modId, name);
		this.factory = factory;
		drop = null;
		model = null;
	}

	public BlockBuilder<T> noModel() {
		generateModel = false;
		return this;
	}

	public BlockBuilder<T> nothing() {
		generate = false;
		return this;
	}

	public BlockBuilder<T> recipe(Supplier<AbstractCraftingBuilder<?>> builder) {
		builders.add(builder);
		return this;
	}

	public boolean generateModel() {
		return generateModel;
	}

	public boolean generate() {
		return generate;
	}

	public BlockBuilder<T> facing() {
		facing = true;
		return this;
	}

	public BlockBuilder<T> horizontal() {
		horizontal = true;
		return this;
	}

	public boolean isFacing() {
		return facing;
	}

	public boolean isHorizontal() {
		return horizontal;
	}

	public boolean isConnected() {
		return connected;
	}

	public BlockBuilder<T> cutout() {
		layer = LayerType.CUTOUT;
		return this;
	}

	/**
	 * item() and item(factory) leave flatItem unchanged, so an earlier item(true) still holds.
	 */
	public BlockBuilder<T> item() {
		hasItem = true;
		itemFactory = class_1747::new;
		return this;
	}

	public BlockBuilder<T> item(boolean flatItem) {
		hasItem = true;
		this.flatItem = flatItem;
		itemFactory = class_1747::new;
		return this;
	}

	public <I extends class_1747> BlockBuilder<T> item(BiFunction<class_2248, class_1792.class_1793, I> factory) {
		hasItem = true;
		itemFactory = factory;
		return this;
	}

	public <I extends class_1747> BlockBuilder<T> item(boolean flatItem, BiFunction<class_2248, class_1792.class_1793, I> factory) {
		hasItem = true;
		this.flatItem = flatItem;
		itemFactory = factory;
		return this;
	}

	public BlockBuilder<T> connected(class_2248... blocks) {
		connected = true;
		// List.of rejects null elements, so a null block argument throws before anything is added;
		// repeated calls keep appending.
		otherConnections.addAll(List.of(blocks));
		return this;
	}

	public BlockBuilder<T> model(BlockModels.BlockModel model) {
		this.model = model;
		return this;
	}

	public BlockBuilder<T> loot(Function<class_2248, class_52.class_53> builder) {
		drop = builder;
		return this;
	}

	public BlockBuilder<T> dropSelf() {
		dropSelf = true;
		return this;
	}

	public boolean hasItem() {
		return hasItem;
	}

	public BlockBuilder<T> properties(class_4970.class_2251 props) {
		properties = props;
		return this;
	}

	public class_4970.class_2251 properties() {
		return properties;
	}

	@Override
	protected BlockBuilder<T> self() {return this;}

	public BlockEntry<T> register() {
		// The block and its optional item share this mod id and name, under the block and item
		// registry keys respectively.
		class_5321<class_2248> key = class_5321.method_29179(class_7924.field_41254, class_2960.method_60655(modId, name));

		// Register the block under its key
		T block = class_2378.method_39197(
				class_7923.field_41175,
				key,
				factory.apply(properties.method_63500(key))
		);
		// The record receives the builder's otherConnections list itself, not a copy, so
		// connections added later through the entry also land in this builder's list; lang and
		// tags are shared the same way through the constructor and bind.
		BlockEntry<T> entry = new BlockEntry<>(
				lang,
				new BlockRenderSettings(generate, generateModel, facing, horizontal, layer, connected, otherConnections, model, flatItem),
				drop,
				dropSelf
		);
		entry.bind(modId, name, tags);
		entry.set(block);
		// Add to the shared data lists
		RegistrateData.add(entry);

		// Recipes collected by recipe() reach the entry only inside this branch, so a block
		// registered without an item keeps an empty recipe list.
		if (hasItem) {
			class_1792.class_1793 itemProps = new class_1792.class_1793().method_63686(
					class_5321.method_29179(class_7924.field_41197, class_2960.method_60655(modId, name))).method_63685();

			// The item is registered under the same name and handed the block's lang map, so its
			// translations follow the block's.
			ItemEntry<? extends class_1747> item = registrate.item(
					name,
					p -> itemFactory.apply(block, itemProps)
			).lang(lang).blockItem();

			// Set related parts
			entry.setItem(item);
			entry.setBuilders(builders);
		}

		return entry;
	}
}
