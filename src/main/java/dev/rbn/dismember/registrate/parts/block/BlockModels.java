/*
 * Supplies ready-made BlockModel strategies that write a block's blockstate and models through the
 * given generator. CRYSTAL hands the block straight to one generator call. slab and stairs return
 * a fresh BlockModel bound to a target block whose textures they reuse; they create each needed
 * model from a template and feed the assembled blockstate to generator.field_22830.
 */
package dev.rbn.dismember.registrate.parts.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_4910;
import net.minecraft.class_4942;
import net.minecraft.class_4943;
import net.minecraft.class_4944;
import net.minecraft.class_807;
import net.minecraft.class_813;

import org.jspecify.annotations.NonNull;

public class BlockModels {
	public static final BlockModels.BlockModel CRYSTAL = new BlockModels.BlockModel() {
		@Override
		public void generateModel(@NonNull class_4910 generator, class_2248 block) {
			generator.method_32229(block);
		}
	};

	/**
	 * Textures for every model come from target through class_4944.method_25864, not from the
	 * block being generated.
	 */
	public static BlockModel slab(class_2248 target) {
		return new BlockModels.BlockModel() {
			// One cache per returned BlockModel, keyed by template, so each template's model is
			// written at most once for that instance.
			private final Map<class_4942, class_2960> models = new HashMap<>();

			@Override
			public void generateModel(@NonNull class_4910 generator, class_2248 block) {
				slab(generator, block);
			}

			public void slab(class_4910 generator, class_2248 block) {
				// The consumer here does nothing, so this model is never written; only its id is
				// used for the variant.
				class_813 variant = class_4910.method_67806(
						class_4943.field_22972.method_25846(
								target, class_4944.method_25864(target), (id, model) -> {}
						)
				);
				class_2960 identifier = this.getOrCreateModel(class_4943.field_22909, block, generator);
				class_807 multiVariant = class_4910.method_67835(this.getOrCreateModel(class_4943.field_22910, block, generator));
				generator.field_22830.accept(
						class_4910.method_25668(block, class_4910.method_67835(identifier), multiVariant, class_4910.method_67822(variant))
				);
				generator.method_25623(block, identifier);
			}

			private class_2960 getOrCreateModel(class_4942 modelTemplate, class_2248 block, class_4910 generator) {
				// computeIfAbsent writes the model through generator.field_22831 only on the first
				// request for a template and returns the stored id afterwards.
				return this.models
						.computeIfAbsent(
								modelTemplate, template -> template.method_25846(block, class_4944.method_25864(target), generator.field_22831)
						);
			}
		};
	}

	public static BlockModel stairs(class_2248 target) {
		return new BlockModels.BlockModel() {
			private final Map<class_4942, class_2960> models = new HashMap<>();

			@Override
			public void generateModel(@NonNull class_4910 generator, class_2248 block) {
				stairs(generator, block);
			}

			public void stairs(class_4910 generator, class_2248 block) {
				class_807 multiVariant = class_4910.method_67835(this.getOrCreateModel(class_4943.field_22913, block, generator));
				// This id is used both in the blockstate and for method_25623, so it is fetched
				// once into a local.
				class_2960 identifier = this.getOrCreateModel(class_4943.field_22912, block, generator);
				class_807 otherMultiVariant = class_4910.method_67835(this.getOrCreateModel(class_4943.field_22914, block, generator));
				generator.field_22830.accept(
						class_4910.method_25646(block, multiVariant, class_4910.method_67835(identifier), otherMultiVariant)
				);
				generator.method_25623(block, identifier);
			}

			private class_2960 getOrCreateModel(class_4942 modelTemplate, class_2248 block, class_4910 generator) {
				return this.models
						.computeIfAbsent(
								modelTemplate, template -> template.method_25846(block, class_4944.method_25864(target), generator.field_22831)
						);
			}
		};
	}

	public abstract static class BlockModel {
		public abstract void generateModel(@NonNull class_4910 generator, class_2248 block);
	}
}
