/*
 * Declares three boolean server options, each defaulting to true, grouped in one General section
 * of the config.
 */
package com.zalratix.ssench.config;

import net.minecraftforge.common.ForgeConfigSpec;

final class ServerConfig {

	/**
	 * Read through get() by ConfigHelper.bakeServer each time the config loads.
	 */
	final ForgeConfigSpec.BooleanValue enableCraftable;
	final ForgeConfigSpec.BooleanValue enableStorage;
	final ForgeConfigSpec.BooleanValue enableTeleport;

	ServerConfig(ForgeConfigSpec.Builder builder) {
		// Every define up to pop lands under General, giving paths such as General.enableStorage
		// that ConfigHelper.save writes.
		builder.push("General");
		enableCraftable = builder
				.comment("enable craftable enchantment")
				.translation("text.ssench.enable_craftable")
				.define("enableCraftable", () -> true);
		enableStorage = builder
				.comment("enable storage enchantment")
				.translation("text.ssench.enable_storage")
				.define("enableStorage", () -> true);
		enableTeleport = builder
				.comment("enable teleport enchantment")
				.translation("text.ssench.enable_teleport")
				.define("enableTeleport", () -> true);
		builder.pop();
	}

}
