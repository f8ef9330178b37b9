// Stand-in for the host class ServerPlayNetHandler: a server-side player's end of its connection.
package net.minecraft.network.play;

import net.minecraft.network.NetworkManager;

public class ServerPlayNetHandler {
	private final NetworkManager manager;

	public ServerPlayNetHandler(NetworkManager manager) {
		this.manager = manager;
	}

	public NetworkManager func_147298_b() {
		return manager;
	}
}
