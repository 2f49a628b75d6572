/*
 * Supplies the mod's English text to Fabric's language data generator by adding key and value
 * pairs in a single append call. Keys are grouped by prefix: view.* for readouts, item and block
 * tooltip keys, itemGroup and key.* entries for menus and bindings, and tinker.* for tutorial
 * titles, descriptions and numbered steps.
 */
package dev.rbn.dismember.client.index;

import dev.rbn.dismember.registrate.LangAddition;

import net.fabricmc.fabric.api.datagen.v1.provider.FabricLanguageProvider;

public class AllLang extends LangAddition {



    @Override
    public void append(FabricLanguageProvider.TranslationBuilder translationBuilder) {

        // Generators
        translationBuilder.add("view.dismember.generator.full", "Full Generator");
        translationBuilder.add("view.dismember.generator.current_blood", "Blood Amount");
        translationBuilder.add("view.dismember.generator.time_left", "Remaining Time");
        translationBuilder.add("view.dismember.generator_platform.incomplete", "Incomplete Generator");
        // Both "Requires a " values end in a space, so any text appended after them stays
        // separated; keep the space when editing.
        translationBuilder.add("view.dismember.generator_platform.top", "Requires a ");
        translationBuilder.add("view.dismember.generator_pump.needs", "Requires a ");


        // Generators #2
        translationBuilder.add("view.dismember.generator.requires_blood", "Requires Blood!");

        // Generic
        translationBuilder.add("view.dismember.power", "Redstone Power");
        translationBuilder.add("view.dismember.contains", "Contains");
        translationBuilder.add("view.dismember.information", "Provided Information:");
        translationBuilder.add("view.dismember.pressure", "Pressure:");
        translationBuilder.add("view.dismember.remaining", "Remaining:");
        translationBuilder.add("view.dismember.minimal", "Minimal");
        translationBuilder.add("view.dismember.moderate", "Moderate");
        translationBuilder.add("view.dismember.dangerous", "Dangerous");
        translationBuilder.add("view.dismember.overpressured", "Overpressured");
        translationBuilder.add("view.dismember.infinite", "Infinite");

        translationBuilder.add("item.tooltip.dismember.blood", "Blood");
        // Each item group has a title entry and a desc entry under the same
        // itemGroup.dismember.<group> prefix.
        translationBuilder.add("itemGroup.dismember.default.title", "Framework");
        translationBuilder.add("itemGroup.dismember.default.desc", "Blood, Guts, Glory");
        translationBuilder.add("itemGroup.dismember.blocks.title", "Decoration");
        translationBuilder.add("itemGroup.dismember.blocks.desc", "Framework's building blocks");

        // This key uses an underscored name, unlike the dotted itemGroup keys above.
        translationBuilder.add("group.dismember_group", "Dismember");

        // Keybinds
        translationBuilder.add("key.category.dismember.keys", "Dismember");

        // This must match the translation key given to the Tinker binding in AllKeybinds; the
        // category key above matches that binding's dismember:keys id.
        translationBuilder.add("key.dismember.tinker", "Tinker");


        // Together with to_tinker, this reads "Hold [" ... "] to Tinker!", which leaves the
        // bracketed gap for text placed between the two values.
        translationBuilder.add("item.tooltip.dismember.hold", "Hold [");

        translationBuilder.add("item.tooltip.dismember.to_tinker", "] to Tinker!");



        // Summary Tooltip Breaker
        translationBuilder.add("tooltip.dismember.show_tooltip", "Hold [_Shift_] to inspect.");

        // Tooltip text uses the <kind>.dismember.<name>.tooltip prefix, with a summary plus
        // numbered condition and behaviour pairs. The summary suffix is the same name SummaryKey
        // passes to the builder. Underscore pairs wrap marked phrases and are part of the stored
        // text, so keep them paired when editing.
        translationBuilder.add("item.dismember.crowbar.tooltip.summary", "_Manipulate_ blocks from _Dismember_.");
        translationBuilder.add("item.dismember.crowbar.tooltip.condition1", "When Crouching and Used");
        translationBuilder.add("item.dismember.crowbar.tooltip.behaviour1", "_Breaks_ the block instantly and moves all loot to your _Inventory_.");


        // The lifepack is registered as a block, so its keys start with block. rather than item.
        translationBuilder.add("block.dismember.lifepack.tooltip.summary", "Stores _Blood_ inside the pack. Can be used as a _Portable Generator_ or as a _Fuel_ source for other _items_.");
        translationBuilder.add("block.dismember.lifepack.tooltip.condition1", "When provided Blood Flow");
        translationBuilder.add("block.dismember.lifepack.tooltip.behaviour1", "_Stored Blood_ increases.");


        translationBuilder.add("item.dismember.bloodclot.tooltip.summary", "_Shoots_ out blood in order to damage foes. Requires blood from a Lifepack.");
        translationBuilder.add("item.dismember.bloodclot.tooltip.condition1", "While wearing Lifepack");
        translationBuilder.add("item.dismember.bloodclot.tooltip.behaviour1", "_Blood_ will be drained from the Pack.");

        translationBuilder.add("item.dismember.industrial_welder.tooltip.summary", "_Welds_ blocks together to be moved by certain machines. Requires blood from a Lifepack.");
        translationBuilder.add("item.dismember.industrial_welder.tooltip.condition1", "While wearing Lifepack");
        translationBuilder.add("item.dismember.industrial_welder.tooltip.behaviour1", "_Blood_ will be drained from the Pack.");

        // Hemophage has only a summary, with no condition or behaviour entries.
        translationBuilder.add("item.dismember.hemophage.tooltip.summary", "_Synthesized Organic Matter_, _Burns_ for a while, whilst being _sensitive_ to _light_.");

        //tutorial title
        translationBuilder.add("tinker.dismember.generator.title", "Creating power with a Generator.");
        // Each tutorial has a title and a desc under tinker.dismember.<name>, while its steps use
        // tinker.<name> followed by a number.
        translationBuilder.add("tinker.dismember.generator.desc", "Generators require blood in order to create power!");
        translationBuilder.add("tinker.dismember.hydraulic_press.title", "Pressing items with a Hydraulic Press.");
        translationBuilder.add("tinker.dismember.hydraulic_press.desc", "Hydraulic Press' can squish ingots down to sheets!");
        // The cutoff valve title and desc share their name with the steps under
        // tinker.cutoff_valve.
        translationBuilder.add("tinker.dismember.cutoff_valve.title", "Manipulating flow with a Cutoff Valve.");
        translationBuilder.add("tinker.dismember.cutoff_valve.desc", "A Cutoff Valve can stop all flow!");

        translationBuilder.add("tinker.dismember.kiln.title", "Creating Alloys with a Kiln.");
        translationBuilder.add("tinker.dismember.kiln.desc", "Melt down resources into one!");

        //Generator Tutorial Instructions

        translationBuilder.add("tinker.generator.0", "_Generators_ require _Blood_ to generate _Power_.");
        translationBuilder.add("tinker.generator.1", "_Interact_ with an item that has a _Blood Storage_ inside in order to apply the _Blood_ to the _Generator_");


        // The generator steps are numbered 0, 1 and 2 with no gaps.
        translationBuilder.add("tinker.generator.2", "_Power_ can now be _Extracted_ through the _Pipes_.");


        //Hydraulic Press
        translationBuilder.add("tinker.hydraulic_press.0", "Place an _Ingot_ on the _Pedestal_ in order to _Press it_ into a _Sheet_!");


        //cutoff valve
        translationBuilder.add("tinker.cutoff_valve.1", "_Valves_ stop all _Flow_ from going through it.");
        translationBuilder.add("tinker.cutoff_valve.2", "Apply a _Redstone Signal_ of any kind in order to stop the _Flow_!");


        //Alloy Smelter

        translationBuilder.add("tinker.kiln.0", "_Kilns_ can combine _Three Items_ into one, using _Blood Flow_.");
        translationBuilder.add("tinker.kiln.1", "Place the _Three Items_ on the _Pedestals_ and wait for them to _Combine_.");


        // This sits under a ui prefix, separate from the tinker.* tutorial keys.
        translationBuilder.add("ui.tinker.paused", "Paused!");
    }
}
