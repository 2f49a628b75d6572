/*
 * Defines a container block that can pair with an adjacent copy of itself into one double
 * container, keeping FACING, TYPE and WATERLOGGED in its state. Placement in method_9605 picks
 * TYPE from the neighbours, method_9559 keeps both halves in step as neighbours change, and
 * getConnectedDirection says on which side the partner sits. combine passes these rules to
 * class_4732.method_24173, and the combiners turn its single or double result into a container, a
 * menu provider or a lid-openness function. Menus open only on a server level, while a client-only
 * ticker animates the lid.
 */
package dev.rbn.dismember.content.decoration.chest;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import dev.rbn.dismember.index.AllBlockEntityTypes;

import it.unimi.dsi.fastutil.floats.Float2FloatFunction;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.BiPredicate;

import net.minecraft.class_10;
import net.minecraft.class_10225;
import net.minecraft.class_1258;
import net.minecraft.class_1263;
import net.minecraft.class_1264;
import net.minecraft.class_1269;
import net.minecraft.class_1451;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1707;
import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2383;
import net.minecraft.class_2415;
import net.minecraft.class_243;
import net.minecraft.class_2464;
import net.minecraft.class_2470;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_259;
import net.minecraft.class_2591;
import net.minecraft.class_2618;
import net.minecraft.class_2624;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2745;
import net.minecraft.class_2746;
import net.minecraft.class_2754;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3445;
import net.minecraft.class_3468;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3726;
import net.minecraft.class_3737;
import net.minecraft.class_3908;
import net.minecraft.class_3965;
import net.minecraft.class_4538;
import net.minecraft.class_4732;
import net.minecraft.class_4838;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.minecraft.class_5819;
import net.minecraft.class_7923;

import org.jspecify.annotations.NonNull;
import org.jspecify.annotations.Nullable;

public class IndustrialChestBlock extends class_2237 implements class_3737 {
    /**
     * Both sound fields are written through the getters, but the block is rebuilt from the
     * properties value alone, so a decoded block takes its sounds from the fixed fields.
     */
    public static final MapCodec<IndustrialChestBlock> CODEC = RecordCodecBuilder.mapCodec(
            instance -> instance.group(
                            class_7923.field_41172.method_39673().fieldOf("open_sound").forGetter(IndustrialChestBlock::getOpenChestSound),
                            class_7923.field_41172.method_39673().fieldOf("close_sound").forGetter(IndustrialChestBlock::getCloseChestSound),
                            method_54096()
                    )
                    .apply(instance, (openSoundEvent, closeSoundEvent, properties) -> new IndustrialChestBlock(properties))
    );

    public static final class_2754<class_2350> FACING = class_2383.field_11177;
    public static final class_2754<class_2745> TYPE = class_2741.field_12506;
    public static final class_2746 WATERLOGGED = class_2741.field_12508;
    /**
     * Used whenever TYPE is unpaired; paired halves take their shape from HALF_SHAPES instead.
     */
    private static final class_265 SHAPE = class_2248.method_66404(14.0, 0.0, 14.0);
    /**
     * One shape per direction, looked up by the side the partner lies on, so each half reaches
     * toward its partner.
     */
    private static final Map<class_2350, class_265> HALF_SHAPES = class_259.method_66501(class_2248.method_66396(14.0, 0.0, 14.0, 0.0, 15.0));
    private final class_3414 openSound = class_3417.field_61168;
    private final class_3414 closeSound = class_3417.field_61167;
    /**
     * A paired result becomes a class_1258 built from both entities in the order given, a single
     * result the entity itself, and anything else an empty Optional.
     */
    private static final class_4732.class_3923<IndustrialChestBlockEntity, Optional<class_1263>> CHEST_COMBINER = new class_4732.class_3923<>() {
        @Override
        public Optional<class_1263> method_17465(IndustrialChestBlockEntity chestBlockEntity, IndustrialChestBlockEntity chestBlockEntity2) {
            return Optional.of(new class_1258(chestBlockEntity, chestBlockEntity2));
        }

        @Override
        public Optional<class_1263> method_17464(IndustrialChestBlockEntity chestBlockEntity) {
            return Optional.of(chestBlockEntity);
        }

        @Override
        public Optional<class_1263> method_24174() {
            return Optional.empty();
        }
    };
    /**
     * For a pair, the menu provider wraps both halves in one class_1258 built up front, so the
     * menu shows their joint contents.
     */
    private static final class_4732.class_3923<IndustrialChestBlockEntity, Optional<class_3908>> MENU_PROVIDER_COMBINER = new class_4732.class_3923<>() {
        @Override
        public Optional<class_3908> method_17465(IndustrialChestBlockEntity chestBlockEntity, IndustrialChestBlockEntity chestBlockEntity2) {
            class_1263 container = new class_1258(chestBlockEntity, chestBlockEntity2);
            return Optional.of(new class_3908() {
                @Nullable
                @Override
                public class_1703 createMenu(int containerId, class_1661 inventory, class_1657 player) {
                    // Both halves must pass method_17489 for the player; if either fails, no menu
                    // is created.
                    if (chestBlockEntity.method_17489(player) && chestBlockEntity2.method_17489(player)) {
                        // Both halves receive the inventory's field_7546 before the menu is built,
                        // so each half is told about the opening.
                        chestBlockEntity.method_54873(inventory.field_7546);
                        chestBlockEntity2.method_54873(inventory.field_7546);
                        return class_1707.method_19247(containerId, inventory, container);
                    } else {
                        class_2350 direction = IndustrialChestBlock.getConnectedDirection(chestBlockEntity.method_11010());
                        class_243 centre = chestBlockEntity.method_11016().method_46558();
                        // Shifts the centre by half a block toward the partner. For example, with
                        // a partner to the east (x step +1) the point moves +0.5 on x, onto the
                        // seam between the halves.
                        class_243 offsetCentre = centre.method_1031(direction.method_10148() / 2.0, 0.0, direction.method_10165() / 2.0);
                        class_2624.method_76772(offsetCentre, player, method_5476());
                        // Returning null here means no menu opens for this attempt.
                        return null;
                    }
                }

                @Override
                public class_2561 method_5476() {
                    // A name on the first half wins, then a name on the second, and otherwise the
                    // "container.chestDouble" translation is used.
                    if (chestBlockEntity.method_16914()) {
                        return chestBlockEntity.method_5476();
                    }
                    return chestBlockEntity2.method_16914() ? chestBlockEntity2.method_5476() : class_2561.method_43471("container.chestDouble");
                }
            });
        }

        @Override
        public Optional<class_3908> method_17464(IndustrialChestBlockEntity chestBlockEntity) {
            return Optional.of(chestBlockEntity);
        }

        @Override
        public Optional<class_3908> method_24174() {
            return Optional.empty();
        }
    };

    @Override
    public @NonNull MapCodec<? extends IndustrialChestBlock> method_53969() {
        return CODEC;
    }

    public IndustrialChestBlock(class_4970.class_2251 properties) {
        super(properties);
        // Unpaired (field_12569), facing field_11043 and not waterlogged, so a freshly made state
        // stands alone.
        method_9590(this.field_10647.method_11664().method_11657(FACING, class_2350.field_11043).method_11657(TYPE, class_2745.field_12569).method_11657(WATERLOGGED, false));
    }

    /**
     * Maps TYPE onto the class_4733 values that method_24173 uses to find the partner: unpaired to
     * field_21783, field_12571 to field_21784, and field_12574 to field_21785.
     */
    public static class_4732.class_4733 getBlockType(class_2680 blockState) {
        class_2745 chestType = blockState.method_11654(TYPE);
        if (chestType == class_2745.field_12569) {
            return class_4732.class_4733.field_21783;
        }
        return chestType == class_2745.field_12571 ? class_4732.class_4733.field_21784 : class_4732.class_4733.field_21785;
    }

    @Override
    protected @NonNull class_2680 method_9559(class_2680 blockState, @NonNull class_4538 levelReader, @NonNull class_10225 scheduledTickAccess, @NonNull class_2338 blockPos, @NonNull class_2350 direction, @NonNull class_2338 neighborPos, @NonNull class_2680 neighborState, @NonNull class_5819 randomSource) {
        if (blockState.method_11654(WATERLOGGED)) {
            // A waterlogged block schedules a water tick at the water's own delay, so the fluid
            // keeps flowing around it.
            scheduledTickAccess.method_64312(blockPos, class_3612.field_15910, class_3612.field_15910.method_15789(levelReader));
        }
        // Only neighbours on a horizontal axis that are this same block can join; vertical
        // neighbours fall to the else branch.
        if (chestCanConnectTo(neighborState) && direction.method_10166().method_10179()) {
            class_2745 chestType = neighborState.method_11654(TYPE);
            // Joins only when this half is unpaired, the neighbour is paired, both share FACING,
            // and the neighbour's partner side points back at this block.
            if (blockState.method_11654(TYPE) == class_2745.field_12569 && chestType != class_2745.field_12569 && blockState.method_11654(FACING) == neighborState.method_11654(FACING) && IndustrialChestBlock.getConnectedDirection(neighborState) == direction.method_10153()) {
                // Takes the neighbour's TYPE through method_11824, which gives this block the
                // matching other side of the pair.
                return blockState.method_11657(TYPE, chestType.method_11824());
            }
        } else if (IndustrialChestBlock.getConnectedDirection(blockState) == direction) {
            return blockState.method_11657(TYPE, class_2745.field_12569);
        }
        return super.method_9559(blockState, levelReader, scheduledTickAccess, blockPos, direction, neighborPos, neighborState, randomSource);
    }

    public boolean chestCanConnectTo(class_2680 blockState) {
        // Matches only this exact block instance, so other container blocks never pair with it.
        return blockState.method_27852(this);
    }

    @Override
    protected @NonNull class_265 method_9530(class_2680 blockState, @NonNull class_1922 blockGetter, @NonNull class_2338 blockPos, @NonNull class_3726 collisionContext) {
        return switch (blockState.method_11654(TYPE)) {
            case field_12569 -> SHAPE;
            case field_12574, field_12571 -> HALF_SHAPES.get(IndustrialChestBlock.getConnectedDirection(blockState));
        };
    }

    /**
     * Partner side: for FACING field_11043, field_12574 gives field_11043.method_10170() and any
     * other TYPE gives method_10160(). An unpaired state also yields method_10160(), so callers
     * check TYPE first.
     */
    public static class_2350 getConnectedDirection(class_2680 blockState) {
        class_2350 direction = blockState.method_11654(FACING);
        return blockState.method_11654(TYPE) == class_2745.field_12574 ? direction.method_10170() : direction.method_10160();
    }

    public static class_2338 getConnectedBlockPos(class_2338 blockPos, class_2680 blockState) {
        return blockPos.method_10093(IndustrialChestBlock.getConnectedDirection(blockState));
    }

    @Override
    public class_2680 method_9605(class_1750 blockPlaceContext) {
        class_2745 chestType = class_2745.field_12569;
        class_2350 facing = blockPlaceContext.method_8042().method_10153();
        class_3610 fluidState = blockPlaceContext.method_8045().method_8316(blockPlaceContext.method_8037());
        boolean isSneaking = blockPlaceContext.method_8046();
        class_2350 clickedFace = blockPlaceContext.method_8038();
        // Sneaking onto a horizontal face pairs only with the block that was clicked, never with
        // other neighbours.
        if (clickedFace.method_10166().method_10179() && isSneaking) {
            class_2350 partnerFacing = candidatePartnerFacing(blockPlaceContext.method_8045(), blockPlaceContext.method_8037(), clickedFace.method_10153());
            // A partner whose facing lies on the clicked face's axis is rejected, because the two
            // halves must stand side by side relative to that facing.
            if (partnerFacing != null && partnerFacing.method_10166() != clickedFace.method_10166()) {
                facing = partnerFacing;
                // If the partner's method_10160 side points back at the clicked block, this half
                // is field_12571, otherwise field_12574, which matches the sides
                // getConnectedDirection uses.
                chestType = partnerFacing.method_10160() == clickedFace.method_10153() ? class_2745.field_12571 : class_2745.field_12574;
            }
        }
        // Sneaking with no valid partner leaves the block unpaired; without sneaking, any
        // neighbour may pair with it.
        if (chestType == class_2745.field_12569 && !isSneaking) {
            chestType = getChestType(blockPlaceContext.method_8045(), blockPlaceContext.method_8037(), facing);
        }
        // WATERLOGGED is set only when the fluid already at the target position is water.
        return this.method_9564().method_11657(FACING, facing).method_11657(TYPE, chestType).method_11657(WATERLOGGED, fluidState.method_15772() == class_3612.field_15910);
    }

    /**
     * Tries the method_10170 side first, giving field_12574, then the method_10160 side, giving
     * field_12571. The neighbour must face the same way, so if both sides qualify the first one
     * wins.
     */
    protected class_2745 getChestType(class_1937 level, class_2338 blockPos, class_2350 direction) {
        if (direction == candidatePartnerFacing(level, blockPos, direction.method_10170())) {
            return class_2745.field_12574;
        }
        return direction == candidatePartnerFacing(level, blockPos, direction.method_10160()) ? class_2745.field_12571 : class_2745.field_12569;
    }

    @Override
    protected @NonNull class_3610 method_9545(@NonNull class_2680 blockState) {
        // A waterlogged block reports the water fluid's method_15729(false) state; otherwise the
        // inherited fluid state is used.
        return blockState.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(blockState);
    }

    /**
     * Returns the neighbour's FACING only if it is this block and still unpaired; a paired or
     * foreign neighbour gives null.
     */
    private @Nullable class_2350 candidatePartnerFacing(class_1937 level, class_2338 blockPos, class_2350 direction) {
        class_2680 blockState = level.method_8320(blockPos.method_10093(direction));
        return chestCanConnectTo(blockState) && blockState.method_11654(TYPE) == class_2745.field_12569 ? blockState.method_11654(FACING) : null;
    }

    @Override
    protected void method_66388(@NonNull class_2680 blockState, @NonNull class_3218 serverLevel, @NonNull class_2338 blockPos, boolean moved) {
        // The moved flag is ignored, and this work is handed to class_1264.method_66221.
        class_1264.method_66221(blockState, serverLevel, blockPos);
    }

    @Override
    protected @NonNull class_1269 method_55766(@NonNull class_2680 blockState, @NonNull class_1937 level, @NonNull class_2338 blockPos, @NonNull class_1657 player, @NonNull class_3965 blockHitResult) {
        // Only the server opens menus; the client just returns the same result.
        if (level instanceof class_3218 serverLevel) {
            class_3908 menuProvider = method_17454(blockState, level, blockPos);
            // A null provider, for a blocked pair or a lone blocked block, opens nothing and
            // records no stat.
            if (menuProvider != null) {
                player.method_17355(menuProvider);
                player.method_7259(getOpenChestStat());
                class_4838.method_24733(serverLevel, player, true);
            }
        }
        return class_1269.field_5812;
    }

    protected class_3445<class_2960> getOpenChestStat() {
        // The stat entry built from class_3468.field_15395 in the field_15419 group, counted once
        // per opening.
        return class_3468.field_15419.method_14956(class_3468.field_15395);
    }

    public class_2591<? extends IndustrialChestBlockEntity> blockEntityType() {
        return AllBlockEntityTypes.INDUSTRIAL_CHEST;
    }

    /**
     * Returns null whenever combine resolves to nothing; ignoreObstruction is passed straight
     * through.
     */
    public static @Nullable class_1263 getContainer(IndustrialChestBlock chestBlock, class_2680 blockState, class_1937 level, class_2338 blockPos, boolean ignoreObstruction) {
        return chestBlock.combine(blockState, level, blockPos, ignoreObstruction)
                .<Optional<class_1263>>apply(CHEST_COMBINER)
                .orElse(null);
    }

    public class_4732.class_4734<? extends IndustrialChestBlockEntity> combine(class_2680 blockState, class_1937 level, class_2338 blockPos, boolean ignoreObstruction) {
        BiPredicate<class_1936, class_2338> biPredicate;
        if (ignoreObstruction) {
            // With ignoreObstruction set, nothing counts as blocked, so both halves are always
            // reachable.
            biPredicate = (levelAccessor, pos) -> false;
        } else {
            biPredicate = IndustrialChestBlock::isChestBlockedAt;
        }
        // Finds the partner through getBlockType and getConnectedDirection, so those two functions
        // must agree with the TYPE rules used in placement.
        return class_4732.method_24173(
                AllBlockEntityTypes.INDUSTRIAL_CHEST,
                IndustrialChestBlock::getBlockType,
                IndustrialChestBlock::getConnectedDirection,
                FACING,
                blockState,
                level,
                blockPos,
                biPredicate
        );
    }

    @Override
    protected @Nullable class_3908 method_17454(@NonNull class_2680 blockState, @NonNull class_1937 level, @NonNull class_2338 blockPos) {
        // Menus always honour obstruction, unlike getContainer, where the caller decides.
        return this.combine(blockState, level, blockPos, false).<Optional<class_3908>>apply(MENU_PROVIDER_COMBINER).orElse(null);
    }

    public static class_4732.class_3923<IndustrialChestBlockEntity, Float2FloatFunction> opennessCombiner(final class_2618 lidBlockEntity) {
        return new class_4732.class_3923<IndustrialChestBlockEntity, Float2FloatFunction>() {
            @Override
            public Float2FloatFunction method_17465(IndustrialChestBlockEntity chestBlockEntity, IndustrialChestBlockEntity chestBlockEntity2) {
                // A pair shows the larger openness of its two halves at each progress value, so
                // both lids move as one.
                return progress -> Math.max(
                        chestBlockEntity.method_11274(progress),
                        chestBlockEntity2.method_11274(progress)
                );
            }

            @Override
            public Float2FloatFunction method_17464(IndustrialChestBlockEntity chestBlockEntity) {
                Objects.requireNonNull(chestBlockEntity);
                return chestBlockEntity::method_11274;
            }

            @Override
            public Float2FloatFunction method_24174() {
                // The fallback uses the lidBlockEntity given by the caller and fails at once if it
                // is null.
                Objects.requireNonNull(lidBlockEntity);
                return lidBlockEntity::method_11274;
            }
        };
    }

    @Override
    public class_2586 method_10123(class_2338 blockPos, class_2680 blockState) {
        return new IndustrialChestBlockEntity(blockPos, blockState);
    }

    @Override
    public <T extends class_2586> @Nullable class_5558<T> method_31645(class_1937 level, class_2680 blockState, class_2591<T> blockEntityType) {
        // Ticks run only where level.method_8608() is true, and there only to animate the lid; the
        // server uses the scheduled tick in method_9588 instead.
        return level.method_8608()
                ? IndustrialChestBlock.method_31618(blockEntityType, this.blockEntityType(), (tickLevel, tickPos, tickState, ownBlockEntity) -> IndustrialChestBlockEntity.lidAnimateTick(tickLevel, tickPos, tickState, ownBlockEntity))
                : null;
    }

    public static boolean isChestBlockedAt(class_1936 levelAccessor, class_2338 blockPos) {
        // Blocked when the block above passes method_26212 or a cat sits on top.
        return IndustrialChestBlock.isBlockedChestByBlock(levelAccessor, blockPos) || IndustrialChestBlock.isCatSittingOnChest(levelAccessor, blockPos);
    }

    private static boolean isBlockedChestByBlock(class_1922 blockGetter, class_2338 blockPos) {
        class_2338 abovePos = blockPos.method_10084();
        return blockGetter.method_8320(abovePos).method_26212(blockGetter, abovePos);
    }

    private static boolean isCatSittingOnChest(class_1936 levelAccessor, class_2338 blockPos) {
        // Searches a box one block tall directly above the block's position.
        List<class_1451> list = levelAccessor.method_18467(
                class_1451.class, new class_238(blockPos.method_10263(), blockPos.method_10264() + 1, blockPos.method_10260(), blockPos.method_10263() + 1, blockPos.method_10264() + 2, blockPos.method_10260() + 1)
        );
        if (!list.isEmpty()) {
            for (class_1451 cat : list) {
                // A cat in the box counts only when method_6172 is true for it.
                if (cat.method_6172()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected boolean method_9516(@NonNull class_2680 blockState, @NonNull class_10 pathComputationType) {
        // Returns false for every path computation type.
        return false;
    }

    @Override
    protected boolean method_9498(@NonNull class_2680 blockState) {
        return true;
    }

    @Override
    protected int method_9572(@NonNull class_2680 blockState, @NonNull class_1937 level, @NonNull class_2338 blockPos, @NonNull class_2350 direction) {
        // Obstruction is honoured here, so a blocked block gives method_7618 a null container.
        return class_1703.method_7618(IndustrialChestBlock.getContainer(this, blockState, level, blockPos, false));
    }

    @Override
    protected class_2680 method_9598(class_2680 blockState, class_2470 rotation) {
        // Only FACING turns; TYPE stays the same, so both halves of a pair must turn together to
        // stay joined.
        return blockState.method_11657(FACING, rotation.method_10503(blockState.method_11654(FACING)));
    }

    @Override
    protected class_2680 method_9569(class_2680 blockState, class_2415 mirror) {
        return blockState.method_26186(mirror.method_10345(blockState.method_11654(FACING)));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // These properties must be registered here before the constructor's method_11657 calls can
        // set them.
        builder.method_11667(FACING, TYPE, WATERLOGGED);
    }

    @Override
    protected class_2464 method_9604(class_2680 blockState) {
        return class_2464.field_11455;
    }

    @Override
    protected void method_9588(@NonNull class_2680 blockState, @NonNull class_3218 serverLevel, @NonNull class_2338 blockPos, @NonNull class_5819 randomSource) {
        class_2586 blockEntity = serverLevel.method_8321(blockPos);
        // Only acts if the entity here is an IndustrialChestBlockEntity; anything else is left
        // alone.
        if (blockEntity instanceof IndustrialChestBlockEntity) {
            ((IndustrialChestBlockEntity)blockEntity).recheckOpen();
        }
    }

    /**
     * Read by CODEC; the value comes from the fixed field, not from the constructor.
     */
    public class_3414 getOpenChestSound() {
        return this.openSound;
    }

    public class_3414 getCloseChestSound() {
        return this.closeSound;
    }
}
