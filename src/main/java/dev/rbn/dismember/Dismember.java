/*
 * Sets up the mod's shared content when the game loads. onInitialize runs the registration classes
 * in a fixed order, builds one creative tab with two item sections and fills each section through
 * its event, adds fuel burn times, and registers network payload types along with server receivers
 * for the client-sent ones. Sections are created during class loading by generate, which appends
 * them to AdvancedItemGroupManager.SECTIONS. register later ties them to a registered tab held in
 * AdvancedItemGroupManager.GROUPS, and init is called only after both steps. grantAdvancement is a
 * static helper that hands one advancement criterion to a player.
 */
package dev.rbn.dismember;

import dev.rbn.dismember.client.index.AllLang;
import dev.rbn.dismember.content.logistics.lifepack.LifepackStorage;
import dev.rbn.dismember.content.logistics.lifepack.LifepackUtil;
import dev.rbn.dismember.content.networking.c2s.CableInteractionC2SPayload;
import dev.rbn.dismember.content.networking.c2s.CreateWeldC2SPayload;
import dev.rbn.dismember.content.networking.c2s.DeleteWeldC2SPayload;
import dev.rbn.dismember.content.networking.s2c.BasinItemChange;
import dev.rbn.dismember.content.networking.s2c.PedestalItemPayload;
import dev.rbn.dismember.content.power.PowerWorld;
import dev.rbn.dismember.foundation.heartbeat.group.AdvancedItemGroup;
import dev.rbn.dismember.foundation.heartbeat.group.AdvancedItemGroupManager;
import dev.rbn.dismember.foundation.heartbeat.group.ItemGroupSection;
import dev.rbn.dismember.foundation.heartbeat.group.events.Events;
import dev.rbn.dismember.index.AllBlockEntityTypes;
import dev.rbn.dismember.index.AllBlocks;
import dev.rbn.dismember.index.AllComponents;
import dev.rbn.dismember.index.AllEntities;
import dev.rbn.dismember.index.AllFeatures;
import dev.rbn.dismember.index.AllFluids;
import dev.rbn.dismember.index.AllItems;
import dev.rbn.dismember.index.AllMechanisms;
import dev.rbn.dismember.index.AllPackets;
import dev.rbn.dismember.index.AllPlacedFeatures;
import dev.rbn.dismember.index.AllRecipes;
import dev.rbn.dismember.index.AllRegistries;
import dev.rbn.dismember.index.AllRegistryKeys;
import dev.rbn.dismember.index.AllSerializers;
import dev.rbn.dismember.index.AllSounds;
import dev.rbn.dismember.registrate.Registrate;
import dev.rbn.dismember.registrate.RegistrateData;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.fabric.api.registry.FuelRegistryEvents;
import net.minecraft.class_1657;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_7923;
import net.minecraft.class_8779;
import net.minecraft.server.MinecraftServer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Common-side entry point, run through Fabric's ModInitializer contract; its public static fields
 * are read by the client initializer as well.
 */
public class Dismember implements ModInitializer {
	/**
	 * Namespace for every identifier built in this class and in the client initializer; for
	 * example, generate("blocks", ...) yields the id dismember:blocks.
	 */
	public static final String MOD_ID = "dismember";

	public static final Logger LOGGER_SERVER = LoggerFactory.getLogger("Dismember/Server");
	public static final Logger LOGGER_CLIENT = LoggerFactory.getLogger("Dismember/Client");

	/**
	 * Single Registrate for the mod namespace; onInitialize gives it the language provider and
	 * hands it to RegistrateData.
	 */
	public static final Registrate REGISTRATE = Registrate.create(MOD_ID);

	public static final List<class_1792> DO_NOT_ADD = new ArrayList<>();

	/**
	 * Both sections are created at class load, before onInitialize runs, so they are already in
	 * AdvancedItemGroupManager.SECTIONS when register and init are called. Both start empty and
	 * get their items from the Events.itemGroup listeners; DEFAULT is the only one created with
	 * animate = true.
	 */
	public static ItemGroupSection DEFAULT = Dismember.generate("default", List.of(), true);
	public static ItemGroupSection BLOCKS = Dismember.generate("blocks", List.of(), false);

	/**
	 * Null until onInitialize assigns it from register.
	 */
	public static AdvancedItemGroup DISMEMBER;

	public static PowerWorld POWER_WORLD;

	@Override
	public void onInitialize() {
		// POWER_WORLD is set first, so any registration step below that touches it finds an instance
		// and not null.
		POWER_WORLD = new PowerWorld();

		// RegistrateData is the same store whose blocks() the client initializer walks to assign
		// render layers.
		REGISTRATE.registerLang(new AllLang());
		RegistrateData.add(REGISTRATE);

		// AllItems and AllBlocks register here, ahead of the item-group listeners and fuel entries
		// that use their constants.
		AllPackets.register();
		AllItems.register();
		AllBlocks.register();
		AllBlockEntityTypes.register();
		AllComponents.register();
		AllFeatures.register();
		AllPlacedFeatures.register();
		AllSounds.register();
		AllFluids.register();
		AllRecipes.register();
		AllSerializers.register();
		AllEntities.register();
		AllMechanisms.register();

		AllRegistryKeys.register();
		AllRegistries.register();

		// Registers the tab as dismember:dismember_group, with AllItems.CROWBAR supplying the icon
		// and the sections ordered DEFAULT then BLOCKS.
		DISMEMBER = Dismember.register(
			"dismember_group", AllItems.CROWBAR.method_8389(), Dismember.DEFAULT, Dismember.BLOCKS
		);

		// Entries appear in the order they are added. INDUSTRIAL_IRON_BLOCK, BLOODSHOT and ICHOR
		// are added here and also to BLOCKS, so they show in both sections.
		Events.itemGroup(Dismember.DEFAULT).register(entries -> {
			entries.add(AllBlocks.NITRON_PLUSHIE);
			entries.add(AllBlocks.MELONY_PLUSHIE);

			entries.add(AllItems.CROWBAR);

			entries.add(AllBlocks.INDUSTRIAL_IRON_BLOCK);
			entries.add(AllBlocks.WOODEN_FLOORING);

			entries.add(AllItems.INDUSTRIAL_IRON_INGOT);
			entries.add(AllItems.INDUSTRIAL_IRON_SHEET);
			entries.add(AllItems.ROSE_GOLD);
			entries.add(AllItems.ROSE_GOLD_SHEET);
			entries.add(AllItems.IRON_SHEET);
			entries.add(AllItems.COPPER_SHEET);

			entries.add(AllItems.HEMOPHAGE);
			entries.add(AllItems.BLOODSHOT_CRYSTAL);
			entries.add(AllItems.ICHOR_FILTH);

			// Lifepack shown in the group comes pre-filled to capacity
			class_1799 lifepack = AllBlocks.LIFEPACK.method_8389().method_7854();
			// maxBlood is read from the freshly made stack before the component is set, so the
			// stored amount is that stack's own capacity.
			lifepack.method_57379(AllComponents.LIFEPACK, new LifepackStorage(LifepackUtil.maxBlood(lifepack)));
			entries.add(lifepack);

			entries.add(AllBlocks.PIPE);
			entries.add(AllBlocks.PRESSURE_GAUGE);
			entries.add(AllBlocks.GENERATOR_PLATFORM);
			entries.add(AllBlocks.GENERATOR_PUMP);
			entries.add(AllBlocks.GENERATOR_DRAIN);

			entries.add(AllBlocks.PEDESTAL);
			entries.add(AllBlocks.CUTOFF_VALVE);
			entries.add(AllBlocks.CUTOFF_LIMITER);
			entries.add(AllBlocks.HYDRAULIC_PRESS);
			entries.add(AllBlocks.KILN);
			entries.add(AllBlocks.ROUNDABOUT_LEVER);
			entries.add(AllBlocks.HYDRAULIC_PISTON);

			entries.add(AllItems.HEARTBEAT_ENGINE);
			entries.add(AllItems.BLOODCLOT);

			entries.add(AllItems.INDUSTRIAL_WELDER);

			entries.add(AllItems.FILTER);

			entries.add(AllBlocks.BLOODSHOT);
			entries.add(AllBlocks.ICHOR);

			entries.add(AllBlocks.INDUSTRIAL_IRON_CHEST);

			entries.add(AllBlocks.CREATIVE_GENERATOR);

			entries.add(AllBlocks.RED_VELVET_CAKE);

			entries.add(AllItems.MINCED_MEAT);
			entries.add(AllItems.LARD);
		});

		Events.itemGroup(Dismember.BLOCKS).register(entries -> {
			entries.add(AllBlocks.INDUSTRIAL_IRON_BLOCK);
			entries.add(AllBlocks.WRAPPED_INDUSTRIAL_IRON_BLOCK);
			entries.add(AllBlocks.INDUSTRIAL_IRON_PANEL);

			entries.add(AllBlocks.INDUSTRIAL_IRON_TILES);
			entries.add(AllBlocks.INDUSTRIAL_IRON_TILE_STAIRS);
			entries.add(AllBlocks.INDUSTRIAL_IRON_TILE_SLAB);

			entries.add(AllBlocks.CHISELED_INDUSTRIAL_IRON);
			entries.add(AllBlocks.INDUSTRIAL_GRATE);
			entries.add(AllBlocks.INDUSTRIAL_IRON_FRAMEWORK);
			entries.add(AllBlocks.INDUSTRIAL_IRON_LADDER);

			entries.add(AllBlocks.MARBLE);
			entries.add(AllBlocks.MARBLE_BRICKS);
			entries.add(AllBlocks.MARBLE_BRICK_STAIRS);
			entries.add(AllBlocks.MARBLE_BRICK_SLAB);
			entries.add(AllBlocks.MARBLE_TILES);
			entries.add(AllBlocks.MARBLE_PILLAR);

			entries.add(AllBlocks.BLOODSHOT);
			entries.add(AllBlocks.BLOODSHOT_BLOCK);
			entries.add(AllBlocks.BLOODSHOT_TILES);
			entries.add(AllBlocks.BLOODSHOT_ORE);
			entries.add(AllBlocks.DEEPSLATE_BLOODSHOT_ORE);
			entries.add(AllBlocks.BLOODSHOT_CLUSTER);

			entries.add(AllBlocks.ICHOR);
			entries.add(AllBlocks.ICHOR_TILES);

			entries.add(AllBlocks.ROSE_GOLD_BLOCK);
			entries.add(AllBlocks.BLOCK_OF_LARD);
		});

		// Each fuel gets its own BUILD listener. BLOCK_OF_LARD's 23400 is nine times LARD's 2600,
		// and HEMOPHAGE gets 3200.
		FuelRegistryEvents.BUILD.register((builder, context) -> builder.method_61762(AllItems.HEMOPHAGE, 3200));
		FuelRegistryEvents.BUILD.register((builder, context) -> builder.method_61762(AllItems.LARD, 2600));
		FuelRegistryEvents.BUILD.register((builder, context) -> builder.method_61762(AllBlocks.BLOCK_OF_LARD, 23400));

		// Each client-to-server type is registered with its codec first, so the type is known
		// before the global receiver that handles it is bound.
		PayloadTypeRegistry.playC2S().register(CableInteractionC2SPayload.TYPE, CableInteractionC2SPayload.STREAM_CODEC);
		ServerPlayNetworking.registerGlobalReceiver(CableInteractionC2SPayload.TYPE, new CableInteractionC2SPayload.Receiver());

		PayloadTypeRegistry.playC2S().register(CreateWeldC2SPayload.TYPE, CreateWeldC2SPayload.STREAM_CODEC);
		ServerPlayNetworking.registerGlobalReceiver(CreateWeldC2SPayload.TYPE, new CreateWeldC2SPayload.Receiver());
		PayloadTypeRegistry.playC2S().register(DeleteWeldC2SPayload.TYPE, DeleteWeldC2SPayload.STREAM_CODEC);
		ServerPlayNetworking.registerGlobalReceiver(DeleteWeldC2SPayload.TYPE, new DeleteWeldC2SPayload.Receiver());

		// Server-to-client types are only registered here; their receivers are bound in
		// DismemberClient.onInitializeClient.
		PayloadTypeRegistry.playS2C().register(BasinItemChange.TYPE, BasinItemChange.CODEC);
		PayloadTypeRegistry.playS2C().register(PedestalItemPayload.TYPE, PedestalItemPayload.CODEC);

		// Runs last, after the tab has been added to GROUPS and both sections to SECTIONS.
		AdvancedItemGroupManager.init();
	}

	/**
	 * Builds a section whose first and third arguments are both MOD_ID:name, with -1 between them.
	 * items is copied into a new ArrayList, so an immutable input such as List.of() still gives
	 * the section a growable list that is not shared with the caller. Every call appends to
	 * SECTIONS, so two calls with one name add two entries.
	 */
	public static ItemGroupSection generate(String name, List<class_1792> items, boolean animate) {
		ItemGroupSection section = new ItemGroupSection(
			class_2960.method_60655(Dismember.MOD_ID, name), -1, class_2960.method_60655(Dismember.MOD_ID, name),
			animate, new ArrayList<>(items)
		);
		AdvancedItemGroupManager.SECTIONS.add(section);

		return section;
	}

	/**
	 * The tab's icon is a supplier calling icon.method_7854 each time it is needed, and its title
	 * uses the key "group." + name, for example group.dismember_group. The registry call returns
	 * the registered tab, which replaces the local before it is wrapped with the given sections
	 * and added to GROUPS.
	 */
	public static AdvancedItemGroup register(String name, class_1792 icon, ItemGroupSection... sections) {
		class_1761 group = FabricItemGroup.builder()
			.method_47320(icon::method_7854)
			.method_47321(class_2561.method_43471("group." + name))
			.method_47324();

		group = class_2378.method_10230(class_7923.field_44687, class_2960.method_60655(Dismember.MOD_ID, name), group);

		AdvancedItemGroup g = new AdvancedItemGroup(group).setSections(sections);
		AdvancedItemGroupManager.GROUPS.add(g);
		return g;
	}

	/**
	 * Does nothing unless player is a class_3222 instance. The advancement is looked up by
	 * identifier through that player's server, and an unknown identifier leaves everything
	 * unchanged instead of failing. When the advancement is found, it is handed on with criterion
	 * for that player.
	 */
	public static void grantAdvancement(class_1657 player, class_2960 identifier, String criterion) {
        if (player instanceof class_3222 serverPlayer) {
			MinecraftServer server = serverPlayer.method_51469().method_8503();
            class_8779 advancement = server.method_3851().method_12896(identifier);

            if (advancement != null)
				serverPlayer.method_14236().method_12878(advancement, criterion);
        }
    }
}
