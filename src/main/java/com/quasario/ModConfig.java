/*
 * Declares the mod's configuration values and bundles them into two Config objects: CONFIG, of
 * type MAIN, holding the obtainable ignore list and the debug flag, and CLIENT_CONFIG, of type
 * CLIENT, holding tooltip, loading-screen and window-title settings. QuasaRio calls CONFIG.init()
 * and QuasaRioClient calls CLIENT_CONFIG.init(), so only the client side initialises the second
 * group.
 */
package com.quasario;

import com.quasario.config.Config;
import com.quasario.config.ConfigValue;

import java.util.List;

public class ModConfig {
	//obtainables
	public static final ConfigValue.ListValue<String> OBTAINABLES_TO_IGNORE =
			new ConfigValue.ListValue<>("obtainables_to_ignore", String.class, List.of(), "List of obtainables to stop being registered.");

	//debug
	public static final ConfigValue.BooleanValue DEBUG =
			new ConfigValue.BooleanValue("debug", false, "Log debug information.");

	/**
	 * Static fields initialise top to bottom, so every value passed to a Category must be declared
	 * above the Config that uses it; a value declared below would still be null here.
	 */
	public static final Config CONFIG = new Config(QuasaRio.MOD_ID, Config.Type.MAIN)
			.add(new Config.Category("general",
					OBTAINABLES_TO_IGNORE,
					DEBUG
			));



	//tooltips
	public static final ConfigValue.BooleanValue TAGS_TOOLTIPS =
			new ConfigValue.BooleanValue("tags_tooltips", true, "Show item and block tags inside the tooltips when advanced tooltips are enabled.");

	//loading screen
	public static final ConfigValue.BooleanValue OVERRIDE_LOADING_SCREEN =
			new ConfigValue.BooleanValue("override_loading_screen", false, "Override loading screen");
	/**
	 * This value and BAR_COLOR use the two-argument constructor, so unlike the other values they
	 * are built without a description string.
	 */
	public static final ConfigValue.StringValue BG_COLOR =
			new ConfigValue.StringValue("background_color", "#00FF00");
	public static final ConfigValue.StringValue BAR_COLOR =
			new ConfigValue.StringValue("bar_color", "#FFFFFF");

	//window title
	public static final ConfigValue.BooleanValue OVERRIDE_WINDOW_TITLE =
			new ConfigValue.BooleanValue("override_window_title", false, "Override window title");
	/**
	 * Per its description, the title may contain the game_version and mods_loaded variables,
	 * written as %game_version% in the default.
	 */
	public static final ConfigValue.StringValue WINDOW_TITLE =
			new ConfigValue.StringValue("window_title", "Minecraft %game_version%", "Variables - game_version, mods_loaded");

	/**
	 * Each Category groups values under its own name, giving this client config three categories
	 * in the order listed.
	 */
	public static final Config CLIENT_CONFIG = new Config(QuasaRio.MOD_ID, Config.Type.CLIENT)
			.add(new Config.Category("general",
					TAGS_TOOLTIPS
				),

				 new Config.Category("loading_screen",
						 OVERRIDE_LOADING_SCREEN,
						 BG_COLOR,
						 BAR_COLOR
				 ),

				 new Config.Category("window_title",
				 		OVERRIDE_WINDOW_TITLE,
						WINDOW_TITLE
				 )
			);




	/**
	 * Only holds static fields, so instances are blocked.
	 */
	private ModConfig() {}
}
