/*
 * Builds the server config once at class load: configure runs the ServerConfig constructor on a
 * fresh builder and returns the value holder with the finished spec.
 */
package com.zalratix.ssench.config;

import net.minecraftforge.common.ForgeConfigSpec;

import org.apache.commons.lang3.tuple.Pair;

public final class ConfigHolder {

	public static final ForgeConfigSpec SERVER_SPEC;
	static final ServerConfig SERVER;

	static {
		final Pair<ServerConfig, ForgeConfigSpec> server = new ForgeConfigSpec.Builder().configure(ServerConfig::new);
		SERVER = server.getLeft();
		SERVER_SPEC = server.getRight();
	}

}
