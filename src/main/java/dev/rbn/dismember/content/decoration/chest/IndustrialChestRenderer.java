/*
 * Draws the industrial chest in two stages. method_74331 copies the chest kind, the facing angle,
 * the lid openness and, for joined chests, the combined light into a class_11959 state.
 * method_3569 then draws from that state alone. Without a level it uses a default
 * class_2246.field_10034 state facing field_11035, so the chest can still be drawn. The chest kind
 * selects both the model (single, left or right) and the matching DismemberClient texture, so
 * those two choices must stay in step.
 */
package dev.rbn.dismember.content.decoration.chest;

import dev.rbn.dismember.client.DismemberClient;

import net.minecraft.class_1058;
import net.minecraft.class_11659;
import net.minecraft.class_11683;
import net.minecraft.class_11701;
import net.minecraft.class_11959;
import net.minecraft.class_12075;
import net.minecraft.class_12249;
import net.minecraft.class_1921;
import net.minecraft.class_2246;
import net.minecraft.class_2281;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2586;
import net.minecraft.class_2595;
import net.minecraft.class_2618;
import net.minecraft.class_2680;
import net.minecraft.class_2745;
import net.minecraft.class_4587;
import net.minecraft.class_4608;
import net.minecraft.class_4730;
import net.minecraft.class_4732;
import net.minecraft.class_4737;
import net.minecraft.class_5602;
import net.minecraft.class_5614;
import net.minecraft.class_7833;
import net.minecraft.class_827;
import net.minecraft.class_9944;

import org.jspecify.annotations.NonNull;
import org.jspecify.annotations.Nullable;

public class IndustrialChestRenderer<T extends class_2586 & class_2618> implements class_827<T, class_11959> {
	/**
	 * Used by method_3569 to turn the chosen texture id into a sprite.
	 */
	private final class_11701 materials;
	private final class_9944 singleModel;
	private final class_9944 doubleLeftModel;
	private final class_9944 doubleRightModel;

	/**
	 * Each model is built once from the context layer for its chest kind and kept in a final
	 * field, so every frame reuses the same three instances.
	 */
	public IndustrialChestRenderer(class_5614.class_5615 context) {
		this.materials = context.comp_4541();
		this.singleModel = new class_9944(context.method_32140(class_5602.field_27689));
		this.doubleLeftModel = new class_9944(context.method_32140(class_5602.field_27551));
		this.doubleRightModel = new class_9944(context.method_32140(class_5602.field_27552));
	}

	public @NonNull class_11959 method_74335() {
		return new class_11959();
	}

	public void method_74331(T blockEntity, class_11959 chestRenderState, float partialTicks, @NonNull class_243 vec3, class_11683.@Nullable class_11792 crumblingOverlay) {
		class_827.super.method_74331(blockEntity, chestRenderState, partialTicks, vec3, crumblingOverlay);
		boolean hasLevel = blockEntity.method_10997() != null;
		// With no level, a default class_2246.field_10034 state facing field_11035 is used instead
		// of the entity's own state.
		class_2680 blockState = hasLevel ? blockEntity.method_11010() : class_2246.field_10034.method_9564().method_11657(class_2281.field_10768, class_2350.field_11035);
		// States without the field_10770 property are treated as field_12569, the kind drawn with
		// the single model.
		chestRenderState.field_62693 = blockState.method_28498(class_2281.field_10770) ? blockState.method_11654(class_2281.field_10770) : class_2745.field_12569;
		// The method_10144 value of the facing is the angle, in degrees, that method_3569 rotates
		// by.
		chestRenderState.field_62695 = blockState.method_11654(class_2281.field_10768).method_10144();
		class_4732.class_4734<? extends class_2595> neighborCombineResult;
		// Only a class_2281 block in a level is combined with its neighbour; otherwise a function
		// returning method_24174 is used, which treats the chest on its own.
		if (hasLevel && blockState.method_26204() instanceof class_2281 chestBlock) {
			neighborCombineResult = chestBlock.method_24167(blockState, blockEntity.method_10997(), blockEntity.method_11016(), true);
		} else {
			neighborCombineResult = class_4732.class_3923::method_24174;
		}

		// Openness is read through the combine result, applied to method_24166 of this entity and
		// evaluated at partialTicks.
		chestRenderState.field_62694 = neighborCombineResult.apply(class_2281.method_24166(blockEntity)).get(partialTicks);
		if (chestRenderState.field_62693 != class_2745.field_12569) {
			// Only joined kinds replace field_62676 with the light combined by class_4737; a
			// single chest keeps its earlier value.
			chestRenderState.field_62676 = neighborCombineResult.apply(new class_4737<>()).applyAsInt(chestRenderState.field_62676);
		}

	}

	public void method_3569(class_11959 blockEntityRenderState, @NonNull class_4587 poseStack, @NonNull class_11659 submitNodeCollector, @NonNull class_12075 cameraRenderState) {
		poseStack.method_22903();
		// Translating to the block centre, rotating about field_40716 by the negative facing
		// angle, and translating back pivots the model around the centre instead of the block
		// corner; the pop at the end undoes all three steps.
		poseStack.method_46416(0.5F, 0.5F, 0.5F);
		poseStack.method_22907(class_7833.field_40716.rotationDegrees(-blockEntityRenderState.field_62695));
		poseStack.method_46416(-0.5F, -0.5F, -0.5F);
		// Ease the lid openness with a cubic curve
		float openness = blockEntityRenderState.field_62694;
		// Example: a raw openness of 0.5 becomes 1 - 0.5 cubed = 0.875, so the lid moves quickly
		// at first and slows near fully open.
		openness = 1.0F - openness;
		openness = 1.0F - openness * openness * openness;
		class_4730 spriteIdentifier = getChestTextureId(blockEntityRenderState.field_62693, DismemberClient.INDUSTRIAL_CHEST, DismemberClient.INDUSTRIAL_CHEST_LEFT, DismemberClient.INDUSTRIAL_CHEST_RIGHT);
		class_1921 renderLayer = spriteIdentifier.method_24146(class_12249::method_75990);
		class_1058 sprite = this.materials.method_73030(spriteIdentifier);
		// The model picked here must match the texture from getChestTextureId: field_12574 pairs
		// with the left model and texture, field_12571 with the right, and field_12569 with the
		// single.
		if (blockEntityRenderState.field_62693 != class_2745.field_12569) {
			if (blockEntityRenderState.field_62693 == class_2745.field_12574) {
				submitNodeCollector.method_73490(this.doubleLeftModel, openness, poseStack, renderLayer, blockEntityRenderState.field_62676, class_4608.field_21444, -1, sprite, 0, blockEntityRenderState.field_62677);
			} else {
				submitNodeCollector.method_73490(this.doubleRightModel, openness, poseStack, renderLayer, blockEntityRenderState.field_62676, class_4608.field_21444, -1, sprite, 0, blockEntityRenderState.field_62677);
			}
		} else {
			submitNodeCollector.method_73490(this.singleModel, openness, poseStack, renderLayer, blockEntityRenderState.field_62676, class_4608.field_21444, -1, sprite, 0, blockEntityRenderState.field_62677);
		}

		poseStack.method_22909();
	}

	/**
	 * Any kind other than field_12574 or field_12571 falls back to the single texture.
	 */
	private static class_4730 getChestTextureId(class_2745 type, class_4730 single, class_4730 left, class_4730 right) {
		class_4730 textureId;
		switch (type) {
			case field_12574:
				textureId = left;
				break;
			case field_12571:
				textureId = right;
				break;
			case field_12569:
			default:
				textureId = single;
		}

		return textureId;
	}
}
