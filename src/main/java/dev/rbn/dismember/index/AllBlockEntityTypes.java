/*
 * Registers the mod's block entity types in the block-entity-type registry under the "dismember"
 * namespace, pairing each entity constructor with the blocks allowed to host it. Every public
 * field is filled by the private register helper when the class is first initialized, in
 * declaration order. The empty public register() exists only to be called, which forces that
 * initialization. Several types are shared by more than one block, so one entity class can serve
 * multiple block variants.
 */
package dev.rbn.dismember.index;

import dev.rbn.dismember.content.decoration.basin.BasinBlockEntity;
import dev.rbn.dismember.content.decoration.chest.IndustrialChestBlockEntity;
import dev.rbn.dismember.content.decoration.plushie.PlushieBlockEntity;
import dev.rbn.dismember.content.logistics.funnel.FunnelBlockEntity;
import dev.rbn.dismember.content.logistics.lifepack.LifepackBlockEntity;
import dev.rbn.dismember.content.logistics.pedestal.PedestalBlockEntity;
import dev.rbn.dismember.content.logistics.roundabout.RoundaboutLeverBlockEntity;
import dev.rbn.dismember.content.power.base.BloodBlockEntity;
import dev.rbn.dismember.content.power.cutoff_limiter.CutoffLimiterBlockEntity;
import dev.rbn.dismember.content.power.cutoff_valve.CutoffValveBlockEntity;
import dev.rbn.dismember.content.power.gauge.PressureGaugeBlockEntity;
import dev.rbn.dismember.content.power.generator.GeneratorBlockEntity;
import dev.rbn.dismember.content.power.generator.creative.CreativeGeneratorBlockEntity;
import dev.rbn.dismember.content.power.machines.hydraulic_piston.HydraulicPistonBlockEntity;
import dev.rbn.dismember.content.power.machines.kiln.KilnBlockEntity;
import dev.rbn.dismember.content.power.machines.press.PressBlockEntity;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class AllBlockEntityTypes {

    /**
     * One generator type serves three blocks, so a GeneratorBlockEntity can be created for the
     * pump, the drain or the platform block.
     */
    public static final class_2591<GeneratorBlockEntity> GENERATOR = register("generator", GeneratorBlockEntity::new, AllBlocks.GENERATOR_PUMP.getBlock(), AllBlocks.GENERATOR_DRAIN.getBlock(), AllBlocks.GENERATOR_PLATFORM.getBlock());
    /**
     * No blocks are passed here, so the varargs array given to the builder is empty.
     */
    public static final class_2591<FunnelBlockEntity> FUNNEL = register("funnel", FunnelBlockEntity::new);
    public static final class_2591<PressBlockEntity> PRESS = register("press", PressBlockEntity::new, AllBlocks.HYDRAULIC_PRESS.getBlock());
    public static final class_2591<BasinBlockEntity> BASIN = register("basin", BasinBlockEntity::new, AllBlocks.ALLOY_BASIN.getBlock());
    public static final class_2591<CreativeGeneratorBlockEntity> CREATIVE_GENERATOR = register("creative_generator", CreativeGeneratorBlockEntity::new, AllBlocks.CREATIVE_GENERATOR.getBlock());
    /**
     * Four pipe block variants share this one type and its BloodBlockEntity, all under the single
     * id "pipe".
     */
    public static final class_2591<BloodBlockEntity> PIPE = register("pipe", BloodBlockEntity::new, AllBlocks.PIPE.getBlock(), AllBlocks.INDUSTRIAL_IRON_BLOCK_PIPE.getBlock(), AllBlocks.WOODEN_FLOORING_PIPE.getBlock(), AllBlocks.INDUSTRIAL_GRATE_PIPE.getBlock());
    public static final class_2591<PressureGaugeBlockEntity> PRESSURE_GAUGE = register("pressure_gauge", PressureGaugeBlockEntity::new, AllBlocks.PRESSURE_GAUGE.getBlock());
    public static final class_2591<CutoffValveBlockEntity> CUTOFF_VALVE = register("cutoff_valve", CutoffValveBlockEntity::new, AllBlocks.CUTOFF_VALVE.getBlock());
    public static final class_2591<CutoffLimiterBlockEntity> CUTOFF_LIMITER = register("cutoff_limiter", CutoffLimiterBlockEntity::new, AllBlocks.CUTOFF_LIMITER.getBlock());
    public static final class_2591<PedestalBlockEntity> PEDESTAL = register("pedestal", PedestalBlockEntity::new, AllBlocks.PEDESTAL.getBlock());
    public static final class_2591<KilnBlockEntity> KILN = register("kiln", KilnBlockEntity::new, AllBlocks.KILN.getBlock());
    public static final class_2591<HydraulicPistonBlockEntity> HYDRAULIC_PISTON = register("hydraulic_piston", HydraulicPistonBlockEntity::new, AllBlocks.HYDRAULIC_PISTON.getBlock());
    public static final class_2591<LifepackBlockEntity> LIFEPACK = register("lifepack", LifepackBlockEntity::new, AllBlocks.LIFEPACK.getBlock());
    public static final class_2591<RoundaboutLeverBlockEntity> ROUNDABOUT_LEVER = register("roundabout_lever", RoundaboutLeverBlockEntity::new, AllBlocks.ROUNDABOUT_LEVER.getBlock());
    /**
     * Both plushie blocks share one type, so both get a PlushieBlockEntity.
     */
    public static final class_2591<PlushieBlockEntity> PLUSHIE = register("plushie", PlushieBlockEntity::new, AllBlocks.NITRON_PLUSHIE.getBlock(), AllBlocks.MELONY_PLUSHIE.getBlock());
    /**
     * The registry id here is "industrial_iron_chest", which differs from the field name.
     */
    public static final class_2591<IndustrialChestBlockEntity> INDUSTRIAL_CHEST = register("industrial_iron_chest", IndustrialChestBlockEntity::new, AllBlocks.INDUSTRIAL_IRON_CHEST.getBlock());
    /**
     * Builds the identifier, creates the type from the factory and the block list with Fabric's
     * builder, and registers it. It returns the registered value so the static field holds the
     * same instance the registry holds. For example, register("kiln", ...) yields the id
     * dismember:kiln.
     */
    private static <T extends class_2586> class_2591<T> register(String name,
                                                                 FabricBlockEntityTypeBuilder.Factory<? extends T> entityFactory,
                                                                 class_2248... blocks) {
        class_2960 id = class_2960.method_60655("dismember", name);
        return class_2378.method_10230(class_7923.field_41181, id, FabricBlockEntityTypeBuilder.create(entityFactory, blocks).build());
    }

    /**
     * The body is empty, but calling this initializes the class, which runs every field
     * initializer above.
     */
    public static void register() {
    }
}
