/*
 * Describes one recipe result: an item holder, a count, a component patch and a per-unit chance,
 * readable from data and from the network. create builds the full stack and ignores chance.
 * rollOutput keeps each unit by its own draw, and the static form passes each non-null roll of a
 * list to the consumer.
 */
package dev.rbn.dismember.foundation.recipe;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_5699;
import net.minecraft.class_5819;
import net.minecraft.class_6880;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;
import net.minecraft.class_9326;

import org.jetbrains.annotations.Nullable;

public record Output(class_6880<class_1792> item, int count, class_9326 components, float chance) {

	/**
	 * Missing count and chance default to 1, and missing components default to
	 * class_9326.field_49588; count goes through method_48766(1, 99).
	 */
	public static Codec<Output> CODEC = RecordCodecBuilder.create(instance -> {
		return instance.group(
			class_1792.field_54952.fieldOf("id").forGetter(Output::item),
			class_5699.method_48766(1, 99).optionalFieldOf("count", 1).forGetter(Output::count),
			class_9326.field_49589.optionalFieldOf("components", class_9326.field_49588).forGetter(Output::components),
			Codec.FLOAT.optionalFieldOf("chance", 1F).forGetter(Output::chance)
		).apply(instance, Output::new);
	});

	/**
	 * Sends the same four values, in the order the canonical constructor takes them.
	 */
	public static class_9139<class_9129, Output> STREAM_CODEC = class_9139.method_56905(
		class_1792.field_55708, Output::item,
		class_9135.field_48550, Output::count,
		class_9326.field_49590, Output::components,
		class_9135.field_48552, Output::chance,
		Output::new
	);

	/**
	 * Builds from an existing stack's item, count and components, with chance fixed at 1.
	 */
	public Output(class_1799 stack) {
		this(stack.method_41409(), stack.method_7947(), stack.method_57380(), 1F);
	}

	public Output(class_6880<class_1792> item, int count, int chance) {
		this(item, count, class_9326.field_49588, chance);
	}

	public Output(class_6880<class_1792> item, int count) {
		this(item, count, class_9326.field_49588, 1F);
	}

	public Output(class_1792 item, int count, float chance) {
		this(item.method_40131(), count, class_9326.field_49588, chance);
	}

	public Output(class_1792 item, int count) {
		this(item, count, 1F);
	}

	public Output(class_2248 block, int count, float chance) {
		this(block.method_8389().method_40131(), count, class_9326.field_49588, chance);
	}

	public Output(class_2248 block, int count) {
		this(block, count, 1F);
	}

	public class_1799 create() {
		return new class_1799(this.item, this.count, this.components);
	}

	public static void rollOutput(class_5819 random, List<Output> outputs, Consumer<class_1799> consumer) {
		for (Output output : outputs) {
			class_1799 stack = output.rollOutput(random);
			if (stack != null) {
				consumer.accept(stack);
			}
		}
	}

	public @Nullable class_1799 rollOutput(class_5819 random) {
		// A chance of exactly 1 skips the draws and keeps the full count.
		if (this.chance == 1F)
			return new class_1799(this.item, this.count, this.components);
		int count = this.count;
		// A unit is dropped when its draw exceeds chance. With count 3 and chance 0.5, draws of
		// 0.2, 0.7 and 0.4 leave 2.
		for (int i = 0; i < this.count; i++)
			if (random.method_43057() > this.chance)
				count--;
		// null means no unit survived; the static rollOutput skips these.
		if (count == 0) return null;
		return new class_1799(this.item, count, this.components);
	}

}
