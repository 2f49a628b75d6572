/*
 * Moves a lifepack's blood amount and item data between an item stack and the LifepackBlockEntity
 * at a position, in both directions. method_9567 copies three things from the stack into the
 * entity: its LIFEPACK blood, its custom name when class_9334.field_49631 is present, and its
 * component patch. method_9574 and method_9560 rebuild stacks from the entity's patch and blood,
 * so what method_9567 wrote is what later comes back out. method_55765 puts a rebuilt stack into
 * the player's class_1304.field_6174 slot and then removes the block, and text reports blood as a
 * percentage of 500.
 */
package dev.rbn.dismember.content.logistics.lifepack;

import dev.rbn.dismember.content.power.base.BloodBlock;
import dev.rbn.dismember.foundation.block_entity.IBE;
import dev.rbn.dismember.index.AllBlockEntityTypes;
import dev.rbn.dismember.index.AllComponents;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_181;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_8567;
import net.minecraft.class_9326;
import net.minecraft.class_9334;

import org.jspecify.annotations.NonNull;
import org.jspecify.annotations.Nullable;

public class LifepackBlock extends BloodBlock implements IBE<LifepackBlockEntity> {

    public LifepackBlock(class_4970.class_2251 properties) {
        super(properties);
    }

    @Override
    protected @NonNull class_265 method_9530(@NonNull class_2680 blockState, @NonNull class_1922 blockGetter, @NonNull class_2338 blockPos, @NonNull class_3726 collisionContext) {
        // None of the parameters are read, so every state and position gets the same box, from (3,
        // 0, 3) to (13, 16, 13).
        return class_2248.method_9541(3, 0, 3, 13, 16, 13);
    }

    @Override
    public boolean isConnected(class_4538 world, class_2338 pos, class_2680 state, class_2350 face) {
        // Only the face equal to class_2350.field_11036 reports as connected; every other face
        // returns false, whatever the world, position or state.
        return face.equals(class_2350.field_11036);
    }

    @Override
    public void method_9567(@NonNull class_1937 level, @NonNull class_2338 blockPos, @NonNull class_2680 blockState, @Nullable class_1309 livingEntity, @NonNull class_1799 itemStack) {
        // The super call runs first in every case; the early returns below only skip copying
        // values into the block entity.
        super.method_9567(level, blockPos, blockState, livingEntity, itemStack);
        if (level.method_8608()) {
            return;
        }

        // An empty stack leaves the entity at its field defaults: zero blood, a null name and the
        // empty patch class_9326.field_49588.
        if (itemStack.method_7960()) {
            return;
        }

        withBlockEntityDo(level, blockPos, be -> {
            // A stack without the LIFEPACK component falls back to LifepackStorage.DEFAULT, which
            // gives zero blood.
            be.setStoredBlood(itemStack.method_58695(AllComponents.LIFEPACK, LifepackStorage.DEFAULT).blood());

            if (itemStack.method_57826(class_9334.field_49631)) {
                // When the stack lacks class_9334.field_49631, the entity keeps its current name,
                // which is null for a fresh entity.
                be.setCustomName(itemStack.method_65130());
            }

            // The whole patch is kept so that method_9574 and method_9560 can give it back to the
            // stacks they build.
            be.setComponentPatch(itemStack.method_57380());
        });
    }

    @Override
    protected @NonNull class_1269 method_55765(@NonNull class_1799 itemStack, @NonNull class_2680 blockState, @NonNull class_1937 level, @NonNull class_2338 blockPos, class_1657 player, @NonNull class_1268 interactionHand, @NonNull class_3965 blockHitResult) {
        // Three guards pass the interaction on with field_52423: the player's method_5715, a
        // class_1747 item from method_6047, or an occupied field_6174 slot.
        if (player.method_5715()) {
            return class_1269.field_52423;
        }

        if (player.method_6047().method_7909() instanceof class_1747) {
            return class_1269.field_52423;
        }

        // The slot must be empty because method_5673 below would overwrite whatever it held.
        if (!player.method_6118(class_1304.field_6174).method_7960()) {
            return class_1269.field_52423;
        }

        // The stack is built before method_22352 removes the block, so getBlockEntityOptional
        // still finds the entity and its blood.
        if (!level.method_8608()) {
            level.method_8396(null, blockPos, class_3417.field_15197, class_3419.field_15248, 0.75f, 1.0f);
            player.method_5673(class_1304.field_6174, this.method_9574(level, blockPos, blockState, true));
            level.method_22352(blockPos, false);
        }

        // Once the guards pass, field_5812 is returned in both cases, though only the branch where
        // method_8608 is false changes anything.
        return class_1269.field_5812;
    }

    /**
     * LIFEPACK is set after the patch is applied, so the entity's blood overrides any LIFEPACK
     * entry inside the patch; with no entity the stack gets the empty patch and zero blood, e.g.
     * an entity holding 320 yields a stack with LifepackStorage(320).
     */
    protected @NonNull class_1799 method_9574(@NonNull class_4538 levelReader, @NonNull class_2338 blockPos, @NonNull class_2680 blockState, boolean includeData) {
        class_1792 item = method_8389();
        Optional<LifepackBlockEntity> blockEntityOptional = getBlockEntityOptional(levelReader, blockPos);
        class_9326 components = blockEntityOptional.map(LifepackBlockEntity::getComponentPatch).orElse(class_9326.field_49588);
        int blood = blockEntityOptional.map(LifepackBlockEntity::getStoredBlood).orElse(0);
        class_1799 stack = new class_1799(item.method_40131(), 1, components);
        stack.method_57379(AllComponents.LIFEPACK, new LifepackStorage(blood));
        return stack;
    }

    @Override
    protected @NonNull List<class_1799> method_9560(@NonNull class_2680 blockState, class_8567.@NonNull class_8568 builder) {
        // The parent's drop list is changed only when the builder carries a LifepackBlockEntity
        // under class_181.field_1228.
        List<class_1799> lootDrops = super.method_9560(blockState, builder);
        class_2586 blockEntity = builder.method_51876(class_181.field_1228);

        if (blockEntity instanceof LifepackBlockEntity lifepack) {
            class_9326 components = lifepack.getComponentPatch();

            // peek changes each LifepackItem drop in place: the patch is applied first, then
            // LIFEPACK is set so the entity's blood wins; other drops pass through, and toList
            // returns an unmodifiable list.
            return lootDrops.stream().peek(stack -> {
                if (stack.method_7909() instanceof LifepackItem) {
                    stack.method_57366(components);
                    stack.method_57379(AllComponents.LIFEPACK, new LifepackStorage(lifepack.getStoredBlood()));
                }
            }).toList();
        } else {
            return lootDrops;
        }
    }

    @Override
    public Class<LifepackBlockEntity> getBlockEntityClass() {
        return LifepackBlockEntity.class;
    }

    @Override
    public class_2591<? extends LifepackBlockEntity> getBlockEntityType() {
        return AllBlockEntityTypes.LIFEPACK;
    }

    @Override
    public List<class_2561> text(class_3965 result, class_638 level, class_746 player) {
        List<class_2561> text = new ArrayList<>();

        // Text is added only when the hit position holds a LifepackBlockEntity; otherwise the list
        // stays empty.
        if (level.method_8321(result.method_17777()) instanceof final LifepackBlockEntity lifepackBlockEntity) {
            text.add(class_2561.method_43471("view.dismember.information"));

            text.add(class_2561.method_43471("view.dismember.generator.current_blood").method_27693(":").method_27692(class_124.field_1080));

            // Blood is divided by a fixed 500 and the percentage is truncated: 333 blood gives
            // 0.666, shown as 66%.
            float perc = lifepackBlockEntity.getStoredBlood() / 500f;
            text.add(class_2561.method_43470("  " + (int) (perc * 100) + "%").method_27692(class_124.field_1063));
        }

        return text;
    }
}
