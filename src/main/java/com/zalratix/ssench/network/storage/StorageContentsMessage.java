package com.zalratix.ssench.network.storage;

import com.zalratix.ssench.inventory.container.StorageContainer;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

/**
 * Server-to-client storage snapshot as an NBT compound, applied to the matching client container.
 */
public final class StorageContentsMessage {
	public static StorageContentsMessage decode(PacketBuffer buf) {
	    // Read order must match encode: compound, UUID, window id.
	    CompoundNBT contents = buf.func_150793_b();
	    UUID uuid = buf.func_179253_g();
		int windowId = buf.readInt();
		return new StorageContentsMessage(contents, uuid, windowId);
	}
	public static void encode(StorageContentsMessage message, PacketBuffer buf) {
		buf.func_150786_a(message.contents);
		buf.func_179252_a(message.uuid);
		buf.writeInt(message.windowId);
	}
	public static void handle(StorageContentsMessage message, Supplier<NetworkEvent.Context> context) {
		NetworkEvent.Context ctx = context.get();
		// Does nothing if no client container matches both the UUID and the window id, for example
		// after the window was closed.
		// The contents are written on the client's main thread, not on the network thread.
		ctx.enqueueWork(() -> StorageContainer.ifMatches(message.uuid, message.windowId, container -> container.putContents(message.contents)));
		ctx.setPacketHandled(true);
	}

	private final CompoundNBT contents;
	private final UUID uuid;
	private final int windowId;

	public StorageContentsMessage(CompoundNBT contents, UUID uuid, int windowId) {
		this.contents = contents;
		this.uuid = uuid;
		this.windowId = windowId;
	}
}
