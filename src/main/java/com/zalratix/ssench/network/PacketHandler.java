/*
 * Sets up one Forge SimpleChannel, registers seven message types on it with their decode, encode
 * and handle methods, and offers two send helpers. Registration runs in the static block, so
 * init() must be called before any message is sent or received. Both sides must agree on the
 * protocol version string and on the discriminator each message type gets.
 */
package com.zalratix.ssench.network;

import com.zalratix.ssench.network.craft.CraftMatrixChangedMessage;
import com.zalratix.ssench.network.craft.SetCraftResultMessage;
import com.zalratix.ssench.network.craft.TransferCraftResultMessage;
import com.zalratix.ssench.network.craft.TransferReplyMessage;
import com.zalratix.ssench.network.storage.InitializeStorageMessage;
import com.zalratix.ssench.network.storage.StorageContentsMessage;
import com.zalratix.ssench.network.teleport.TeleportMessage;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.NetworkDirection;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.fml.network.simple.SimpleChannel;

public final class PacketHandler {
	private static final ResourceLocation NAME = new ResourceLocation("ssench", "main_channel");
	/**
	 * Client and server each accept only this exact string, so changing the number makes a peer
	 * still on the old value refuse the channel.
	 */
	private static final String PROTOCOL_VERSION = Integer.toString(1);
	private static final SimpleChannel HANDLER = NetworkRegistry.ChannelBuilder.named(NAME)
			.clientAcceptedVersions(PROTOCOL_VERSION::equals)
			.serverAcceptedVersions(PROTOCOL_VERSION::equals)
			.networkProtocolVersion(() -> PROTOCOL_VERSION)
			.simpleChannel();

	static {
		// Discriminators come from registration order: the first type gets 0, the next 1, and so
		// on up to 6. Reordering or inserting a registration changes the ids on the wire, so both
		// sides must register in the same order.
		int index = 0;
		/* 0 */
		HANDLER.messageBuilder(CraftMatrixChangedMessage.class, index++)
				.consumer(CraftMatrixChangedMessage::handle)
				.decoder(CraftMatrixChangedMessage::decode)
				.encoder(CraftMatrixChangedMessage::encode)
				.add();
		/* 1 */
		HANDLER.messageBuilder(InitializeStorageMessage.class, index++)
				.consumer(InitializeStorageMessage::handle)
				.decoder(InitializeStorageMessage::decode)
				.encoder(InitializeStorageMessage::encode)
				.add();
		/* 2 */
		HANDLER.messageBuilder(StorageContentsMessage.class, index++)
				.consumer(StorageContentsMessage::handle)
				.decoder(StorageContentsMessage::decode)
				.encoder(StorageContentsMessage::encode)
				.add();
		/* 3 */
		HANDLER.messageBuilder(SetCraftResultMessage.class, index++)
				.consumer(SetCraftResultMessage::handle)
				.decoder(SetCraftResultMessage::decode)
				.encoder(SetCraftResultMessage::encode)
				.add();
		/* 4 */
		HANDLER.messageBuilder(TeleportMessage.class, index++)
				.consumer(TeleportMessage::handle)
				.decoder(TeleportMessage::decode)
				.encoder(TeleportMessage::encode)
				.add();
		/* 5 */
		HANDLER.messageBuilder(TransferCraftResultMessage.class, index++)
				.consumer(TransferCraftResultMessage::handle)
				.decoder(TransferCraftResultMessage::decode)
				.encoder(TransferCraftResultMessage::encode)
				.add();
		/* 6 */
		HANDLER.messageBuilder(TransferReplyMessage.class, index++)
				.consumer(TransferReplyMessage::handle)
				.decoder(TransferReplyMessage::decode)
				.encoder(TransferReplyMessage::encode)
				.add();
	}

	// Forces class loading so the static registration above runs.
	public static void init() {}

	/**
	 * Sends server to client; the target connection is taken from the player's field_71135_a.
	 */
	public static <T> void sendTo(ServerPlayerEntity player, T message) {
		HANDLER.sendTo(message, player.field_71135_a.func_147298_b(), NetworkDirection.PLAY_TO_CLIENT);
	}
	/**
	 * Sends from the client to the server it is connected to.
	 */
	public static <T> void sendToServer(T message) {
		PacketHandler.HANDLER.sendToServer(message);
	}
}
