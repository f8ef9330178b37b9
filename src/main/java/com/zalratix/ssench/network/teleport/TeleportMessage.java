package com.zalratix.ssench.network.teleport;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.fml.network.NetworkEvent;

/**
 * Client-to-server request to move the player to the point under the client's crosshair.
 */
public final class TeleportMessage {
	public static TeleportMessage decode(PacketBuffer buf) {
		// Read order must match encode: x, y, z, then UUID.
		Vec3d target = new Vec3d(buf.readDouble(), buf.readDouble(), buf.readDouble());
		UUID uuid = buf.func_179253_g();
		return new TeleportMessage(target, uuid);
	}
	/**
	 * Field order here fixes decode's read order: three doubles, 24 bytes, then the UUID.
	 */
	public static void encode(TeleportMessage message, PacketBuffer buf) {
		buf.writeDouble(message.target.field_72450_a);
		buf.writeDouble(message.target.field_72448_b);
		buf.writeDouble(message.target.field_72449_c);
		buf.func_179252_a(message.uuid);
	}
	/**
	 * The packet is marked handled even when nothing moves, as when the sender is null or the UUID
	 * names someone else.
	 */
	public static void handle(TeleportMessage message, Supplier<NetworkEvent.Context> context) {
		NetworkEvent.Context ctx = context.get();
		ServerPlayerEntity sender = ctx.getSender();
		// The work runs on the server's main thread, not on the network thread the message came on.
		ctx.enqueueWork(() -> {
			// Only the sender itself is moved, and only when the message names it.
			if(sender != null && sender.func_110124_au().equals(message.uuid)) {
				sender.func_70634_a(message.target.field_72450_a, message.target.field_72448_b, message.target.field_72449_c);
			}
		});
		ctx.setPacketHandled(true);
	}

	private final Vec3d target;
	private final UUID uuid;

	/**
	 * Taking the UUID from the player means a client built message names that client's own player.
	 */
	public TeleportMessage(Vec3d target, PlayerEntity player) {
		this(target, player.func_110124_au());
	}

	private TeleportMessage(Vec3d target, UUID uuid) {
		this.target = target;
		this.uuid = uuid;
	}
}
