package com.zalratix.ssench.config;

/**
 * Static flags holding the baked server config values that ConfigHelper writes.
 */
public final class Config {

	public static boolean enableCraftable;

	public static boolean enableStorage;

	public static boolean enableTeleport;

}
