/*
 * Carries 46 ItemStacks, a UUID and a window id to a client, where each stack is written into the
 * slot with the same index of the matching client CraftableContainer.
 */
package com.zalratix.ssench.network.craft;

import com.zalratix.ssench.inventory.container.CraftableContainer;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.NonNullList;
import net.minecraftforge.fml.network.NetworkEvent;

public final class TransferReplyMessage {
	public static TransferReplyMessage decode(PacketBuffer buf) {
		// decode always reads exactly 46 stacks, while encode writes every stack in the list, so
		// the sender must pass exactly 46 for the UUID and window id after them to be read at the
		// right place.
		NonNullList<ItemStack> itemstacks = NonNullList.func_191197_a(46, ItemStack.field_190927_a);
		for(int i = 0; i < itemstacks.size(); i++) {
			itemstacks.set(i, buf.func_150791_c());
		}
		UUID uuid = buf.func_179253_g();
		int windowId = buf.readInt();
		return new TransferReplyMessage(itemstacks, uuid, windowId);
	}
	public static void encode(TransferReplyMessage message, PacketBuffer buf) {
		for(ItemStack itemstack : message.itemstacks) {
			buf.writeItemStack(itemstack, false);
		}
		buf.func_179252_a(message.uuid);
		buf.writeInt(message.windowId);
	}
	public static void handle(TransferReplyMessage message, Supplier<NetworkEvent.Context> context) {
		NetworkEvent.Context ctx = context.get();
		UUID uuid = message.uuid;
		// The work runs on the client's main thread, not on the network thread the message came on.
		ctx.enqueueWork(() -> {
			// The key is the UUID in the message; nothing is applied if the entry is missing, its
			// container is null, or field_75152_c differs from the window id.
			if(CraftableContainer.CLIENT_INSTANCES.containsKey(uuid)) {
				CraftableContainer container = CraftableContainer.CLIENT_INSTANCES.get(uuid).get();
				if(container != null && container.field_75152_c == message.windowId) {
					// Stack i goes to slot index i for i from 0 to 45, so the list order must
					// follow the container's slot order.
					for(int i = 0; i < message.itemstacks.size(); i++) {
						container.func_75139_a(i).func_75215_d(message.itemstacks.get(i));
					}
				}
			}
		});
		ctx.setPacketHandled(true);
	}

	private final NonNullList<ItemStack> itemstacks;
	private final UUID uuid;
	private final int windowId;

	public TransferReplyMessage(NonNullList<ItemStack> itemstacks, UUID uuid, int windowId) {
		this.itemstacks = itemstacks;
		this.uuid = uuid;
		this.windowId = windowId;
	}
}
