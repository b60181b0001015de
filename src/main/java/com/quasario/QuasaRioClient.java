/*
 * Client entry point: it starts the tooltip features, the obtainable display registry and the
 * client commands, and loads the client config. It also registers a key mapping whose presses,
 * checked at the end of each client tick, open the obtainables screen.
 */
package com.quasario;

import com.quasario.command.client.ClientCommandRegistry;
import com.quasario.feature.TooltipFeature;
import com.quasario.handle.TooltipHandler;
import com.quasario.obtainable.registry.ObtainableDisplayRegistry;
import com.quasario.obtainable.screen.ObtainablesScreen;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.minecraft.client.KeyMapping;

public class QuasaRioClient implements ClientModInitializer {
	/**
	 * Translation key, key code and category are passed to the constructor as they stand.
	 */
	public static final KeyMapping OBTAINABLES_KEY =
			new KeyMapping("key.obtainables_screen",
					12,
					KeyMapping.Category.MISC);

	@Override
	public void onInitializeClient() {
		TooltipFeature.init();
		TooltipHandler.init();

		KeyMappingHelper.registerKeyMapping(OBTAINABLES_KEY);

		ObtainableDisplayRegistry.init();

		ClientCommandRegistry.init();

		ModConfig.CLIENT_CONFIG.init();

		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			// The loop drains every queued press, but only while a level is loaded; each press
			// opens a new ObtainablesScreen with the displays current at that moment.
			while (client.level != null && OBTAINABLES_KEY.consumeClick()) {
				client.gui.setScreen(new ObtainablesScreen(ObtainableDisplayRegistry.getDisplays()));
			}
		});
	}
}
