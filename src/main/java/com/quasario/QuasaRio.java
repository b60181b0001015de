/*
 * Common mod entry point. The book item is registered while the class's static fields initialise,
 * before onInitialize runs. onInitialize then calls each subsystem's init, loads the main config
 * and registers the two obtainable display payloads for the clientbound play phase, so the server
 * can send them to clients.
 */
package com.quasario;

import com.quasario.command.CommandRegistry;
import com.quasario.item.ItemComponents;
import com.quasario.loot.LootPoolModifiers;
import com.quasario.obtainable.handle.ObtainableHandler;
import com.quasario.obtainable.network.ObtainableDisplayPayload;
import com.quasario.obtainable.network.ObtainableDisplaySetupPayload;
import com.quasario.obtainable.registry.ObtainableRegistry;
import com.quasario.registry.InstancedRegistry;
import com.quasario.style.Formattings;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QuasaRio implements ModInitializer {
	public static final String MOD_ID = "quasario";
	public static final Logger LOGGER = LoggerFactory.getLogger(QuasaRio.class);

	/**
	 * Creates resource keys in the mod's namespace and registers items against them; BOOK below
	 * depends on this field being initialised first.
	 */
	private static final InstancedRegistry.ItemRegistry ITEM_REGISTRY = new InstancedRegistry.ItemRegistry(MOD_ID);

	//Registry Entries
	public static final ResourceKey<Item> BOOK_ID = ITEM_REGISTRY.getKey("book");
	/**
	 * The book stacks to at most one and carries an item-name style component set to the amethyst
	 * formatting.
	 */
	public static final Item BOOK = ITEM_REGISTRY.register(BOOK_ID, Item::new, new Item.Properties().stacksTo(1).component(ItemComponents.ITEM_NAME_STYLE, Formattings.AMETHYST.get()));

	@Override
	public void onInitialize() {
		LOGGER.info("Loading Shifted Lib...");

		ItemComponents.init();

		ObtainableRegistry.init();

		ObtainableHandler.init();

		LootPoolModifiers.init();

		CommandRegistry.init();

		ModConfig.CONFIG.init();

		// Each payload's TYPE is bound to the CODEC used to encode and decode it.
		PayloadTypeRegistry.clientboundPlay().register(ObtainableDisplaySetupPayload.TYPE, ObtainableDisplaySetupPayload.CODEC);
		PayloadTypeRegistry.clientboundPlay().register(ObtainableDisplayPayload.TYPE, ObtainableDisplayPayload.CODEC);
	}
}
