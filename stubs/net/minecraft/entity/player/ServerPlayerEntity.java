// Stand-in for the host class ServerPlayerEntity: the server's side of a joined player.
package net.minecraft.entity.player;

import java.util.UUID;

import net.minecraft.network.play.ServerPlayNetHandler;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.server.ServerWorld;

public class ServerPlayerEntity extends PlayerEntity {
	public final MinecraftServer server;
	public ServerPlayNetHandler field_71135_a;
	private int windowId;

	public ServerPlayerEntity(ServerWorld world, UUID uuid) {
		super(world, uuid);
		this.server = world.server;
	}

	public int nextWindowId() {
		windowId = windowId % 100 + 1;
		return windowId;
	}
}
