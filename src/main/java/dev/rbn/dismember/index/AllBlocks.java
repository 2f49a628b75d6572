/*
 * Declares the mod's block entries as static final fields. Each field is built by one chain of
 * builder calls on Dismember.REGISTRATE, which sets the block factory, lang string, item, drops,
 * model hints, copied properties, tags and a recipe lambda, and then calls register(). Fields
 * initialise in the order they are written, so an entry that reads another through
 * AllBlocks.X.getBlock() needs X declared above it. Three pipe variants are anonymous PipeBlock
 * subclasses whose item and extra drop come from PIPE. The public no-argument register() runs once
 * the fields exist: it links each host block to its pipe variant and puts the ERROR item into
 * Dismember.DO_NOT_ADD.
 */
package dev.rbn.dismember.index;

import dev.rbn.dismember.Dismember;
import dev.rbn.dismember.content.decoration.BaseAxisFacingBlock;
import dev.rbn.dismember.content.decoration.basin.BasinBlock;
import dev.rbn.dismember.content.decoration.cake.FourWayEatableBlock;
import dev.rbn.dismember.content.decoration.chest.IndustrialChestBlock;
import dev.rbn.dismember.content.decoration.plushie.PlushieBlock;
import dev.rbn.dismember.content.logistics.DrainBlock;
import dev.rbn.dismember.content.logistics.lifepack.LifepackBlock;
import dev.rbn.dismember.content.logistics.lifepack.LifepackItem;
import dev.rbn.dismember.content.logistics.pedestal.PedestalBlock;
import dev.rbn.dismember.content.logistics.roundabout.RoundaboutLeverBlock;
import dev.rbn.dismember.content.power.cutoff_limiter.CutoffLimiterBlock;
import dev.rbn.dismember.content.power.cutoff_valve.CutoffValveBlock;
import dev.rbn.dismember.content.power.gauge.PressureGaugeBlock;
import dev.rbn.dismember.content.power.generator.GeneratorPlatformBlock;
import dev.rbn.dismember.content.power.generator.GeneratorPump;
import dev.rbn.dismember.content.power.generator.creative.CreativeGeneratorBlock;
import dev.rbn.dismember.content.power.machines.air_vent.AirVentBlock;
import dev.rbn.dismember.content.power.machines.hydraulic_piston.HydraulicPistonBlock;
import dev.rbn.dismember.content.power.machines.kiln.KilnPlatformBlock;
import dev.rbn.dismember.content.power.machines.kiln.KilnSlabBlock;
import dev.rbn.dismember.content.power.machines.press.PressBlock;
import dev.rbn.dismember.content.power.pipe.PipeBlock;
import dev.rbn.dismember.registrate.crafting.AlloyRecipeBuilder;
import dev.rbn.dismember.registrate.crafting.ApplicationRecipeBuilder;
import dev.rbn.dismember.registrate.crafting.ShapedCraftingBuilder;
import dev.rbn.dismember.registrate.parts.block.BlockBuilder;
import dev.rbn.dismember.registrate.parts.block.BlockEntry;
import dev.rbn.dismember.registrate.parts.block.BlockModels;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import net.fabricmc.fabric.api.tag.convention.v2.ConventionalBlockTags;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1856;
import net.minecraft.class_1922;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2399;
import net.minecraft.class_2404;
import net.minecraft.class_2482;
import net.minecraft.class_2510;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3481;
import net.minecraft.class_3726;
import net.minecraft.class_44;
import net.minecraft.class_4970;
import net.minecraft.class_52;
import net.minecraft.class_5321;
import net.minecraft.class_55;
import net.minecraft.class_5542;
import net.minecraft.class_77;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_8567;

import org.jspecify.annotations.NonNull;

/**
 * Only static members are declared. Every field below is built during class initialisation, which
 * happens at the latest on the first call to register() at the bottom.
 */
public class AllBlocks {
    /**
     * Like ALLOY_BASIN and the three pipe variants, this chain makes no item() call. It also has
     * no dropSelf() or recipe(). The block wraps AllFluids.BLOOD in class_2404 and copies the
     * properties of a vanilla block constant.
     */
    public static final BlockEntry<class_2404> BLOOD = Dismember.REGISTRATE
            .block("blood", properties -> new class_2404(AllFluids.BLOOD, properties))
            .lang("Blood")
            .properties(class_4970.class_2251.method_9630(class_2246.field_10382))
            .nothing()
            .register();

    /**
     * Both plushies follow one pattern: a PlushieBlock with copied properties plus method_22488(),
     * dropped as itself, and an application recipe whose first input is the block tag
     * class_3481.field_15481. They differ only in the second input (BLOODSHOT_CRYSTAL here,
     * INDUSTRIAL_IRON_INGOT for MELONY_PLUSHIE) and in the recipe id.
     */
    public static final BlockEntry<PlushieBlock> NITRON_PLUSHIE = Dismember.REGISTRATE
            .block("nitron_plushie", PlushieBlock::new)
            .item()
            .lang("Nitron Plushie")
            .nothing()
            .dropSelf()
            .properties(class_4970.class_2251.method_9630(class_2246.field_10446).method_22488())
            .recipe(() -> new ApplicationRecipeBuilder()
                    .input(class_3481.field_15481)
                    .input(AllItems.BLOODSHOT_CRYSTAL)
                    .id("nitron_plushie"))
            .register();

    /**
     * Every ApplicationRecipeBuilder and AlloyRecipeBuilder chain in this class passes the entry's
     * own registry name as its id, as this one does.
     */
    public static final BlockEntry<PlushieBlock> MELONY_PLUSHIE = Dismember.REGISTRATE
            .block("melony_plushie", PlushieBlock::new)
            .item()
            .lang("Melony Plushie")
            .nothing()
            .dropSelf()
            .properties(class_4970.class_2251.method_9630(class_2246.field_10446).method_22488())
            .recipe(() -> new ApplicationRecipeBuilder()
                    .input(class_3481.field_15481)
                    .input(AllItems.INDUSTRIAL_IRON_INGOT)
                    .id("melony_plushie"))
            .register();

    /**
     * There is no recipe() call, so this chain defines no crafting route. It still gets an item,
     * drops itself and copies the same vanilla properties source as the wrapped iron block.
     */
    public static final BlockEntry<CreativeGeneratorBlock> CREATIVE_GENERATOR = Dismember.REGISTRATE
            .block("creative_generator", CreativeGeneratorBlock::new)
            .item()
            .lang("Creative Generator")
            .nothing()
            .cutout()
            .dropSelf()
            .properties(class_4970.class_2251.method_9630(class_2246.field_10085).method_22488())
            .register();

    /**
     * Crafted by applying an INDUSTRIAL_IRON_INGOT to any block in the conventional STRIPPED_LOGS
     * tag. HYDRAULIC_PRESS uses this block as a recipe ingredient, and register() passes
     * WOODEN_FLOORING_PIPE to this entry's addConnection.
     */
    public static final BlockEntry<class_2248> WOODEN_FLOORING = Dismember.REGISTRATE
            .block("wooden_flooring")
            .item()
            .lang("Wooden Flooring")
            .tags(class_3481.field_33713, class_3481.field_15471)
            .connected()
            .dropSelf()
            .properties(class_4970.class_2251.method_9630(class_2246.field_10075))
            .recipe(() -> new ApplicationRecipeBuilder().input(ConventionalBlockTags.STRIPPED_LOGS).input(AllItems.INDUSTRIAL_IRON_INGOT).id("wooden_flooring"))
            .register();

    /**
     * Must stay above INDUSTRIAL_IRON_BLOCK, whose connected() call reads this field by its simple
     * name. Moving it below would make that read an illegal forward reference at compile time. The
     * single-row recipe "IBI" puts two ingots on either side of one vanilla item and has no
     * count() call. The values 2f and 6f passed to method_9629 match INDUSTRIAL_IRON_BLOCK's.
     */
    public static final BlockEntry<class_2248> WRAPPED_INDUSTRIAL_IRON_BLOCK = Dismember.REGISTRATE
            .block("wrapped_industrial_iron_block")
            .item()
            .lang("Wrapped Industrial Iron Block")
            .tags(class_3481.field_33715, class_3481.field_33719)
            .noModel()
            .dropSelf()
            .properties(class_4970.class_2251.method_9630(class_2246.field_10085).method_9629(2f, 6f))
            .recipe(() -> new ShapedCraftingBuilder().row("IBI").ingredient('I', AllItems.INDUSTRIAL_IRON_INGOT).ingredient('B', class_1802.field_8773))
            .register();

    /**
     * Most iron-family entries below copy this block's properties through
     * AllBlocks.INDUSTRIAL_IRON_BLOCK.getBlock(). That qualified reference compiles even if the
     * reader is moved above this field, but the field would still be null at that point and class
     * initialisation would fail with a NullPointerException. The recipe turns nine ingots in a 3x3
     * grid into one block. Here connected() names the wrapped block; the other connected() calls
     * pass nothing.
     */
    public static final BlockEntry<class_2248> INDUSTRIAL_IRON_BLOCK = Dismember.REGISTRATE
            .block("industrial_iron_block")
            .item()
            .dropSelf()
            .lang("Industrial Iron Block")
            .tags(class_3481.field_33715, class_3481.field_33719)
            .connected(WRAPPED_INDUSTRIAL_IRON_BLOCK.getBlock())
            .recipe(() -> new ShapedCraftingBuilder().row("III").row("III").row("III").ingredient('I', AllItems.INDUSTRIAL_IRON_INGOT).count(1))
            .properties(class_4970.class_2251.method_9630(class_2246.field_10085).method_9629(2f, 6f))
            .register();

    /**
     * Four IRON_SHEET items form a plus around one INDUSTRIAL_IRON_BLOCK, so one block and four
     * sheets become four panels.
     */
    public static final BlockEntry<class_2248> INDUSTRIAL_IRON_PANEL = Dismember.REGISTRATE
            .block("industrial_iron_panel")
            .item()
            .dropSelf()
            .lang("Industrial Iron Panel")
            .tags(class_3481.field_33715, class_3481.field_33719)
            .recipe(() -> new ShapedCraftingBuilder().row(" I ").row("IBI").row(" I ").ingredient('I', AllItems.IRON_SHEET).ingredient('B', AllBlocks.INDUSTRIAL_IRON_BLOCK).count(4))
            .connected()
            .properties(class_4970.class_2251.method_9630(AllBlocks.INDUSTRIAL_IRON_BLOCK.getBlock()))
            .register();

    /**
     * Four iron blocks in a 2x2 grid give 4 tiles, a 1:1 exchange. CHISELED_INDUSTRIAL_IRON reuses
     * the same 2x2 pattern with tiles as input, so only the ingredient tells the two recipes
     * apart.
     */
    public static final BlockEntry<class_2248> INDUSTRIAL_IRON_TILES = Dismember.REGISTRATE
            .block("industrial_iron_tiles")
            .item()
            .dropSelf()
            .lang("Industrial Iron Tiles")
            .recipe(() -> new ShapedCraftingBuilder().row("II").row("II").ingredient('I', AllBlocks.INDUSTRIAL_IRON_BLOCK).count(4))
            .tags(class_3481.field_33715, class_3481.field_33719)
            .properties(class_4970.class_2251.method_9630(AllBlocks.INDUSTRIAL_IRON_BLOCK.getBlock()))
            .register();

    /**
     * The stairs are built from the tiles' default state (method_9564()), so INDUSTRIAL_IRON_TILES
     * must already be initialised when this factory runs. The model also comes from the tiles
     * block, through BlockModels.stairs. The staircase pattern "I  ", "II ", "III" takes six tiles
     * and gives 4 stairs.
     */
    public static final BlockEntry<class_2510> INDUSTRIAL_IRON_TILE_STAIRS = Dismember.REGISTRATE
            .block("industrial_iron_tile_stairs", properties -> new class_2510(AllBlocks.INDUSTRIAL_IRON_TILES.getBlock().method_9564(), properties))
            .item()
            .dropSelf()
            .lang("Industrial Iron Tile Stairs")
            .tags(class_3481.field_33715, class_3481.field_33719, class_3481.field_15459)
            .properties(class_4970.class_2251.method_9630(AllBlocks.INDUSTRIAL_IRON_TILES.getBlock()))
            .model(BlockModels.stairs(AllBlocks.INDUSTRIAL_IRON_TILES.getBlock()))
            .recipe(() -> new ShapedCraftingBuilder().row("I  ").row("II ").row("III").ingredient('I', AllBlocks.INDUSTRIAL_IRON_TILES).count(4))
            .register();

    /**
     * Uses KilnSlabBlock as its factory, whereas MARBLE_BRICK_SLAB uses class_2482 directly. One
     * row of three tiles gives 6 slabs, so each tile yields two.
     */
    public static final BlockEntry<KilnSlabBlock> INDUSTRIAL_IRON_TILE_SLAB = Dismember.REGISTRATE
            .block("industrial_iron_tile_slab", KilnSlabBlock::new)
            .item()
            .dropSelf()
            .lang("Industrial Iron Tile Slab")
            .tags(class_3481.field_33715, class_3481.field_33719, class_3481.field_15469)
            .properties(class_4970.class_2251.method_9630(AllBlocks.INDUSTRIAL_IRON_TILES.getBlock()))
            .model(BlockModels.slab(AllBlocks.INDUSTRIAL_IRON_TILES.getBlock()))
            .recipe(() -> new ShapedCraftingBuilder().row("III").ingredient('I', AllBlocks.INDUSTRIAL_IRON_TILES).count(6))
            .register();

    /**
     * Four tiles give 4 chiseled blocks. Properties are copied from INDUSTRIAL_IRON_BLOCK, not
     * from the tiles it is crafted from.
     */
    public static final BlockEntry<class_2248> CHISELED_INDUSTRIAL_IRON = Dismember.REGISTRATE
            .block("chiseled_industrial_iron")
            .item()
            .dropSelf()
            .lang("Chiseled Industrial Iron")
            .tags(class_3481.field_33715, class_3481.field_33719)
            .properties(class_4970.class_2251.method_9630(AllBlocks.INDUSTRIAL_IRON_BLOCK.getBlock()))
            .recipe(() -> new ShapedCraftingBuilder().row("II").row("II").ingredient('I', AllBlocks.INDUSTRIAL_IRON_TILES).count(4))
            .register();

    /**
     * An anonymous class_2248 subclass that only overrides the shape. It is registered with
     * item(true) where most entries call item(). Five ingots in an X pattern ("I I", " I ", "I I")
     * give 8 grates. register() pairs this entry with INDUSTRIAL_GRATE_PIPE.
     */
    public static final BlockEntry<class_2248> INDUSTRIAL_GRATE = Dismember.REGISTRATE
            .<class_2248>block("industrial_grate", properties -> new class_2248(properties) {
                // Ignores all four arguments and returns the same box for every state and
                // position. The box spans the full 0 to 16 on x and z and 11 to 16 on y, a 5-unit
                // layer at the top of the block. INDUSTRIAL_GRATE_PIPE unions the identical box
                // into its own shape.
                @Override
                protected @NonNull class_265 method_9530(@NonNull class_2680 blockState, @NonNull class_1922 blockGetter, @NonNull class_2338 blockPos, @NonNull class_3726 collisionContext) {
                    return class_2248.method_9541(0, 11, 0, 16, 16, 16);
                }
            })
            .item(true)
            .noModel()
            .cutout()
            .dropSelf()
            .lang("Industrial Grate")
            .recipe(() -> new ShapedCraftingBuilder().row("I I").row(" I ").row("I I").ingredient('I', AllItems.INDUSTRIAL_IRON_INGOT).count(8))
            .tags(class_3481.field_33715, class_3481.field_33719)
            .properties(class_4970.class_2251.method_9630(AllBlocks.INDUSTRIAL_IRON_BLOCK.getBlock()).method_22488())
            .register();

    /**
     * Four ingots sit at the corners around one INDUSTRIAL_IRON_BLOCK. With no count() call, the
     * output amount is whatever ShapedCraftingBuilder uses by default.
     */
    public static final BlockEntry<class_2248> INDUSTRIAL_IRON_FRAMEWORK = Dismember.REGISTRATE
            .block("industrial_iron_framework")
            .item()
            .noModel()
            .cutout()
            .dropSelf()
            .lang("Industrial Iron Framework")
            .recipe(() -> new ShapedCraftingBuilder().row("I I").row(" B ").row("I I").ingredient('I', AllItems.INDUSTRIAL_IRON_INGOT).ingredient('B', AllBlocks.INDUSTRIAL_IRON_BLOCK))
            .tags(class_3481.field_33715, class_3481.field_33719)
            .properties(class_4970.class_2251.method_9630(AllBlocks.INDUSTRIAL_IRON_BLOCK.getBlock()).method_22488())
            .register();

    /**
     * The pattern "I I", "III", "I I" takes seven ingots and gives 16 ladders. The class_2399
     * factory is used directly with the builder's horizontal() option, and tag field_22414 is
     * added to the two shared iron tags.
     */
    public static final BlockEntry<class_2399> INDUSTRIAL_IRON_LADDER = Dismember.REGISTRATE
            .block("industrial_iron_ladder", class_2399::new)
            .item(true)
            .horizontal()
            .noModel()
            .cutout()
            .dropSelf()
            .recipe(() -> new ShapedCraftingBuilder().row("I I").row("III").row("I I").ingredient('I', AllItems.INDUSTRIAL_IRON_INGOT).count(16))
            .lang("Industrial Iron Ladder")
            .tags(class_3481.field_33715, class_3481.field_33719, class_3481.field_22414)
            .properties(class_4970.class_2251.method_9630(AllBlocks.INDUSTRIAL_IRON_BLOCK.getBlock()).method_22488())
            .register();

    /**
     * A vertical two-slot recipe puts one ingot above one INDUSTRIAL_IRON_BLOCK. KILN's recipe
     * takes two of these pedestals.
     */
    public static final BlockEntry<PedestalBlock> PEDESTAL = Dismember.REGISTRATE
            .block("pedestal", PedestalBlock::new)
            .item()
            .lang("Pedestal")
            .noModel()
            .dropSelf()
            .properties(class_4970.class_2251.method_9630(AllBlocks.INDUSTRIAL_IRON_BLOCK.getBlock()).method_22488())
            .recipe(() -> new ShapedCraftingBuilder().row("I").row("B").ingredient('I', AllItems.INDUSTRIAL_IRON_INGOT).ingredient('B', AllBlocks.INDUSTRIAL_IRON_BLOCK))
            .tags(class_3481.field_33715,  class_3481.field_33719)
            .register();

    /**
     * Two rows of three ingots, six in all, give one platform. Unlike GENERATOR_PUMP and
     * GENERATOR_DRAIN, there is no method_22488() call on its properties.
     */
    public static final BlockEntry<GeneratorPlatformBlock> GENERATOR_PLATFORM = Dismember.REGISTRATE
            .block("generator_platform", GeneratorPlatformBlock::new)
            .item()
            .lang("Generator Platform")
            .nothing()
            .dropSelf()
            .recipe(() -> new ShapedCraftingBuilder().row("III").row("III").ingredient('I', AllItems.INDUSTRIAL_IRON_INGOT).count(1))
            .properties(class_4970.class_2251.method_9630(AllBlocks.INDUSTRIAL_IRON_BLOCK.getBlock()))
            .tags(class_3481.field_33715, class_3481.field_33719)
            .register();

    /**
     * Two BLOODSHOT_CRYSTALs in the top corners sit over six ingots. LIFEPACK's recipe uses this
     * pump as its centre ingredient.
     */
    public static final BlockEntry<GeneratorPump> GENERATOR_PUMP = Dismember.REGISTRATE
            .block("generator_pump", GeneratorPump::new)
            .item()
            .lang("Generator Pump")
            .nothing()
            .dropSelf()
            .recipe(() -> new ShapedCraftingBuilder().row("B B").row("III").row("III").ingredient('I', AllItems.INDUSTRIAL_IRON_INGOT).ingredient('B', AllItems.BLOODSHOT_CRYSTAL).count(1))
            .properties(class_4970.class_2251.method_9630(AllBlocks.INDUSTRIAL_IRON_BLOCK.getBlock()).method_22488())
            .tags(class_3481.field_33715, class_3481.field_33719)
            .register();

    /**
     * Five ingots in a U shape ("I I" over "III") give one drain. The factory is DrainBlock.
     */
    public static final BlockEntry<DrainBlock> GENERATOR_DRAIN = Dismember.REGISTRATE
            .block("generator_drain", DrainBlock::new)
            .item()
            .lang("Generator Drain")
            .nothing()
            .dropSelf()
            .cutout()
            .recipe(() -> new ShapedCraftingBuilder().row("I I").row("III").ingredient('I', AllItems.INDUSTRIAL_IRON_INGOT).count(1))
            .properties(class_4970.class_2251.method_9630(AllBlocks.INDUSTRIAL_IRON_BLOCK.getBlock()).method_22488())
            .tags(class_3481.field_33715, class_3481.field_33719)
            .register();

    /**
     * One row of three ingots gives 8 pipes. The three variants below return this entry's item
     * from method_8389 and add it to their drops. PRESSURE_GAUGE, CUTOFF_VALVE, CUTOFF_LIMITER and
     * LIFEPACK use it in their recipes.
     */
    public static final BlockEntry<PipeBlock> PIPE = Dismember.REGISTRATE
            .block("pipe", PipeBlock::new)
            .item()
            .lang("Pipe")
            .dropSelf()
            .recipe(() -> new ShapedCraftingBuilder().row("III").ingredient('I', AllItems.INDUSTRIAL_IRON_INGOT).count(8))
            .nothing()
            .properties(class_4970.class_2251.method_9630(AllBlocks.INDUSTRIAL_IRON_BLOCK.getBlock()).method_22488())
            .tags(class_3481.field_33715, class_3481.field_33719)
            .register();

    /**
     * A pipe variant with no item(), dropSelf() or recipe() call. register() links it to
     * INDUSTRIAL_IRON_BLOCK through addConnection. WOODEN_FLOORING_PIPE below has the same body
     * and builder calls and differs only in registry name; INDUSTRIAL_GRATE_PIPE also changes the
     * shape and adds cutout().
     */
    public static final BlockEntry<PipeBlock> INDUSTRIAL_IRON_BLOCK_PIPE = Dismember.REGISTRATE
            .<PipeBlock>block("industrial_iron_block_pipe", properties -> new PipeBlock(properties) {
                // All three variants return false here, while PIPE keeps PipeBlock's own
                // isEncasable().
                @Override
                public boolean isEncasable() {
                    return false;
                }

                // Returns class_259.method_1077() for every state. It never reads the UP to WEST
                // connection properties that INDUSTRIAL_GRATE_PIPE uses to build its shape.
                @Override
                public @NonNull class_265 method_9530(class_2680 state, @NonNull class_1922 level, @NonNull class_2338 pos, @NonNull class_3726 context) {
                    return class_259.method_1077();
                }

                // Encased pipes also drop the plain pipe item
                @Override
                protected @NonNull List<class_1799> method_9560(@NonNull class_2680 blockState, class_8567.@NonNull class_8568 builder) {
                    // Copying super's result into a new ArrayList before appending leaves the
                    // returned list unchanged, and add() works on the copy whatever list type
                    // super returned.
                    List<class_1799> stacks = new ArrayList<>(super.method_9560(blockState, builder));
                    // this.method_8389() resolves to the override below, so the appended stack is
                    // built from PIPE's item. Breaking this block yields super's drops plus one
                    // pipe stack; if super returns an empty list, the result has exactly one
                    // entry.
                    stacks.add(this.method_8389().method_7854());
                    return stacks;
                }

                // This entry makes no item() call, so its item is taken from PIPE. method_9560
                // above relies on this for the stack it appends.
                @Override
                public @NonNull class_1792 method_8389() {
                    return AllBlocks.PIPE.method_8389();
                }
            })
            .nothing()
            .properties(class_4970.class_2251.method_9630(AllBlocks.INDUSTRIAL_IRON_BLOCK.getBlock()).method_22488())
            .tags(class_3481.field_33715, class_3481.field_33719)
            .register();

    /**
     * Same code as INDUSTRIAL_IRON_BLOCK_PIPE under the name "wooden_flooring_pipe". register()
     * pairs it with WOODEN_FLOORING. It still copies INDUSTRIAL_IRON_BLOCK's properties, not
     * WOODEN_FLOORING's.
     */
    public static final BlockEntry<PipeBlock> WOODEN_FLOORING_PIPE = Dismember.REGISTRATE
            .<PipeBlock>block("wooden_flooring_pipe", properties -> new PipeBlock(properties) {
                // Returns false, as in the other two variants.
                @Override
                public boolean isEncasable() {
                    return false;
                }

                // Returns the same shape for every state, ignoring the connection properties.
                @Override
                public @NonNull class_265 method_9530(class_2680 state, @NonNull class_1922 level, @NonNull class_2338 pos, @NonNull class_3726 context) {
                    return class_259.method_1077();
                }

                // Super's drops plus one stack of PIPE's item, appended to a copy.
                @Override
                protected @NonNull List<class_1799> method_9560(@NonNull class_2680 blockState, class_8567.@NonNull class_8568 builder) {
                    List<class_1799> stacks = new ArrayList<>(super.method_9560(blockState, builder));
                    stacks.add(this.method_8389().method_7854());
                    return stacks;
                }

                // Returns PIPE's item, which method_9560 above appends.
                @Override
                public @NonNull class_1792 method_8389() {
                    return AllBlocks.PIPE.method_8389();
                }
            })
            .nothing()
            .properties(class_4970.class_2251.method_9630(AllBlocks.INDUSTRIAL_IRON_BLOCK.getBlock()).method_22488())
            .tags(class_3481.field_33715, class_3481.field_33719)
            .register();

    /**
     * Unlike the other two variants, this one builds its shape from the block state and adds
     * cutout(). register() pairs it with INDUSTRIAL_GRATE.
     */
    public static final BlockEntry<PipeBlock> INDUSTRIAL_GRATE_PIPE = Dismember.REGISTRATE
            .<PipeBlock>block("industrial_grate_pipe", properties -> new PipeBlock(properties) {
                @Override
                public boolean isEncasable() {
                    return false;
                }

                // Builds the shape again on every call: it starts from the core cube merged with
                // the grate layer, then adds one arm for each connected side.
                @Override
                public @NonNull class_265 method_9530(class_2680 state, @NonNull class_1922 level, @NonNull class_2338 pos, @NonNull class_3726 context) {
                    // The core is the 8x8x8 centre cube, spanning 4 to 12 on each axis.
                    // The grate's top layer (y 11 to 16) is merged in, so entities can still stand
                    // on the block.
                    class_265 shape = class_259.method_1084(class_2248.method_9541(4, 4, 4, 12, 12, 12), class_2248.method_9541(0, 11, 0, 16, 16, 16));

                    // Each of the six boolean connection properties is checked separately, and
                    // when it is true the matching arm shape is unioned in. For example, a state
                    // with only NORTH and EAST true returns the core, the top layer, NORTH_SHAPE
                    // and EAST_SHAPE; a state with none true returns just the core and the top
                    // layer.
                    if (state.method_11654(UP)) shape = class_259.method_1084(shape, UP_SHAPE);
                    if (state.method_11654(DOWN)) shape = class_259.method_1084(shape, DOWN_SHAPE);
                    if (state.method_11654(NORTH)) shape = class_259.method_1084(shape, NORTH_SHAPE);
                    if (state.method_11654(SOUTH)) shape = class_259.method_1084(shape, SOUTH_SHAPE);
                    if (state.method_11654(EAST)) shape = class_259.method_1084(shape, EAST_SHAPE);
                    if (state.method_11654(WEST)) shape = class_259.method_1084(shape, WEST_SHAPE);

                    return shape;
                }

                // Same drop rule as the other variants: super's drops plus one stack of PIPE's
                // item.
                @Override
                protected @NonNull List<class_1799> method_9560(@NonNull class_2680 blockState, class_8567.@NonNull class_8568 builder) {
                    List<class_1799> stacks = new ArrayList<>(super.method_9560(blockState, builder));
                    stacks.add(this.method_8389().method_7854());
                    return stacks;
                }

                // Returns PIPE's item, which method_9560 above appends.
                @Override
                public @NonNull class_1792 method_8389() {
                    return AllBlocks.PIPE.method_8389();
                }
            })
            .nothing()
            .cutout()
            .properties(class_4970.class_2251.method_9630(AllBlocks.INDUSTRIAL_IRON_BLOCK.getBlock()).method_22488())
            .tags(class_3481.field_33715, class_3481.field_33719)
            .register();

    /**
     * A BLOODSHOT_CRYSTAL above one PIPE gives a gauge, with no count() call. The block uses the
     * builder's facing() option together with noModel() and cutout().
     */
    public static final BlockEntry<PressureGaugeBlock> PRESSURE_GAUGE = Dismember.REGISTRATE
            .block("pressure_gauge", PressureGaugeBlock::new)
            .item()
            .lang("Pressure Gauge")
            .tags(class_3481.field_33715, class_3481.field_33719)
            .properties(class_4970.class_2251.method_9630(AllBlocks.INDUSTRIAL_IRON_BLOCK.getBlock()).method_22488())
            .recipe(() -> new ShapedCraftingBuilder().row("S").row("P").ingredient('S', AllItems.BLOODSHOT_CRYSTAL).ingredient('P', AllBlocks.PIPE))
            .noModel()
            .facing()
            .cutout()
            .dropSelf()
            .register();

    /**
     * CUTOFF_VALVE and CUTOFF_LIMITER share the plus-shaped recipe of four items around one PIPE.
     * Only the surrounding item differs: vanilla field_8620 here and ICHOR_FILTH for the limiter.
     */
    public static final BlockEntry<CutoffValveBlock> CUTOFF_VALVE = Dismember.REGISTRATE
            .block("cutoff_valve", CutoffValveBlock::new)
            .item()
            .lang("Cutoff Valve")
            .tags(class_3481.field_33715, class_3481.field_33719)
            .properties(class_4970.class_2251.method_9630(AllBlocks.INDUSTRIAL_IRON_BLOCK.getBlock()))
            .nothing()
            .dropSelf()
            .recipe(() -> new ShapedCraftingBuilder().row(" I ").row("IBI").row(" I ").ingredient('I', class_1802.field_8620).ingredient('B', AllBlocks.PIPE))
            .register();

    /**
     * Same recipe shape as CUTOFF_VALVE, with ICHOR_FILTH as the surrounding item.
     */
    public static final BlockEntry<CutoffLimiterBlock> CUTOFF_LIMITER = Dismember.REGISTRATE
            .block("cutoff_limiter", CutoffLimiterBlock::new)
            .item()
            .lang("Cutoff Limiter")
            .tags(class_3481.field_33715, class_3481.field_33719)
            .properties(class_4970.class_2251.method_9630(AllBlocks.INDUSTRIAL_IRON_BLOCK.getBlock()))
            .nothing()
            .dropSelf()
            .recipe(() -> new ShapedCraftingBuilder().row(" I ").row("IBI").row(" I ").ingredient('I', AllItems.ICHOR_FILTH).ingredient('B', AllBlocks.PIPE))
            .register();

    /**
     * The recipe fills only the middle column. Read top to bottom it is an ingot, an
     * INDUSTRIAL_IRON_BLOCK and a WOODEN_FLOORING.
     */
    public static final BlockEntry<PressBlock> HYDRAULIC_PRESS = Dismember.REGISTRATE
            .block("hydraulic_press", PressBlock::new)
            .item()
            .lang("Hydraulic Press")
            .nothing()
            .dropSelf()
            .properties(class_4970.class_2251.method_9630(AllBlocks.INDUSTRIAL_IRON_BLOCK.getBlock()).method_22488())
            .tags(class_3481.field_33715, class_3481.field_33719)
            .recipe(() -> new ShapedCraftingBuilder().row(" I ").row(" B ").row(" L ").ingredient('I', AllItems.INDUSTRIAL_IRON_INGOT).ingredient('B', AllBlocks.INDUSTRIAL_IRON_BLOCK).ingredient('L', AllBlocks.WOODEN_FLOORING))
            .register();

    /**
     * The recipe uses five keys across nine slots: a tile slab on top; pedestal, vanilla
     * field_16306 and pedestal in the middle; sheet, iron block and sheet at the bottom.
     */
    public static final BlockEntry<KilnPlatformBlock> KILN = Dismember.REGISTRATE
            .block("kiln", KilnPlatformBlock::new)
            .item()
            .lang("Kiln")
            .nothing()
            .dropSelf()
            .recipe(() -> new ShapedCraftingBuilder().row(" S ").row("PFP").row("HBH").ingredient('S', AllBlocks.INDUSTRIAL_IRON_TILE_SLAB).ingredient('P', AllBlocks.PEDESTAL).ingredient('F', class_1802.field_16306).ingredient('H', AllItems.INDUSTRIAL_IRON_SHEET).ingredient('B', AllBlocks.INDUSTRIAL_IRON_BLOCK))
            .properties(class_4970.class_2251.method_9630(AllBlocks.INDUSTRIAL_IRON_BLOCK.getBlock()).method_22488())
            .tags(class_3481.field_33715, class_3481.field_33719)
            .register();

    /**
     * There is no recipe() call, so this chain adds no crafting route. It uses facing() with
     * noModel(), like PRESSURE_GAUGE.
     */
    public static final BlockEntry<AirVentBlock> AIR_VENT = Dismember.REGISTRATE
            .block("air_vent", AirVentBlock::new)
            .item()
            .lang("Air Vent")
            .noModel()
            .facing()
            .dropSelf()
            .properties(class_4970.class_2251.method_9630(AllBlocks.INDUSTRIAL_IRON_BLOCK.getBlock()).method_22488())
            .tags(class_3481.field_33715, class_3481.field_33719)
            .register();

    /**
     * The lang value "Lateral Piston" differs from the registry name "hydraulic_piston" and from
     * the field name. The recipe has three ingots on top, sheet, vanilla field_8249 and sheet in
     * the middle, and three BLOODSHOT_CRYSTALs at the bottom.
     */
    public static final BlockEntry<HydraulicPistonBlock> HYDRAULIC_PISTON = Dismember.REGISTRATE
            .block("hydraulic_piston", HydraulicPistonBlock::new)
            .item()
            .lang("Lateral Piston")
            .nothing()
            .dropSelf()
            .properties(class_4970.class_2251.method_9630(AllBlocks.INDUSTRIAL_IRON_BLOCK.getBlock()).method_22488())
            .recipe(() -> new ShapedCraftingBuilder().row("III").row("SCS").row("BBB").ingredient('I', AllItems.INDUSTRIAL_IRON_INGOT).ingredient('C', class_1802.field_8249).ingredient('S', AllItems.INDUSTRIAL_IRON_SHEET).ingredient('B', AllItems.BLOODSHOT_CRYSTAL).count(1))
            .tags(class_3481.field_33715, class_3481.field_33719)
            .register();

    /**
     * There is no item(), dropSelf() or recipe() call, so this chain sets up only the block with
     * its lang name, properties and tags.
     */
    public static final BlockEntry<BasinBlock> ALLOY_BASIN = Dismember.REGISTRATE
            .block("alloy_basin", BasinBlock::new)
            .lang("Alloy Basin")
            .nothing()
            .properties(class_4970.class_2251.method_9630(AllBlocks.INDUSTRIAL_IRON_BLOCK.getBlock()).method_22488())
            .tags(class_3481.field_33715, class_3481.field_33719)
            .register();

    /**
     * Eight ingots around one vanilla item give one chest. The recipe lambda has a block body with
     * an explicit return, which works the same as the expression lambdas elsewhere. Properties are
     * copied from vanilla field_61388, not from the iron block.
     */
    public static final BlockEntry<IndustrialChestBlock> INDUSTRIAL_IRON_CHEST = Dismember.REGISTRATE
            .block("industrial_iron_chest", IndustrialChestBlock::new)
            .item()
            .lang("Industrial Iron Chest")
            .nothing()
            .dropSelf()
            .recipe(() -> {
                        return new ShapedCraftingBuilder().row("III").row("ICI").row("III").ingredient('I', AllItems.INDUSTRIAL_IRON_INGOT).ingredient('C', class_1802.field_8106).count(1);
                    })
            .properties(class_4970.class_2251.method_9630(class_2246.field_61388).method_22488())
            .tags(class_3481.field_33715, class_3481.field_33719)
            .register();

    /**
     * The lang call passes the key "item.minecraft.error" rather than readable text. Properties
     * are copied from a vanilla constant, and method_9626 swaps in AllSounds.ERROR. There is no
     * recipe, only the field_33715 tag is set, and register() adds its item to
     * Dismember.DO_NOT_ADD.
     */
    public static final BlockEntry<class_2248> ERROR = Dismember.REGISTRATE
            .block("error")
            .item(true)
            .dropSelf()
            .lang("item.minecraft.error")
            .properties(class_4970.class_2251.method_9630(class_2246.field_27114).method_9626(AllSounds.ERROR))
            .tags(class_3481.field_33715)
            .register();

    /**
     * item() comes late in this chain, after properties(), whereas most entries call it right
     * after block(). Four ingots around vanilla field_8865 give one lever.
     */
    public static final BlockEntry<RoundaboutLeverBlock> ROUNDABOUT_LEVER = Dismember.REGISTRATE
            .block("roundabout_lever", RoundaboutLeverBlock::new)
            .lang("Roundabout Lever")
            .tags(class_3481.field_33715, class_3481.field_33719)
            .noModel()
            .facing()
            .dropSelf()
            .properties(class_4970.class_2251.method_9630(AllBlocks.INDUSTRIAL_IRON_BLOCK.getBlock()))
            .item()
            .recipe(() -> new ShapedCraftingBuilder().row(" I ").row("ILI").row(" I ").ingredient('I', AllItems.INDUSTRIAL_IRON_INGOT).ingredient('L', class_1802.field_8865).count(1))
            .register();

    /**
     * Nine ROSE_GOLD give one block. LIFEPACK also uses ROSE_GOLD directly.
     */
    public static final BlockEntry<class_2248> ROSE_GOLD_BLOCK = Dismember.REGISTRATE
            .block("rose_gold_block")
            .item()
            .connected()
            .dropSelf()
            .lang("Block of Rose Gold")
            .tags(class_3481.field_33715)
            .properties(class_4970.class_2251.method_9630(class_2246.field_22108))
            .recipe(() -> new ShapedCraftingBuilder().row("III").row("III").row("III").ingredient('I', AllItems.ROSE_GOLD).count(1))
            .register();

    /**
     * Produced by an AlloyRecipeBuilder, not by crafting. An ingredient matching either of two
     * vanilla items, with amount 1, gives 2 marble, and 25 is passed to time(). The marble entries
     * below form a chain from here: bricks, then tiles, then pillar, each turning 4 of the
     * previous block into 4 of the next.
     */
    public static final BlockEntry<class_2248> MARBLE = Dismember.REGISTRATE
            .block("marble")
            .item()
            .dropSelf()
            .lang("Marble")
            .tags(class_3481.field_33715)
            .properties(class_4970.class_2251.method_9630(class_2246.field_27114))
            .recipe(() -> new AlloyRecipeBuilder().ingredient(class_1856.method_8091(class_1802.field_27020, class_1802.field_8155), 1).count(2).time(25).id("marble"))
            .register();

    /**
     * Four marble give 4 bricks. The stairs and slab below take their model, and for the stairs
     * also their base state, from this block.
     */
    public static final BlockEntry<class_2248> MARBLE_BRICKS = Dismember.REGISTRATE
            .block("marble_bricks")
            .item()
            .dropSelf()
            .lang("Marble Bricks")
            .tags(class_3481.field_33715)
            .properties(class_4970.class_2251.method_9630(class_2246.field_27114))
            .recipe(() -> new ShapedCraftingBuilder().row("II").row("II").ingredient('I', AllBlocks.MARBLE).count(4))
            .register();

    /**
     * Built on MARBLE_BRICKS' default state and model, but properties are copied from vanilla
     * field_27114 rather than from the bricks. Six bricks in the staircase pattern give 4 stairs.
     */
    public static final BlockEntry<class_2510> MARBLE_BRICK_STAIRS = Dismember.REGISTRATE
            .block("marble_brick_stairs", properties -> new class_2510(AllBlocks.MARBLE_BRICKS.getBlock().method_9564(), properties))
            .item()
            .dropSelf()
            .lang("Marble Brick Stairs")
            .model(BlockModels.stairs(AllBlocks.MARBLE_BRICKS.getBlock()))
            .tags(class_3481.field_33715, class_3481.field_15459)
            .properties(class_4970.class_2251.method_9630(class_2246.field_27114))
            .recipe(() -> new ShapedCraftingBuilder().row("I  ").row("II ").row("III").ingredient('I', AllBlocks.MARBLE_BRICKS).count(4))
            .register();

    /**
     * Uses the class_2482 factory directly. One row of three bricks gives 6 slabs.
     */
    public static final BlockEntry<class_2482> MARBLE_BRICK_SLAB = Dismember.REGISTRATE
            .block("marble_brick_slab", class_2482::new)
            .item()
            .dropSelf()
            .lang("Marble Brick Slab")
            .model(BlockModels.slab(AllBlocks.MARBLE_BRICKS.getBlock()))
            .tags(class_3481.field_33715, class_3481.field_15469)
            .properties(class_4970.class_2251.method_9630(class_2246.field_27114))
            .recipe(() -> new ShapedCraftingBuilder().row("III").ingredient('I', AllBlocks.MARBLE_BRICKS).count(6))
            .register();

    /**
     * Four bricks give 4 tiles, the second step of the marble chain.
     */
    public static final BlockEntry<class_2248> MARBLE_TILES = Dismember.REGISTRATE
            .block("marble_tiles")
            .item()
            .dropSelf()
            .lang("Marble Tiles")
            .tags(class_3481.field_33715)
            .properties(class_4970.class_2251.method_9630(class_2246.field_27114))
            .recipe(() -> new ShapedCraftingBuilder().row("II").row("II").ingredient('I', AllBlocks.MARBLE_BRICKS).count(4))
            .register();

    /**
     * A BaseAxisFacingBlock with facing() and noModel(). Four tiles give 4 pillars, the last step
     * of the marble chain.
     */
    public static final BlockEntry<BaseAxisFacingBlock> MARBLE_PILLAR = Dismember.REGISTRATE
            .block("marble_pillar", BaseAxisFacingBlock::new)
            .item()
            .facing()
            .dropSelf()
            .lang("Marble Pillar")
            .tags(class_3481.field_33715)
            .noModel()
            .properties(class_4970.class_2251.method_9630(class_2246.field_27114))
            .recipe(() -> new ShapedCraftingBuilder().row("II").row("II").ingredient('I', AllBlocks.MARBLE_TILES).count(4))
            .register();

    /**
     * The only entry here that passes a factory to item(), LifepackItem::new. The recipe puts
     * ROSE_GOLD_SHEET in the corners, PIPE above and below the centre, ROSE_GOLD on the sides and
     * GENERATOR_PUMP in the centre.
     */
    public static final BlockEntry<LifepackBlock> LIFEPACK = Dismember.REGISTRATE
            .block("lifepack", LifepackBlock::new)
            .item(LifepackItem::new)
            .dropSelf()
            .lang("Lifepack")
            .recipe(() -> new ShapedCraftingBuilder().row("SPS").row("IGI").row("SPS").ingredient('S', AllItems.ROSE_GOLD_SHEET).ingredient('P', AllBlocks.PIPE).ingredient('I',  AllItems.ROSE_GOLD).ingredient('G', AllBlocks.GENERATOR_PUMP))
            .tags(class_3481.field_33715)
            .noModel()
            .properties(class_4970.class_2251.method_9630(AllBlocks.INDUSTRIAL_IRON_BLOCK.getBlock()))
            .register();

    /**
     * The application recipe applies a BLOODSHOT_CRYSTAL to an INDUSTRIAL_IRON_BLOCK. ICHOR below
     * follows the same pattern with ICHOR_FILTH and AllSounds.ICHOR.
     */
    public static final BlockEntry<class_2248> BLOODSHOT = Dismember.REGISTRATE
            .block("bloodshot")
            .item()
            .dropSelf()
            .lang("Bloodshot")
            .tags(class_3481.field_33715, class_3481.field_33719)
            .connected()
            .recipe(() -> new ApplicationRecipeBuilder().input(AllBlocks.INDUSTRIAL_IRON_BLOCK.getBlock()).input(AllItems.BLOODSHOT_CRYSTAL).id("bloodshot"))
            .properties(class_4970.class_2251.method_9630(class_2246.field_10340).method_9626(AllSounds.BLOODSHOT))
            .register();

    /**
     * Same as BLOODSHOT but applies ICHOR_FILTH and sets AllSounds.ICHOR.
     */
    public static final BlockEntry<class_2248> ICHOR = Dismember.REGISTRATE
            .block("ichor")
            .item()
            .dropSelf()
            .lang("Ichor")
            .tags(class_3481.field_33715, class_3481.field_33719)
            .connected()
            .recipe(() -> new ApplicationRecipeBuilder().input(AllBlocks.INDUSTRIAL_IRON_BLOCK.getBlock()).input(AllItems.ICHOR_FILTH).id("ichor"))
            .properties(class_4970.class_2251.method_9630(class_2246.field_10340).method_9626(AllSounds.ICHOR))
            .register();

    /**
     * Crafted from four ICHOR_FILTH items, not from ICHOR blocks; BLOODSHOT_TILES, by contrast, is
     * made from BLOODSHOT_BLOCK. Properties are copied from ICHOR and the sound is set again with
     * method_9626.
     */
    public static final BlockEntry<class_2248> ICHOR_TILES = Dismember.REGISTRATE
            .block("ichor_tiles")
            .item()
            .dropSelf()
            .lang("Ichor Tiles")
            .tags(class_3481.field_33715, class_3481.field_33719)
            .properties(class_4970.class_2251.method_9630(AllBlocks.ICHOR.getBlock()).method_9626(AllSounds.ICHOR))
            .recipe(() -> new ShapedCraftingBuilder().row("II").row("II").ingredient('I', AllItems.ICHOR_FILTH).count(4))
            .register();

    /**
     * Nine BLOODSHOT_CRYSTALs give one block. BLOODSHOT_TILES copies its properties.
     */
    public static final BlockEntry<class_2248> BLOODSHOT_BLOCK = Dismember.REGISTRATE
            .block("bloodshot_block")
            .item()
            .dropSelf()
            .lang("Bloodshot Block")
            .tags(class_3481.field_33715, class_3481.field_33719)
            .properties(class_4970.class_2251.method_9630(class_2246.field_27159))
            .recipe(() -> new ShapedCraftingBuilder().row("III").row("III").row("III").ingredient('I', AllItems.BLOODSHOT_CRYSTAL).count(1))
            .register();

    /**
     * Four BLOODSHOT_BLOCKs give 4 tiles.
     */
    public static final BlockEntry<class_2248> BLOODSHOT_TILES = Dismember.REGISTRATE
            .block("bloodshot_tiles")
            .item()
            .dropSelf()
            .lang("Bloodshot Tiles")
            .tags(class_3481.field_33715, class_3481.field_33719)
            .properties(class_4970.class_2251.method_9630(AllBlocks.BLOODSHOT_BLOCK.getBlock()))
            .recipe(() -> new ShapedCraftingBuilder().row("II").row("II").ingredient('I', AllBlocks.BLOODSHOT_BLOCK).count(4))
            .register();

    /**
     * loot() is used instead of dropSelf(). The table has one pool built with method_32448(1) and
     * one entry, AllItems.BLOODSHOT_CRYSTAL, so the crystal is the only drop it lists.
     * DEEPSLATE_BLOODSHOT_ORE uses the same table and differs in its properties source.
     */
    public static final BlockEntry<class_2248> BLOODSHOT_ORE = Dismember.REGISTRATE
            .block("bloodshot_ore")
            .item()
            .loot((block) -> class_52.method_324().method_336(class_55.method_347().method_352(class_44.method_32448(1)).method_351(class_77.method_411(AllItems.BLOODSHOT_CRYSTAL))))
            .lang("Bloodshot Ore")
            .tags(class_3481.field_33715, class_3481.field_33719)
            .properties(class_4970.class_2251.method_9630(class_2246.field_10442))
            .register();

    /**
     * Same loot table as BLOODSHOT_ORE. Only the vanilla constant its properties are copied from
     * differs.
     */
    public static final BlockEntry<class_2248> DEEPSLATE_BLOODSHOT_ORE = Dismember.REGISTRATE
            .block("deepslate_bloodshot_ore")
            .item()
            .loot((block) -> class_52.method_324().method_336(class_55.method_347().method_352(class_44.method_32448(1)).method_351(class_77.method_411(AllItems.BLOODSHOT_CRYSTAL))))
            .lang("Deepslate Bloodshot Ore")
            .tags(class_3481.field_33715, class_3481.field_33719)
            .properties(class_4970.class_2251.method_9630(class_2246.field_29029))
            .register();

    /**
     * Same loot shape as the ores, with 4 passed to method_32448 instead of 1. The block is built
     * as class_5542 with the arguments 7 and 13, uses the BlockModels.CRYSTAL model and cutout(),
     * and has no recipe.
     */
    public static final BlockEntry<class_5542> BLOODSHOT_CLUSTER = Dismember.REGISTRATE
            .block("bloodshot_cluster", (properties) -> new class_5542(7, 13, properties))
            .item(true)
            .cutout()
            .loot((block) -> class_52.method_324().method_336(class_55.method_347().method_352(class_44.method_32448(4)).method_351(class_77.method_411(AllItems.BLOODSHOT_CRYSTAL))))
            .model(BlockModels.CRYSTAL)
            .lang("Bloodshot Cluster")
            .tags(class_3481.field_33715, class_3481.field_33719)
            .properties(class_4970.class_2251.method_9630(class_2246.field_27161))
            .register();

    /**
     * Nine LARD in a 3x3 grid give one block, with no count() call. This is the only item-bearing
     * entry here besides the cake with no tags() call.
     */
    public static final BlockEntry<class_2248> BLOCK_OF_LARD = Dismember.REGISTRATE
            .block("block_of_lard")
            .item()
            .dropSelf()
            .lang("Block of Lard")
            .properties(class_4970.class_2251.method_9630(class_2246.field_37576))
            .noModel()
            .recipe(() -> new ShapedCraftingBuilder().row("LLL").row("LLL").row("LLL").ingredient('L', AllItems.LARD))
            .register();

    /**
     * The nine slots hold six distinct vanilla items: three M on top, S E S in the middle, and W C
     * B at the bottom. There is no dropSelf() or tags() call.
     */
    public static final BlockEntry<FourWayEatableBlock> RED_VELVET_CAKE = Dismember.REGISTRATE
            .block("red_velvet_cake", FourWayEatableBlock::new)
            .item(true)
            .lang("Red Velvet Cake")
            .properties(class_4970.class_2251.method_9630(class_2246.field_10183))
            .nothing()
            .recipe(() -> new ShapedCraftingBuilder().row("MMM").row("SES").row("WCB").ingredient('M', class_1802.field_8103).ingredient('S', class_1802.field_8479).ingredient('E', class_1802.field_8803).ingredient('W', class_1802.field_8861).ingredient('C', class_1802.field_8116).ingredient('B', class_1802.field_8186))
            .cutout()
            .register();

    private static class_2248 register(String name, Function<class_4970.class_2251, class_2248> blockFactory, class_4970.class_2251 settings) {
        class_5321<class_2248> blockKey = keyOfBlock(name);
        class_2248 block = blockFactory.apply(settings.method_63500(blockKey));

        return class_2378.method_39197(class_7923.field_41175, blockKey, block);
    }

    private static class_5321<class_2248> keyOfBlock(String name) {
        return class_5321.method_29179(class_7924.field_41254, class_2960.method_60655("dismember", name));
    }

    /**
     * Calling this forces class initialisation first, so every field above is set before it runs.
     * Each addConnection call pairs a host block entry with the block held by its pipe variant,
     * which is fetched with get().
     */
    public static void register() {
        INDUSTRIAL_IRON_BLOCK.addConnection(INDUSTRIAL_IRON_BLOCK_PIPE.get());
        WOODEN_FLOORING.addConnection(WOODEN_FLOORING_PIPE.get());
        INDUSTRIAL_GRATE.addConnection(INDUSTRIAL_GRATE_PIPE.get());
        // ERROR is the entry whose lang value is the key "item.minecraft.error". Its item, not the
        // block, is what goes into Dismember.DO_NOT_ADD.
        Dismember.DO_NOT_ADD.add(ERROR.method_8389());
    }
}
