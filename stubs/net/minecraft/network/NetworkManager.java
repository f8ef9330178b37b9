// Stand-in for the host class NetworkManager: one connection between a client and its server-side player.
package net.minecraft.network;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.ServerPlayerEntity;

public class NetworkManager {
	public final ServerPlayerEntity player;
	public final Minecraft client;

	public NetworkManager(ServerPlayerEntity player, Minecraft client) {
		this.player = player;
		this.client = client;
	}
}
