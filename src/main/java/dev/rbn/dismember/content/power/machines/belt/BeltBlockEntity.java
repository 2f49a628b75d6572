/*
 * Runs a powered belt: each tick it advances a phase, pushes grounded entities standing on it
 * along its facing, and hands its speed and phase to the belt it faces. That neighbour is then
 * treated as powered for a short countdown, so power and motion spread down a chain of belts.
 * State is saved and loaded under four keys. As storage it accepts filtered items by spawning them
 * as item entities on top and never gives items back.
 */
package dev.rbn.dismember.content.power.machines.belt;

import dev.rbn.dismember.content.logistics.filter.Filter;
import dev.rbn.dismember.content.logistics.funnel.IHaveStorage;
import dev.rbn.dismember.content.power.power.PowerUsingBlockEntity;
import dev.rbn.dismember.index.AllBlockEntityTypes;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1297;
import net.minecraft.class_1542;
import net.minecraft.class_1767;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_6880;

import org.jetbrains.annotations.Nullable;
import org.jspecify.annotations.NonNull;

public class BeltBlockEntity extends PowerUsingBlockEntity implements IHaveStorage {
	/**
	 * Per-tick step added to offset: 0.25 under power, 0 without, or a value copied from the
	 * upstream belt.
	 */
	private float offsetVel = 0.0f;
	/**
	 * Phase of the belt motion, kept in [0, 1) by tick.
	 */
	private float offset = 0.0f;
	/**
	 * Countdown set to 2 by an upstream belt; while above zero, hasPower stays true without power
	 * of its own.
	 */
	private int ticksPowered = 0;

	/**
	 * Default colour, also used when a save has no "dye" entry.
	 */
	class_1767 dye = class_1767.field_7963;

	public BeltBlockEntity(class_2338 blockPos, class_2680 blockState) {
		super(AllBlockEntityTypes.BELT, blockPos, blockState);
	}

	@Override
	public void tickWithPower(float power) {
		// The amount of power is ignored; any power gives the same 0.25 step.
		offsetVel = 0.25f;
	}

	@Override
	public void tickWithoutPower() {
		offsetVel = 0.0f;
	}

	@Override
	public void tick() {
		super.tick();

		// Decremented on every tick with no floor; only syncOtherBelt raises it again.
		ticksPowered--;

		// With a step of 0.25 the phase runs 0, 0.25, 0.5, 0.75, 1, and the reset below turns 1
		// back to 0, so one cycle takes four ticks.
		offset = Math.clamp(offset + offsetVel, 0, 1);
		if(offset >= 1) offset = 0;

		if(field_11863 != null) {
			class_2338 pos = this.method_11016();
			// Box covers this block's column from half a block up to two blocks above its base.
			class_238 box = new class_238(
					pos.method_10263(), pos.method_10264() + 0.5, pos.method_10260(),
					pos.method_10263() + 1, pos.method_10264() + 2, pos.method_10260() + 1
			);
			for(class_1297 entity : field_11863.method_18467(class_1297.class, box)) {
				if(entity.method_24828()) {
					if(entity.method_5715()) continue;
					// The entity's x and z are paired with the belt's own y, so the test below
					// asks only whether the entity stands over this block's column.
					class_2338 entityPos = class_2338.method_49637(
							entity.method_23317(),
							pos.method_10264(),
							entity.method_23321()
					);
					if(entityPos.equals(pos)) {
						// At the powered step of 0.25, mult is 0.25 * 1000 / 25 = 10, so each
						// tick's push is 0.01 * 10 = 0.1; with a step of 0 the push is 0.
						float mult = offsetVel * 1_000 / 25f;
						float force = 0.01f;
						// Default pushes toward negative z; field_11035 gives +z, field_11034 +x
						// and field_11039 -x.
						class_2350 facing = this.method_11010().method_11654(BeltBlock.field_11177);
						class_243 push = new class_243(
								0, 0, -force * mult
						);
						if(facing.equals(class_2350.field_11035)) {
							push = new class_243(
								0, 0, force * mult
							);
						}
						if(facing.equals(class_2350.field_11034)) {
							push = new class_243(
								force * mult, 0, 0
							);
						}
						if(facing.equals(class_2350.field_11039)) {
							push = new class_243(
								-force * mult, 0, 0
							);
						}
						entity.method_45319(push);
						entity.field_64356 = true;
					}
				}
			}
		}

		// Only a belt that counts as powered passes its step and phase on, to the block entity
		// directly in front along its facing.
		if(hasPower()) {
			class_2350 facing = this.method_11010().method_11654(BeltBlock.field_11177);
			if(field_11863 != null && field_11863.method_8321(method_11016().method_10093(facing)) instanceof BeltBlockEntity blockEntity) {
				blockEntity.syncOtherBelt(offsetVel, offset);
			}
		}

		// Syncs every tick, because offset changes on every tick.
		sync();
	}

	public void dye(class_1767 color) {
		if(this.dye != color) {
			this.dye = color;
		}
		sync();
	}

	@Override
	public boolean hasPower() {
		// Also true for the tick after an upstream belt's syncOtherBelt call, since the countdown
		// of 2 drops to 1 there.
		return super.hasPower() || ticksPowered > 0;
	}

	@Override
	public float getPressureCost() {
		return 100;
	}

	/**
	 * Returns the step, not the phase, and ignores tickDelta; BeltRenderer uses the result as a
	 * speed.
	 */
	public float getOffset(float tickDelta) {
		return offsetVel;
	}

	@Override
	protected void method_11007(@NonNull class_11372 valueOutput) {
		super.method_11007(valueOutput);
		// Keys here must match those read back in method_11014.
		valueOutput.method_71464("vel", offsetVel);
		valueOutput.method_71464("offset", offset);
		valueOutput.method_71465("ticksPowered", ticksPowered);
		valueOutput.method_71468("dye", class_1767.field_41600, dye);
	}

	@Override
	protected void method_11014(@NonNull class_11368 valueInput) {
		super.method_11014(valueInput);
		offsetVel = valueInput.method_71423("vel", 0f);
		offset = valueInput.method_71423("offset", 0f);
		ticksPowered = valueInput.method_71424("ticksPowered", 0);
		// A missing or unreadable "dye" entry falls back to the same default as the field.
		dye = valueInput.method_71426("dye", class_1767.field_41600).orElse(class_1767.field_7963);
	}

	// sync speed and offset of this belt with other belt
	public void syncOtherBelt(float vel, float offset) {
		// A count of 2 survives the decrement in this belt's next tick, keeping it powered
		// whichever belt ticks first.
		this.ticksPowered = 2;
		this.offsetVel = vel;
		this.offset = offset;
		sync();
	}

	@Override
	public boolean dismember$canInsert(class_1799 stack, class_2338 pos, class_2680 state, class_1937 level, Filter filter) {
		// An empty filter accepts any stack; otherwise the stack's item must match one of the
		// filter's entries.
		boolean contains = false;
		for(class_6880<class_1792> holder : filter.items()) if(holder.comp_349().equals(stack.method_7909())) {
			contains = true;
			break;
		}
		return filter.items().isEmpty() || contains;
	}

	@Override
	public void dismember$insert(class_1799 stack, class_2338 pos, class_2680 state, class_1937 level) {
		// The pos, state and filter arguments are not used; the item always appears 0.7 above
		// method_61082 of this belt's own position, with zero velocity.
		class_243 spawnPos = this.method_11016().method_61082().method_1031(0, 0.7f, 0);
		class_1542 entity = new class_1542(level, spawnPos.field_1352, spawnPos.field_1351, spawnPos.field_1350, stack);
		entity.method_33574(spawnPos);
		level.method_8649(entity);
		entity.method_18800(0, 0, 0);
		entity.field_64356 = true;
	}

	@Override
	public @Nullable class_1799 dismember$take(class_2338 pos, class_2680 state, class_1937 level, Filter filter) {
		// it cannot provide items
		return null;
	}
}
