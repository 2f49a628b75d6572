/*
 * Draws a belt in two passes: a base layer with belt.png, then a belt_overlay.png layer scaled
 * slightly larger and tinted with the belt's dye. method_74331 copies a scrolling phase and the
 * dye from the block entity into a BeltState, and method_3569 orients the pose by facing before
 * submitting both layers. Both layers build the same three faces, a front square and two thin
 * strips, and slide the texture's v coordinates by the phase so the surface appears to move.
 * BeltDyeRenderer wraps the BeltState, so both passes read the same phase and light.
 */
package dev.rbn.dismember.content.power.machines.belt;

import net.minecraft.class_11659;
import net.minecraft.class_11683;
import net.minecraft.class_11954;
import net.minecraft.class_12075;
import net.minecraft.class_12249;
import net.minecraft.class_1767;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4608;
import net.minecraft.class_5614;
import net.minecraft.class_7833;
import net.minecraft.class_827;
import net.minecraft.class_9848;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.jspecify.annotations.NonNull;
import org.jspecify.annotations.Nullable;

public class BeltRenderer implements class_827<BeltBlockEntity, BeltRenderer.BeltState> {
	/**
	 * The context is not used.
	 */
	public BeltRenderer(class_5614.class_5615 context) {}

	@Override
	public BeltState method_74335() {
		return new BeltState();
	}

	@Override
	public void method_74331(BeltBlockEntity blockEntity, BeltState blockEntityRenderState, float partialTick, @NonNull class_243 cameraPosition, class_11683.@Nullable class_11792 breakProgress) {
		class_827.super.method_74331(blockEntity, blockEntityRenderState, partialTick, cameraPosition, breakProgress);

		// Cleared first so the state is never left holding a stale phase when field_1687 is null.
		blockEntityRenderState.offset = 0;
		class_310 minecraft = class_310.method_1551();

		if(minecraft.field_1687 != null) {
			float speed = blockEntity.getOffset(partialTick);
			float time = minecraft.field_1687.method_75260() + partialTick;
			// Phase is elapsed time times speed, wrapped to [0, 1): at speed 0.25 and time 41.5,
			// 10.375 % 1 = 0.375; at speed 0 it stays 0.
			blockEntityRenderState.offset = time * speed % 1;
		}
		blockEntityRenderState.dyeColor = blockEntity.dye;
	}

	@Override
	public void method_3569(BeltState blockEntityRenderState, @NonNull class_4587 poseStack, @NonNull class_11659 submitNodeCollector, @NonNull class_12075 cameraRenderState) {
		poseStack.method_22903();
		// The fixed 90-degree turn and -0.6885 shift place the unit quads for field_11043, which
		// is why that facing needs no further step.
		poseStack.method_22907(class_7833.field_40714.rotationDegrees(90));
		poseStack.method_46416(0, 0, -0.6885f);

		class_2350 facing = blockEntityRenderState.field_62674.method_11654(BeltBlock.field_11177);
		if(facing.equals(class_2350.field_11043)) {}
		// Each other facing turns about field_40718 and then shifts by whole blocks to move the
		// rotated geometry back inside the block's unit cell.
		if(facing.equals(class_2350.field_11035)) {
			poseStack.method_49278(class_7833.field_40718.rotationDegrees(180), 0, 0, 0);
			poseStack.method_46416(-1, -1, 0);
		}
		if(facing.equals(class_2350.field_11034)) {
			poseStack.method_49278(class_7833.field_40718.rotationDegrees(90), 0, 0, 0);
			poseStack.method_46416(0, -1, 0);
		}
		if(facing.equals(class_2350.field_11039)) {
			poseStack.method_49278(class_7833.field_40718.rotationDegrees(270), 0, 0, 0);
			poseStack.method_46416(-1, 0, 0);
		}

		// The base layer is drawn before the nested pose so it keeps the unscaled transform.
		submitNodeCollector.method_73483(
				poseStack,
				class_12249.method_75994(class_2960.method_60655("dismember", "textures/block/belt.png")),
				blockEntityRenderState
		);

		poseStack.method_22903();
		// Scaling by 1.001 about the block centre lifts the dye layer just off the base surfaces,
		// so the two layers do not share exact positions.
		poseStack.method_22904(0.5, 0.5, 0.5);
		poseStack.method_22905(1.001f, 1.001f, 1.001f);
		poseStack.method_22904(-0.5, -0.5, -0.5);
		submitNodeCollector.method_73483(
				poseStack,
				class_12249.method_75994(class_2960.method_60655("dismember", "textures/block/belt_overlay.png")),
				new BeltDyeRenderer(blockEntityRenderState)
		);
		// The two pops match the two pushes, leaving the caller's pose stack as it was given.
		poseStack.method_22909();

		poseStack.method_22909();
	}

	/**
	 * Render state filled by method_74331; it also draws the base layer itself as the submitted
	 * node.
	 */
	public static class BeltState extends class_11954 implements class_11659.class_11660 {
		float offset = 0;
		class_1767 dyeColor = class_1767.field_7963;

		public void render(class_4587.class_4665 pose, @NonNull class_4588 vertexConsumer) {
			Matrix4f poseMatrix = pose.method_23761();
			Matrix3f normalMatrix = pose.method_23762();

			// base belt
			float uSize = 0.3333333333333333f;
			float vSize = 0.3333333333333333f;

			float u0 = 0;
			// Each face shows a third of the texture, and the phase slides that window down by up
			// to one third: a phase of 0.375 gives v0 0.125 and v1 about 0.458.
			float v0 = offset * vSize;
			float u1 = u0 + uSize;
			float v1 = v0 + vSize;

			// side texture v0 is lower on the side
			float svSize = vSize * (5/16f);
			// The strips are 5/16 deep, so their v span is 5/16 of the third, about 0.104,
			// starting at the same scrolled v0.
			float sv1 = v0 + svSize;
			float alpha = 1;
			// front
			quad(vertexConsumer, poseMatrix, normalMatrix,
					0, 0, 0, u0, v0,
					1, 0, 0, u1, v0,
					1, 1, 0, u1, v1,
					0, 1, 0, u0, v1,
					1,0,0, alpha
			);
			// top
			Matrix4f backPose = new Matrix4f(poseMatrix);
			// The pose matrices are copied, so changes for one strip do not reach the front face
			// or the other strip.
			backPose.scale(1, 1, -1);
			// I have no idea why this is needed
			backPose.translate(0,1.002f,-5/16f);
			quad(vertexConsumer, backPose, new Matrix3f(normalMatrix),
					0, 0, 0, u0, sv1,
					1, 0, 0, u1, sv1,
					1, 0, 5/16f, u1, v0,
					0, 0, 5/16f, u0, v0,
					1,0,0, alpha
			);
			// bottom
			Matrix4f frontPose = new Matrix4f(poseMatrix);
			frontPose.scale(1,1,-1);
			// The bottom strip sits 0.001 below the plane, and the top one sits at 1.002 rather
			// than 1, so neither lands exactly on the front face's edges.
			frontPose.translate(0,-0.001f,-5/16f);
			quad(vertexConsumer, frontPose, new Matrix3f(normalMatrix),
					0, 0, 0, u0, v0,
					1, 0, 0, u1, v0,
					1, 0, 5/16f, u1, sv1,
					0, 0, 5/16f, u0, sv1,
					1,0,0, alpha
			);
		}

		/**
		 * Emits four vertices in order; every face here passes the normal (1, 0, 0) and full
		 * alpha.
		 */
		private void quad(class_4588 vc, Matrix4f pose, Matrix3f normalMatrix,
						  float x1, float y1, float z1, float u1, float v1,
						  float x2, float y2, float z2, float u2, float v2,
						  float x3, float y3, float z3, float u3, float v3,
						  float x4, float y4, float z4, float u4, float v4,
						  float nx, float ny, float nz, float alpha) {
			vertex(vc, pose, normalMatrix, x1, y1, z1, u1, v1, nx, ny, nz, alpha);
			vertex(vc, pose, normalMatrix, x2, y2, z2, u2, v2, nx, ny, nz, alpha);
			vertex(vc, pose, normalMatrix, x3, y3, z3, u3, v3, nx, ny, nz, alpha);
			vertex(vc, pose, normalMatrix, x4, y4, z4, u4, v4, nx, ny, nz, alpha);
		}

		private void vertex(class_4588 vc, Matrix4f pose, Matrix3f normalMatrix,
							float x, float y, float z, float u, float v,
							float nx, float ny, float nz, float alpha) {
			// Colour is fixed at white, so the base texture shows unchanged; light comes from the
			// state's field_62676.
			vc.method_22918(pose, x, y, z)
					.method_22915(1f, 1f, 1f, alpha)  // white
					.method_22913(u, v)
					.method_22922(class_4608.field_21444)
					.method_60803(field_62676)
					.method_22914(nx, ny, nz);
		}
	}

	/**
	 * Second-pass node; it holds the BeltState by reference, so the phase and light it reads are
	 * those method_74331 just set.
	 */
	public static class BeltDyeRenderer implements class_11659.class_11660 {
		private final BeltState state;
		public BeltDyeRenderer(BeltState state) {
			this.state = state;
		}

		public void render(class_4587.class_4665 pose, @NonNull class_4588 vertexConsumer) {
			Matrix4f poseMatrix = pose.method_23761();
			Matrix3f normalMatrix = pose.method_23762();

			float uSize = 0.3333333333333333f;
			float vSize = 0.3333333333333333f;

			float u0 = 0;
			float v0 = state.offset * vSize;
			float u1 = u0 + uSize;
			float v1 = v0 + vSize;

			float svSize = vSize * (5/16f);
			float sv1 = v0 + svSize;
			float alpha = 1;

			// Three class_9848 calls split the dye's packed field_16011 value into the red, green
			// and blue that tint every vertex of this layer.
			float red = class_9848.method_65101(state.dyeColor.method_7794().field_16011);
			float green = class_9848.method_65102(state.dyeColor.method_7794().field_16011);
			float blue = class_9848.method_65103(state.dyeColor.method_7794().field_16011);

			quad(vertexConsumer, poseMatrix, normalMatrix,
					0, 0, 0, u0, v0,
					1, 0, 0, u1, v0,
					1, 1, 0, u1, v1,
					0, 1, 0, u0, v1,
					1,0,0, alpha, red, green, blue
			);

			// top
			Matrix4f backPose = new Matrix4f(poseMatrix);
			backPose.scale(1, 1, -1);
			// Same offsets as the base layer's top strip, so the two layers line up before the
			// 1.001 scale.
			backPose.translate(0, 1.002f, -5 / 16f);
			quad(vertexConsumer, backPose, new Matrix3f(normalMatrix),
					0, 0, 0, u0, sv1,
					1, 0, 0, u1, sv1,
					1, 0, 5 / 16f, u1, v0,
					0, 0, 5 / 16f, u0, v0,
					1, 0, 0, alpha, red, green, blue
			);

			// bottom
			Matrix4f frontPose = new Matrix4f(poseMatrix);
			frontPose.scale(1, 1, -1);
			frontPose.translate(0, -0.001f, -5 / 16f);
			quad(vertexConsumer, frontPose, new Matrix3f(normalMatrix),
					0, 0, 0, u0, v0,
					1, 0, 0, u1, v0,
					1, 0, 5 / 16f, u1, sv1,
					0, 0, 5 / 16f, u0, sv1,
					1, 0, 0, alpha, red, green, blue
			);
		}

		/**
		 * Same as BeltState.quad but carries the tint through to each vertex.
		 */
		private void quad(class_4588 vc, Matrix4f pose, Matrix3f normalMatrix,
						  float x1, float y1, float z1, float u1, float v1,
						  float x2, float y2, float z2, float u2, float v2,
						  float x3, float y3, float z3, float u3, float v3,
						  float x4, float y4, float z4, float u4, float v4,
						  float nx, float ny, float nz, float alpha,
						  float red, float green, float blue) {
			vertex(vc, pose, normalMatrix, x1, y1, z1, u1, v1, nx, ny, nz, alpha, red, green, blue);
			vertex(vc, pose, normalMatrix, x2, y2, z2, u2, v2, nx, ny, nz, alpha, red, green, blue);
			vertex(vc, pose, normalMatrix, x3, y3, z3, u3, v3, nx, ny, nz, alpha, red, green, blue);
			vertex(vc, pose, normalMatrix, x4, y4, z4, u4, v4, nx, ny, nz, alpha, red, green, blue);
		}

		private void vertex(class_4588 vc, Matrix4f pose, Matrix3f normalMatrix,
							float x, float y, float z, float u, float v,
							float nx, float ny, float nz, float alpha,
							float red, float green, float blue) {
			// Differs from the base vertex only in the colour, and in taking the light from the
			// wrapped state.
			vc.method_22918(pose, x, y, z)
					.method_22915(red, green, blue, alpha)
					.method_22913(u, v)
					.method_22922(class_4608.field_21444)
					.method_60803(state.field_62676)
					.method_22914(nx, ny, nz);
		}
	}
}
