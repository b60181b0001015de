/*
 * Defines a Forge config spec holding one client-section boolean, default true, for showing item
 * and block tags in tooltips.
 */
package com.quasario;

import net.minecraftforge.common.ForgeConfigSpec;

public class Config {

	public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
	public static final ForgeConfigSpec.BooleanValue TOOLTIP_TAGS;

	static {
		BUILDER.push("client");
		TOOLTIP_TAGS = BUILDER.comment("Show Item/Block tags in tooltips.").define("tooltip_tags", true);
		BUILDER.pop();
	}
}
