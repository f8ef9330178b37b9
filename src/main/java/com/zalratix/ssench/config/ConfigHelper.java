/*
 * Copies server config values into Config's static flags whenever the config loads, and writes
 * those flags back into the stored config file on save, both under one lock so neither sees the
 * other half done.
 */
package com.zalratix.ssench.config;

import com.electronwill.nightconfig.core.CommentedConfig;

import net.minecraftforge.fml.config.ModConfig;

public final class ConfigHelper {

	private static Object lock = new Object();

	private static ModConfig serverConfig;

	public static void bakeServer(ModConfig config) {
		synchronized (lock) {
			serverConfig = config;
			Config.enableCraftable = ConfigHolder.SERVER.enableCraftable.get();
			Config.enableStorage = ConfigHolder.SERVER.enableStorage.get();
			Config.enableTeleport = ConfigHolder.SERVER.enableTeleport.get();
		}
	}

	/**
	 * Needs bakeServer to have run first; before any load serverConfig is null and this throws
	 * NullPointerException.
	 */
	public static void save() {
		synchronized (lock) {
			CommentedConfig cc = serverConfig.getConfigData();
			// Keys are the section name from ServerConfig's push plus the option name.
			cc.set("General.enableCraftable", Config.enableCraftable);
			cc.set("General.enableStorage", Config.enableStorage);
			cc.set("General.enableTeleport", Config.enableTeleport);
			serverConfig.save();
		}
	}

}
