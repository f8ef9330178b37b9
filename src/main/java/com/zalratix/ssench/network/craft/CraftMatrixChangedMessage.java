/*
 * Carries only a window id to the server, whose handler finds the sender's CraftableContainer in
 * SERVER_INSTANCES and calls changeCraftMatrix on it.
 */
package com.zalratix.ssench.network.craft;

import com.zalratix.ssench.inventory.container.CraftableContainer;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public final class CraftMatrixChangedMessage {
	public static CraftMatrixChangedMessage decode(PacketBuffer buf) {
		return new CraftMatrixChangedMessage(buf.readInt());
	}
	public static void encode(CraftMatrixChangedMessage message, PacketBuffer buf) {
		buf.writeInt(message.windowId);
	}
	public static void handle(CraftMatrixChangedMessage message, Supplier<NetworkEvent.Context> context) {
		NetworkEvent.Context ctx = context.get();
		// The lookup key is the sending player's own UUID; the message carries no UUID of its own.
		UUID uuid = ctx.getSender().func_110124_au();
		// The work runs on the server's main thread, not on the network thread the message came on.
		ctx.enqueueWork(() -> {
			// Nothing happens if no entry is stored under the UUID, if its get() returns null, or
			// if field_75152_c differs from the window id, for example a message for window 3
			// arriving after window 4 opened.
			if(CraftableContainer.SERVER_INSTANCES.containsKey(uuid)) {
				CraftableContainer container = CraftableContainer.SERVER_INSTANCES.get(uuid).get();
				if(container != null && container.field_75152_c == message.windowId) {
					container.changeCraftMatrix();
				}
			}
		});
		ctx.setPacketHandled(true);
	}

	private final int windowId;

	public CraftMatrixChangedMessage(int windowId) {
		this.windowId = windowId;
	}
}
