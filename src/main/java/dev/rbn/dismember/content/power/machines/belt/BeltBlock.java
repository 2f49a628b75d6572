/*
 * Defines the belt block: a directional block whose field_11177 property starts at
 * class_2350.field_11043 and is set on placement from the place context. It reports a fixed
 * 11/16-tall shape and binds itself to BeltBlockEntity through IBE. A class_1769 item used on it
 * hands that item's method_7802 value to the block entity's dye method; any other interaction goes
 * to the parent class.
 */
package dev.rbn.dismember.content.power.machines.belt;

import com.mojang.serialization.MapCodec;

import dev.rbn.dismember.foundation.block_entity.IBE;
import dev.rbn.dismember.index.AllBlockEntityTypes;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1769;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_2591;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_3417;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

import org.jspecify.annotations.NonNull;
import org.jspecify.annotations.Nullable;

public class BeltBlock extends class_2383 implements IBE<BeltBlockEntity> {
	public BeltBlock(class_4970.class_2251 properties) {
		super(properties);

		// Setting field_11177 in the default state gives every state derived from method_9564 a
		// facing, including the one method_9605 builds on.
		this.method_9590(this.method_9564().method_11657(field_11177, class_2350.field_11043));
	}

	@Override
	protected void method_9515(class_2689.@NonNull class_2690<class_2248, class_2680> builder) {
		super.method_9515(builder);
		// The property has to be added to the builder here, or the constructor and method_9605
		// could not set field_11177 on this block's states.
		builder.method_11667(field_11177);
	}

	@Override
	protected @NonNull MapCodec<? extends class_2383> method_53969() {
		// The codec rebuilds the block through the properties constructor, so that constructor
		// must stay the only one.
		return method_54094(BeltBlock::new);
	}

	@Override
	protected @NonNull class_265 method_9530(@NonNull class_2680 blockState, @NonNull class_1922 blockGetter, @NonNull class_2338 blockPos, @NonNull class_3726 collisionContext) {
		// The box spans 0 to 16 on both outer axes but only 0 to 11 on the middle one, making the
		// shape 11 sixteenths tall.
		return class_2248.method_9541(0, 0, 0, 16, 11, 16);
	}

	@Nullable
	@Override
	public class_2680 method_9605(class_1750 blockPlaceContext) {
		// Facing is method_8042 itself only when a player is present and its method_5715 check
		// holds; with no player, or without that check, the opposite (method_10153) is used.
		return this.method_9564().method_11657(
				field_11177,
				blockPlaceContext.method_8036() != null && blockPlaceContext.method_8036().method_5715()
						? blockPlaceContext.method_8042()
						: blockPlaceContext.method_8042().method_10153()
		);
	}

	@Override
	public Class<BeltBlockEntity> getBlockEntityClass() {
		return BeltBlockEntity.class;
	}

	@Override
	public class_2591<? extends BeltBlockEntity> getBlockEntityType() {
		return AllBlockEntityTypes.BELT;
	}

	@Override
	protected @NonNull class_1269 method_55765(class_1799 itemStack, @NonNull class_2680 blockState, @NonNull class_1937 level, @NonNull class_2338 blockPos, @NonNull class_1657 player, @NonNull class_1268 interactionHand, @NonNull class_3965 blockHitResult) {
		// Both tests must pass: a class_1769 item and a BeltBlockEntity at the position. Then it
		// dyes the belt, plays field_28391 and returns field_5812 without touching the stack here;
		// otherwise the parent handles it.
		if(itemStack.method_7909() instanceof class_1769 item) {
			if(level.method_8321(blockPos) instanceof BeltBlockEntity block) {
				block.dye(item.method_7802());
				player.method_5783(class_3417.field_28391, 1, 1);
				return class_1269.field_5812;
			}
		}
		return super.method_55765(itemStack, blockState, level, blockPos, player, interactionHand, blockHitResult);
	}
}
