package dev.rbn.dismember.foundation.recipe;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_1856;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * An ingredient with an amount; count defaults to 1 when left out.
 */
public record SizedIngredient(class_1856 ingredient, int count) {

	/**
	 * In data, the count may be left out and is then read as 1.
	 */
	public static final Codec<SizedIngredient> CODEC = RecordCodecBuilder.create(instance -> instance.group(
		class_1856.field_46095.fieldOf("ingredient").forGetter(SizedIngredient::ingredient),
		Codec.INT.optionalFieldOf("count", 1).forGetter(SizedIngredient::count)
	).apply(instance, SizedIngredient::new));

	public static final Codec<List<SizedIngredient>> LIST_CODEC = CODEC.listOf();

	/**
	 * The network form always carries the count.
	 */
	public static final class_9139<class_9129, SizedIngredient> PACKET_CODEC = class_9139.method_56435(
		class_1856.field_48355, SizedIngredient::ingredient,
		class_9135.field_48550, SizedIngredient::count,
		SizedIngredient::new
	);

	/**
	 * Tests the item only; the stack's count is not compared with this count.
	 */
	public boolean test(class_1799 stack) {
		return this.ingredient.method_8093(stack);
	}
}
