/*
 * Stores a 27-slot chest inventory and drives its lid and sounds from how many players have it
 * open. The anonymous openersCounter decides which players count as viewing this chest, plays the
 * IndustrialChestBlock open and close sounds, and reports count changes through signalOpenCount.
 * signalOpenCount sends a level event with id 1, and method_11004 turns id 1 back into a lid
 * target for chestLidController. lidAnimateTick advances that controller, and method_11274 returns
 * its value for a partial tick. The item list is read in method_11014 and written in method_11007.
 */
package dev.rbn.dismember.content.decoration.chest;

import dev.rbn.dismember.index.AllBlockEntityTypes;

import java.util.List;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_11565;
import net.minecraft.class_1258;
import net.minecraft.class_1262;
import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1707;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2371;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2618;
import net.minecraft.class_2621;
import net.minecraft.class_2680;
import net.minecraft.class_2745;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_5560;
import net.minecraft.class_5561;

import org.jspecify.annotations.NonNull;

public class IndustrialChestBlockEntity extends class_2621 implements class_2618 {
	private static final class_2561 DEFAULT_NAME = class_2561.method_43471("container.chest");
	/**
	 * Built with 27 entries, the count method_5439 reports, and rebuilt at that size on each load;
	 * method_11281 and swapContents replace the list object itself rather than editing its slots.
	 */
	private class_2371<class_1799> items;
	private final class_5561 openersCounter;
	private final class_5560 chestLidController;
	
	protected IndustrialChestBlockEntity(class_2591<?> blockEntityType, class_2338 blockPos, class_2680 blockState) {
		super(blockEntityType, blockPos, blockState);
		this.items = class_2371.method_10213(27, class_1799.field_8037);
		// Anonymous counter subclass whose hooks play sounds, forward count changes to
		// signalOpenCount, and decide for each player whether they count as viewing this chest.
		this.openersCounter = new class_5561() {
			protected void method_31681(@NonNull class_1937 level, @NonNull class_2338 blockPos, @NonNull class_2680 blockState) {
				// Sounds only when the state's block is an IndustrialChestBlock, because the sound
				// event comes from that block; for any other block the hook does nothing.
				if (blockState.method_26204() instanceof IndustrialChestBlock chestBlock) {
					IndustrialChestBlockEntity.playSound(level, blockPos, blockState, chestBlock.getOpenChestSound());
				}
			}

			protected void method_31683(@NonNull class_1937 level, @NonNull class_2338 blockPos, @NonNull class_2680 blockState) {
				if (blockState.method_26204() instanceof IndustrialChestBlock chestBlock) {
					IndustrialChestBlockEntity.playSound(level, blockPos, blockState, chestBlock.getCloseChestSound());
				}
			}

			protected void method_31682(@NonNull class_1937 level, @NonNull class_2338 blockPos, @NonNull class_2680 blockState, int type, int openCount) {
				// Delegates to the outer instance, so a subclass can change what a count change
				// sends by overriding signalOpenCount.
				IndustrialChestBlockEntity.this.signalOpenCount(level, blockPos, blockState, type, openCount);
			}

			public boolean method_31679(@NonNull class_1657 player) {
				// A player counts only while their field_7512 is a class_1707 whose container is
				// this chest itself, or is a class_1258 for which method_5405 accepts this chest.
				if (!(player.field_7512 instanceof class_1707)) {
					return false;
				} else {
					class_1263 container = ((class_1707)player.field_7512).method_7629();
					return container == IndustrialChestBlockEntity.this || container instanceof class_1258 && ((class_1258)container).method_5405(IndustrialChestBlockEntity.this);
				}
			}
		};
		this.chestLidController = new class_5560();
	}

	public IndustrialChestBlockEntity(class_2338 blockPos, class_2680 blockState) {
		this(AllBlockEntityTypes.INDUSTRIAL_CHEST, blockPos, blockState);
	}

	public int method_5439() {
		return 27;
	}

	protected @NonNull class_2561 method_17823() {
		return DEFAULT_NAME;
	}

	protected void method_11014(@NonNull class_11368 valueInput) {
		super.method_11014(valueInput);
		// The list is rebuilt empty before reading, so any slot missing from the input ends up as
		// class_1799.field_8037 instead of keeping its old stack; items are read only when
		// method_54871 returns false.
		this.items = class_2371.method_10213(this.method_5439(), class_1799.field_8037);
		if (!this.method_54871(valueInput)) {
			class_1262.method_5429(valueInput, this.items);
		}
	}

	protected void method_11007(@NonNull class_11372 valueOutput) {
		super.method_11007(valueOutput);
		// Items are written only when method_54872 returns false, matching the condition on the
		// read path in method_11014.
		if (!this.method_54872(valueOutput)) {
			class_1262.method_5426(valueOutput, this.items);
		}
	}

	/**
	 * Only the lid controller is advanced; the level, position and state arguments are not read.
	 */
	public static void lidAnimateTick(class_1937 level, class_2338 blockPos, class_2680 blockState, IndustrialChestBlockEntity chestBlockEntity) {
		chestBlockEntity.chestLidController.method_31672();
	}

	static void playSound(class_1937 level, class_2338 blockPos, class_2680 blockState, class_3414 soundEvent) {
		// Example: a chest at (10, 64, -3) sounds at (10.5, 64.5, -2.5); for type field_12571 with
		// a connected direction whose x step is 1 and z step is 0, x becomes 11.0, halfway toward
		// the connected block. Type field_12574 plays nothing, so of a joined pair only one block
		// sounds.
		class_2745 chestType = blockState.method_11654(IndustrialChestBlock.TYPE);
		if (chestType != class_2745.field_12574) {
			double x = blockPos.method_10263() + 0.5;
			double y = blockPos.method_10264() + 0.5;
			double z = blockPos.method_10260() + 0.5;
			if (chestType == class_2745.field_12571) {
				class_2350 direction = IndustrialChestBlock.getConnectedDirection(blockState);
				x += direction.method_10148() * 0.5;
				z += direction.method_10165() * 0.5;
			}

			// Pitch is 0.9 plus a tenth of the random float from field_9229, volume is fixed at
			// 0.5, and the null first argument passes no player to method_43128.
			level.method_43128(null, x, y, z, soundEvent, class_3419.field_15245, 0.5F, level.field_9229.method_43057() * 0.1F + 0.9F);
		}

	}

	/**
	 * Id 1 is the one signalOpenCount sends: a positive count sets the lid target to open and zero
	 * sets it to closed. Any other id goes to the superclass.
	 */
	public boolean method_11004(int type, int value) {
		if (type == 1) {
			this.chestLidController.method_31674(value > 0);
			return true;
		} else {
			return super.method_11004(type, value);
		}
	}

	public void method_5435(@NonNull class_11565 containerUser) {
		// Nothing is counted when field_11865 is set, when the user's method_7325 is true, or when
		// there is no level; method_5432 uses the same guard so opens and closes stay paired.
		if (!this.field_11865 && !containerUser.method_72382().method_7325() && this.method_10997() != null) {
			this.openersCounter.method_31684(containerUser.method_72382(), this.method_10997(), this.method_11016(), this.method_11010(), containerUser.method_72381());
		}

	}

	public void method_5432(@NonNull class_11565 containerUser) {
		if (!this.field_11865 && !containerUser.method_72382().method_7325() && this.method_10997() != null) {
			this.openersCounter.method_31685(containerUser.method_72382(), this.method_10997(), this.method_11016(), this.method_11010());
		}

	}

	public @NonNull List<class_11565> method_72379() {
		return this.openersCounter.method_56121(this.method_10997(), this.method_11016());
	}

	protected @NonNull class_2371<class_1799> method_11282() {
		return this.items;
	}

	protected void method_11281(@NonNull class_2371<class_1799> newItems) {
		this.items = newItems;
	}

	public float method_11274(float partialTick) {
		return this.chestLidController.method_31673(partialTick);
	}

	/**
	 * Returns 0 when the state at blockPos has method_31709 false, when no block entity is there,
	 * or when it is not an IndustrialChestBlockEntity; otherwise it returns the counter's current
	 * value.
	 */
	public static int getOpenCount(class_1922 blockGetter, class_2338 blockPos) {
		class_2680 blockState = blockGetter.method_8320(blockPos);
		if (blockState.method_31709()) {
			class_2586 blockEntity = blockGetter.method_8321(blockPos);
			if (blockEntity instanceof IndustrialChestBlockEntity) {
				IndustrialChestBlockEntity chestBlockEntity = (IndustrialChestBlockEntity)blockEntity;
				return chestBlockEntity.openersCounter.method_31678();
			}
		}

		return 0;
	}

	/**
	 * Swaps the list references, not the stacks inside them: afterwards each chest holds the
	 * other's former list object, and passing the same chest twice leaves it unchanged.
	 */
	public static void swapContents(IndustrialChestBlockEntity chestBlockEntity, IndustrialChestBlockEntity chestBlockEntity2) {
		class_2371<class_1799> tempItems = chestBlockEntity.method_11282();
		chestBlockEntity.method_11281(chestBlockEntity2.method_11282());
		chestBlockEntity2.method_11281(tempItems);
	}

	/**
	 * The menu is built with this entity as its container, which is exactly what method_31679
	 * checks for when counting viewers.
	 */
	protected @NonNull class_1703 method_5465(int containerId, @NonNull class_1661 inventory) {
		return class_1707.method_19245(containerId, inventory, this);
	}

	public void recheckOpen() {
		if (!this.field_11865 && this.method_10997() != null) {
			// Lets the counter re-examine its viewers on request; skipped when field_11865 is set
			// or no level is present.
			this.openersCounter.method_31686(this.method_10997(), this.method_11016(), this.method_11010());
		}

	}

	protected void signalOpenCount(class_1937 level, class_2338 blockPos, class_2680 blockState, int type, int openCount) {
		// Sends event id 1 with the open count as its value; method_11004 handles that id on the
		// receiving entity.
		level.method_8427(blockPos, blockState.method_26204(), 1, openCount);
	}
}
