// Stand-in for the host class NetworkEvent: the context a received message is handled in.
package net.minecraftforge.fml.network;

import java.util.concurrent.CompletableFuture;

import net.minecraft.entity.player.ServerPlayerEntity;

public class NetworkEvent {
	public static class Context {
		private final ServerPlayerEntity sender;
		private boolean packetHandled;

		public Context(ServerPlayerEntity sender) {
			this.sender = sender;
		}

		/**
		 * The server-side player of the connection the message came over; null on the client.
		 */
		public ServerPlayerEntity getSender() {
			return sender;
		}

		/**
		 * Runs the work on the receiving side's main thread; the stand-in already handles each
		 * message there, so it runs at once.
		 */
		public CompletableFuture<Void> enqueueWork(Runnable work) {
			work.run();
			return CompletableFuture.completedFuture(null);
		}

		public void setPacketHandled(boolean packetHandled) {
			this.packetHandled = packetHandled;
		}
	}
}
