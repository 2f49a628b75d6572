/*
 * Declares the mod's items through Dismember.REGISTRATE. Each static field chains a display name,
 * optional settings and recipe suppliers, and register() then yields an ItemEntry. Recipes are
 * passed as lambdas, so their builders are only made when a supplier is called, not while the
 * fields initialize. Items feed one another: sheets are pressed from ingots, and the heartbeat
 * engine passes through pressing, kiln and pressing stages before going into the bloodclot and
 * welder recipes. The public register() runs afterwards to give BloodMap values to items and
 * blocks and to flag the two unfinished engine stages.
 */
package dev.rbn.dismember.index;

import dev.rbn.dismember.Dismember;
import dev.rbn.dismember.content.Crowbar;
import dev.rbn.dismember.content.equipment.BloodclotItem;
import dev.rbn.dismember.content.logistics.filter.FilterItem;
import dev.rbn.dismember.content.mechanism.EvilMechanismItem;
import dev.rbn.dismember.content.mechanism.welding.WelderItem;
import dev.rbn.dismember.content.power.generator.blood.BloodMap;
import dev.rbn.dismember.registrate.crafting.BlastingCraftingBuilder;
import dev.rbn.dismember.registrate.crafting.KilnRecipeBuilder;
import dev.rbn.dismember.registrate.crafting.PressingRecipeBuilder;
import dev.rbn.dismember.registrate.crafting.ShapedCraftingBuilder;
import dev.rbn.dismember.registrate.parts.item.ItemBuilder;
import dev.rbn.dismember.registrate.parts.item.ItemEntry;

import java.util.function.Function;

import net.minecraft.class_1755;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public class AllItems {
    /**
     * The one-character row makes a one-slot pattern, so one AllBlocks.BLOODSHOT_BLOCK crafts into
     * nine crystals; LARD, INDUSTRIAL_IRON_INGOT and ROSE_GOLD split their blocks the same way.
     */
    public static final ItemEntry<class_1792> BLOODSHOT_CRYSTAL = Dismember.REGISTRATE.item("bloodshot_crystal")
            .lang("Bloodshot Crystal")
            .recipe(() -> new ShapedCraftingBuilder()
                    .row("B")
                    .ingredient('B', AllBlocks.BLOODSHOT_BLOCK)
                    .count(9)
            )
            .register();

    /**
     * Kiln recipe combining a bloodshot crystal with two vanilla items; it sets no count, unlike
     * HEMOPHAGE.
     */
    public static final ItemEntry<class_1792> ICHOR_FILTH = Dismember.REGISTRATE.item("ichor_filth")
            .lang("Ichor Filth")
            .recipe(() -> new KilnRecipeBuilder()
                    .id("ichor_filth")
                    .input(BLOODSHOT_CRYSTAL).input(class_1802.field_8695).input(class_1802.field_8054)
            )
            .register();

    /**
     * Two recipes, each with its own id: blasting a vanilla item with cookingTime 150 and 50.0F
     * experience, and splitting one industrial iron block into nine ingots.
     */
    public static final ItemEntry<class_1792> INDUSTRIAL_IRON_INGOT = Dismember.REGISTRATE.item("industrial_iron_ingot")
            .lang("Industrial Iron Ingot")
            .recipe(() -> new BlastingCraftingBuilder().input(class_1802.field_8620).cookingTime(150).experience(50.0F).count(1).id("industrial_iron_ingot_from_blasting"))
            .recipe(() -> new ShapedCraftingBuilder().row("B").ingredient('B', AllBlocks.INDUSTRIAL_IRON_BLOCK).count(9).id("industrial_iron_ingot_from_block"))
            .register();

    /**
     * Pressing one ingot gives one sheet; this sheet is an input to the crowbar, semi-complete
     * engine, bloodclot and welder recipes.
     */
    public static final ItemEntry<class_1792> INDUSTRIAL_IRON_SHEET = Dismember.REGISTRATE.item("industrial_iron_sheet")
            .lang("Industrial Iron Sheet")
            .recipe(() -> new PressingRecipeBuilder().input(INDUSTRIAL_IRON_INGOT).id("industrial_iron_sheet").count(1))
            .register();

    /**
     * Comes either from a block (nine per block) or from a kiln recipe with three inputs, the
     * first two being the same vanilla item.
     */
    public static final ItemEntry<class_1792> ROSE_GOLD = Dismember.REGISTRATE.item("rose_gold")
            .lang("Rose Gold")
            .recipe(() -> new ShapedCraftingBuilder().row("B").ingredient('B', AllBlocks.ROSE_GOLD_BLOCK).count(9).id("rose_gold_from_block"))
            .recipe(() -> new KilnRecipeBuilder().id("rose_gold").input(class_1802.field_8695).input(class_1802.field_8695).input(class_1802.field_27022))
            .register();

    public static final ItemEntry<class_1792> ROSE_GOLD_SHEET = Dismember.REGISTRATE.item("rose_gold_sheet")
            .lang("Rose Gold Sheet")
            .recipe(() -> new PressingRecipeBuilder().input(ROSE_GOLD).id("rose_gold_sheet").count(1))
            .register();

    /**
     * Copper and iron sheets press a vanilla item directly, where the two sheets above press items
     * declared in this class.
     */
    public static final ItemEntry<class_1792> COPPER_SHEET = Dismember.REGISTRATE.item("copper_sheet")
            .lang("Copper Sheet")
            .recipe(() -> new PressingRecipeBuilder().input(class_1802.field_27022).id("copper_sheet").count(1))
            .register();

    public static final ItemEntry<class_1792> IRON_SHEET = Dismember.REGISTRATE.item("iron_sheet")
            .lang("Iron Sheet")
            .recipe(() -> new PressingRecipeBuilder().input(class_1802.field_8620).id("iron_sheet").count(1))
            .register();

    /**
     * A factory lambda is used so the item can be built around AllFluids.BLOOD; it has no recipe,
     * and register() gives it a BloodMap value of 500.
     */
    public static final ItemEntry<class_1755> BUCKET_OF_BLOOD = Dismember.REGISTRATE.item("bucket_of_blood", properties -> new class_1755(AllFluids.BLOOD, properties))
            .lang("Bucket of Blood")
            .register();

    /**
     * The two-wide pattern "IP" puts the industrial iron ingot on the left and a vanilla item on
     * the right, giving one filter.
     */
    public static final ItemEntry<FilterItem> FILTER = Dismember.REGISTRATE.item("filter", FilterItem::new)
            .lang("Item Filter")
            .recipe(() -> new ShapedCraftingBuilder().row("IP").ingredient('I', INDUSTRIAL_IRON_INGOT).ingredient('P', class_1802.field_8407).count(1))
            .properties(properties -> properties.method_7889(1))
            .register();

    /**
     * The three rows form a diagonal: sheet and ingot at the top right, a bloodshot crystal in the
     * centre, an ingot at the bottom left, with spaces left empty.
     */
    public static final ItemEntry<Crowbar> CROWBAR = Dismember.REGISTRATE.item("crowbar", Crowbar::new)
            .lang("Crowbar")
            .handheld()
            .properties(properties -> properties.method_7889(1))
            .recipe(() -> new ShapedCraftingBuilder()
                    .row(" SI")
                    .row(" B ")
                    .row("I  ")
                    .ingredient('S', INDUSTRIAL_IRON_SHEET)
                    .ingredient('I', INDUSTRIAL_IRON_INGOT)
                    .ingredient('B', BLOODSHOT_CRYSTAL)
            )
            .register();

    /**
     * First heartbeat engine stage, pressed from one industrial iron block; this item and the next
     * are added to DO_NOT_ADD in register().
     */
    public static final ItemEntry<class_1792> INCOMPLETE_HEARTBEAT_ENGINE = Dismember.REGISTRATE.item("incomplete_heartbeat_engine", class_1792::new)
            .lang("Incomplete Heartbeat Engine")
            .properties(properties -> properties.method_7889(1))
            .recipe(() -> new PressingRecipeBuilder()
                    .id("incomplete_heartbeat_engine")
                    .input(AllBlocks.INDUSTRIAL_IRON_BLOCK)
            )
            .register();

    /**
     * Second stage: the kiln combines the incomplete engine with a bloodshot crystal and an
     * industrial iron sheet.
     */
    public static final ItemEntry<class_1792> SEMI_COMPLETE_HEARTBEAT_ENGINE = Dismember.REGISTRATE.item("semi_complete_heartbeat_engine", class_1792::new)
            .lang("Semi-Complete Heartbeat Engine")
            .properties(properties -> properties.method_7889(1))
            .recipe(() -> new KilnRecipeBuilder()
                    .id("semi_complete_heartbeat_engine")
                    .input(AllItems.INCOMPLETE_HEARTBEAT_ENGINE).input(AllItems.BLOODSHOT_CRYSTAL).input(AllItems.INDUSTRIAL_IRON_SHEET)
            )
            .register();

    /**
     * Final stage, pressed from the semi-complete engine; the result is the 'T' ingredient of the
     * bloodclot and the 'E' ingredient of the welder.
     */
    public static final ItemEntry<class_1792> HEARTBEAT_ENGINE = Dismember.REGISTRATE.item("heartbeat_engine", class_1792::new)
            .lang("Heartbeat Engine")
            .properties(properties -> properties.method_7889(1))
            .recipe(() -> new PressingRecipeBuilder()
                    .id("heartbeat_engine")
                    .input(AllItems.SEMI_COMPLETE_HEARTBEAT_ENGINE)
            )
            .register();

    /**
     * The grid takes two sheets on top; ichor filth, the heartbeat engine and a pipe across the
     * middle; and an ingot and ichor filth at the bottom.
     */
    public static final ItemEntry<BloodclotItem> BLOODCLOT = Dismember.REGISTRATE.item("bloodclot", BloodclotItem::new)
            .lang("Bloodclot")
            .handheld()
            .properties(properties -> properties.method_7889(1))
            .recipe(() -> new ShapedCraftingBuilder().row(" SS")
                    .row("CTB")
                    .row("IC ")
                    .ingredient('C', ICHOR_FILTH)
                    .ingredient('I', INDUSTRIAL_IRON_INGOT)
                    .ingredient('S', INDUSTRIAL_IRON_SHEET)
                    .ingredient('B', AllBlocks.PIPE)
                    .ingredient('T', HEARTBEAT_ENGINE)
            )
            .register();

    /**
     * Turns ichor filth and two vanilla items into 16 hemophage; it is the only kiln recipe in
     * this class that sets a count.
     */
    public static final ItemEntry<class_1792> HEMOPHAGE = Dismember.REGISTRATE.item("hemophage", class_1792::new)
            .lang("Hemophage")
            .recipe(() -> new KilnRecipeBuilder()
                    .id("hemophage")
                    .input(AllItems.ICHOR_FILTH).input(class_1802.field_8054).input(class_1802.field_50140).count(16)
            )
            .register();

    /**
     * No recipe; the food settings come from AllFood.MINCED_MEAT, and register() gives it a
     * BloodMap value of 300.
     */
    public static final ItemEntry<class_1792> MINCED_MEAT = Dismember.REGISTRATE.item("minced_meat", class_1792::new)
            .lang("Minced Meat")
            .properties(properties -> properties.method_19265(AllFood.MINCED_MEAT))
            .register();

    public static final ItemEntry<class_1792> LARD = Dismember.REGISTRATE.item("lard", class_1792::new)
            .lang("Lard")
            .recipe(() -> new ShapedCraftingBuilder()
                    .row("L")
                    .ingredient('L', AllBlocks.BLOCK_OF_LARD)
                    .count(9)
            )
            .register();

    /**
     * Sheets run down the left column and pipes down the right, the heartbeat engine sits in the
     * centre, and two ingots fill the bottom left and middle.
     */
    public static final ItemEntry<WelderItem> INDUSTRIAL_WELDER = Dismember.REGISTRATE.item("industrial_welder", WelderItem::new)
            .lang("Industrial Welder")
            .handheld()
            .properties(properties -> properties.method_7889(1))
            .recipe(() -> new ShapedCraftingBuilder()
                    .row("S P")
                    .row("SEP")
                    .row("II ")
                    .ingredient('S', INDUSTRIAL_IRON_SHEET)
                    .ingredient('E', HEARTBEAT_ENGINE)
                    .ingredient('I', INDUSTRIAL_IRON_INGOT)
                    .ingredient('P', AllBlocks.PIPE)
            )
            .register();

    /**
     * Registered with only a factory: no lang, settings or recipe calls, unlike the entries above.
     */
    public static final ItemEntry<EvilMechanismItem> MECHANISM = Dismember.REGISTRATE.item("mechannsiom", EvilMechanismItem::new)
            .register();

    /**
     * Registers an item without REGISTRATE. It builds one key in the item registry under the
     * dismember namespace and passes settings that method_63686 has tied to that key to the
     * factory. It then stores the item under the same key, so the settings and the registry entry
     * name the same id.
     */
    private static <T extends class_1792> T register(String name, Function<class_1792.class_1793, T> itemFactory, class_1792.class_1793 settings) {
        // Create the item key.
        class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, class_2960.method_60655("dismember", name));

        // Create the item instance.
        T item = itemFactory.apply(settings.method_63686(itemKey));

        // Register the item.
        class_2378.method_39197(class_7923.field_41178, itemKey, item);

        return item;
    }

    /**
     * Calls get() and method_8389 to reach the items, so it must run once the entries and blocks
     * can resolve. Each call pairs an item with a float amount in BloodMap.
     */
    public static void register() {
        BloodMap.registerItem(BUCKET_OF_BLOOD.get(), 500F);
        BloodMap.registerItem(BLOODSHOT_CRYSTAL.get(), 100F);
        BloodMap.registerItem(AllBlocks.BLOODSHOT.method_8389(), 500F);
        BloodMap.registerItem(AllBlocks.BLOCK_OF_LARD.method_8389(), 500F);
        BloodMap.registerItem(LARD.get(), 100F);
        BloodMap.registerItem(MINCED_MEAT.get(), 300F);

        // Only the two intermediate engine stages are added here; the finished HEARTBEAT_ENGINE is
        // not.
        Dismember.DO_NOT_ADD.add(INCOMPLETE_HEARTBEAT_ENGINE.method_8389());
        Dismember.DO_NOT_ADD.add(SEMI_COMPLETE_HEARTBEAT_ENGINE.method_8389());
    }
}
