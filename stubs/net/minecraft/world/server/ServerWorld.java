// Stand-in for the host class ServerWorld: the server's world and the players in it.
package net.minecraft.world.server;

import java.util.UUID;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;

public class ServerWorld extends World {
	public final MinecraftServer server;

	public ServerWorld(MinecraftServer server) {
		super(false);
		this.server = server;
	}

	public PlayerEntity func_217371_b(UUID uuid) {
		return server.players.stream().filter(player -> player.func_110124_au().equals(uuid)).findFirst().orElse(null);
	}
}
