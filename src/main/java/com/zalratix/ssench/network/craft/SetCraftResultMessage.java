/*
 * Sent to a client to put one ItemStack into slot 0 of the client CraftableContainer keyed by the
 * carried UUID, but only while its window id still matches.
 */
package com.zalratix.ssench.network.craft;

import com.zalratix.ssench.inventory.container.CraftableContainer;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public final class SetCraftResultMessage {
	public static SetCraftResultMessage decode(PacketBuffer buf) {
		// Fields are read in the order encode writes them: stack, then UUID, then int; a change to
		// one side must be mirrored in the other.
		ItemStack itemstack = buf.func_150791_c();
		UUID uuid = buf.func_179253_g();
		int windowId = buf.readInt();
		return new SetCraftResultMessage(itemstack, uuid, windowId);
	}
	public static void encode(SetCraftResultMessage message, PacketBuffer buf) {
		buf.writeItemStack(message.itemstack, false);
		buf.func_179252_a(message.uuid);
		buf.writeInt(message.windowId);
	}
	public static void handle(SetCraftResultMessage message, Supplier<NetworkEvent.Context> context) {
		NetworkEvent.Context ctx = context.get();
		UUID uuid = message.uuid;
		// The work runs on the client's main thread, not on the network thread the message came on.
		ctx.enqueueWork(() -> {
			// The key is the UUID carried in the message, because on the client there is no
			// sending player to read it from. A missing entry, a null container or a different
			// window id makes the message a no-op.
			if(CraftableContainer.CLIENT_INSTANCES.containsKey(uuid)) {
				CraftableContainer container = CraftableContainer.CLIENT_INSTANCES.get(uuid).get();
				if(container != null && container.field_75152_c == message.windowId) {
					container.func_75139_a(0).func_75215_d(message.itemstack);
				}
			}
		});
		ctx.setPacketHandled(true);
	}

	private final ItemStack itemstack;
	private final UUID uuid;
	private final int windowId;

	public SetCraftResultMessage(ItemStack itemstack, UUID uuid, int windowId) {
		this.itemstack = itemstack;
		this.uuid = uuid;
		this.windowId = windowId;
	}
}
