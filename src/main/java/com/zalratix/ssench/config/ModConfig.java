/*
 * Holds three feature toggles that Forge binds to the static fields of this class, and reloads
 * them from the stored config whenever the config screen reports a change for "ssench".
 */
package com.zalratix.ssench.config;

import net.minecraftforge.common.config.Config;
import net.minecraftforge.common.config.ConfigManager;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Config(modid = "ssench", type = Config.Type.INSTANCE)
public final class ModConfig {
	
	@Config.LangKey("text.ssench.enable_craftable")
	public static boolean enableCraftable = true;
	@Config.LangKey("text.ssench.enable_storage")
	public static boolean enableStorage = true;
	@Config.LangKey("text.ssench.enable_teleport")
	public static boolean enableTeleport = true;
	
	/**
	 * Forge registers this nested class on its event bus, so the static handler below needs no
	 * manual registration.
	 */
	@Mod.EventBusSubscriber
	static class ConfigSubscriber {
		@SubscribeEvent
		public static void onConfigChanged(ConfigChangedEvent.OnConfigChangedEvent event) {
			// Config change events fire for every mod, so only events for this mod's ID trigger a
			// reload.
			if (event.getModID().equals("ssench"))
				ConfigManager.load("ssench", Config.Type.INSTANCE);
		}
	}
	
}
