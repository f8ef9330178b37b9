/*
 * Asks the server to run func_82846_b on index 0 of the sender's CraftableContainer, then answers
 * with a TransferReplyMessage carrying the container's func_75138_a list, so the client rewrites
 * its slots from the server's state.
 */
package com.zalratix.ssench.network.craft;

import com.zalratix.ssench.inventory.container.CraftableContainer;
import com.zalratix.ssench.network.PacketHandler;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public final class TransferCraftResultMessage {
	public static TransferCraftResultMessage decode(PacketBuffer buf) {
		return new TransferCraftResultMessage(buf.readInt());
	}
	public static void encode(TransferCraftResultMessage message, PacketBuffer buf) {
		buf.writeInt(message.windowId);
	}
	public static void handle(TransferCraftResultMessage message, Supplier<NetworkEvent.Context> context) {
		NetworkEvent.Context ctx = context.get();
		// The player is kept for the lambda because both the func_82846_b call and the reply need
		// it.
		ServerPlayerEntity mp = ctx.getSender();
		UUID uuid = mp.func_110124_au();
		// The work runs on the server's main thread, not on the network thread the message came on.
		ctx.enqueueWork(() -> {
			if(CraftableContainer.SERVER_INSTANCES.containsKey(uuid)) {
				CraftableContainer container = CraftableContainer.SERVER_INSTANCES.get(uuid).get();
				if(container != null && container.field_75152_c == message.windowId) {
					container.func_82846_b(mp, 0);
					// The reply reuses this request's window id, so the client applies it only if
					// the same window is still open.
					PacketHandler.sendTo(mp, new TransferReplyMessage(container.func_75138_a(), uuid, message.windowId));
				}
			}
		});
		ctx.setPacketHandled(true);
	}

	private final int windowId;

	public TransferCraftResultMessage(int windowId) {
		this.windowId = windowId;
	}
}
