/*
 * Lets a client ask the server for the full contents of its open StorageContainer. On the server,
 * StorageContainer.ifMatches checks the sender's UUID and this window id, then the private handle
 * serializes slots 0 to 53 into NBT and replies to the same player with a StorageContentsMessage.
 */
package com.zalratix.ssench.network.storage;

import com.zalratix.ssench.inventory.container.StorageContainer;
import com.zalratix.ssench.network.PacketHandler;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public final class InitializeStorageMessage {
	public static InitializeStorageMessage decode(PacketBuffer buf) {
		return new InitializeStorageMessage(buf.readInt());
	}
	public static void encode(InitializeStorageMessage message, PacketBuffer buf) {
		buf.writeInt(message.windowId);
	}
	public static void handle(InitializeStorageMessage message, Supplier<NetworkEvent.Context> context) {
		NetworkEvent.Context ctx = context.get();
		ServerPlayerEntity sender = ctx.getSender();
		UUID uuid = sender.func_110124_au();
		// The slots are read on the server's main thread, not on the network thread.
		ctx.enqueueWork(() -> StorageContainer.ifMatches(uuid, message.windowId, container -> message.handle(sender, container)));
		ctx.setPacketHandled(true);
	}

	private final int windowId;

	public InitializeStorageMessage(int windowId) {
		this.windowId = windowId;
	}
	/**
	 * Builds the reply payload: one compound whose "items" list gets one entry per slot, in slot
	 * index order.
	 */
	private void handle(ServerPlayerEntity sender, StorageContainer container) {
		CompoundNBT contents = new CompoundNBT();
		ListNBT itemstacks = new ListNBT();
		contents.func_218657_a("items", itemstacks);
		// Reads 54 slots, indexes 0 to 53; each entry is the stack's serializeNBT output plus an
		// int under "RealCount" set from func_190916_E.
		for(int i = 0; i < 54; i++) {
			ItemStack itemstack = container.func_75139_a(i).func_75211_c();
			CompoundNBT nbt = itemstack.serializeNBT();
			nbt.func_74768_a("RealCount", itemstack.func_190916_E());
			itemstacks.add(nbt);
		}

		// The reply carries the sender's own UUID and this window id, the same pair the receiving
		// side passes to StorageContainer.ifMatches.
		PacketHandler.sendTo(sender, new StorageContentsMessage(contents, sender.func_110124_au(), this.windowId));
	}
}
