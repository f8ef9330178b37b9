// Stand-in for the host class SimpleChannel: encodes a message, decodes it by index and handles it on the receiving side's thread.
package net.minecraftforge.fml.network.simple;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.concurrent.ThreadTaskExecutor;
import net.minecraftforge.fml.network.NetworkDirection;
import net.minecraftforge.fml.network.NetworkEvent;

public class SimpleChannel {
	private final Map<Integer, MessageBuilder<?>> messages = new ConcurrentSkipListMap<>();
	/**
	 * Every message sent, in order, where a run can read what went over the wire.
	 */
	public final List<Object> sent = new CopyOnWriteArrayList<>();

	public <M> MessageBuilder<M> messageBuilder(Class<M> type, int index) {
		return new MessageBuilder<>(type, index);
	}

	public List<Class<?>> messageTypes() {
		return messages.values().stream().map(builder -> builder.type).collect(Collectors.toList());
	}

	/**
	 * From the client over its connection; the server handles it with that connection's player.
	 */
	public <M> void sendToServer(M message) {
		NetworkManager connection = Minecraft.func_71410_x().connection;
		deliver(message, connection.player.server, connection.player);
	}

	public <M> void sendTo(M message, NetworkManager manager, NetworkDirection direction) {
		// The direction argument is ignored, so this always hands the message to the manager's
		// client, with no sender.
		deliver(message, manager.client, null);
	}

	private void deliver(Object message, ThreadTaskExecutor receiver, ServerPlayerEntity sender) {
		sent.add(message);
		MessageBuilder<?> builder = messages.values().stream().filter(b -> b.type == message.getClass()).findFirst().get();
		PacketBuffer buf = new PacketBuffer();
		buf.writeInt(builder.index);
		builder.encode(message, buf);
		// Decoding and the consumer both run inside the task given to the receiver's executor, so
		// handlers already run on its main thread; Forge calls the consumer on the network thread,
		// which is why handlers there call enqueueWork.
		receiver.func_213165_a(() -> messages.get(buf.readInt()).receive(buf, sender));
	}

	public final class MessageBuilder<M> {
		private final Class<M> type;
		private final int index;
		private BiConsumer<M, PacketBuffer> encoder;
		private Function<PacketBuffer, M> decoder;
		private BiConsumer<M, Supplier<NetworkEvent.Context>> consumer;

		private MessageBuilder(Class<M> type, int index) {
			this.type = type;
			this.index = index;
		}

		public MessageBuilder<M> encoder(BiConsumer<M, PacketBuffer> encoder) {
			this.encoder = encoder;
			return this;
		}

		public MessageBuilder<M> decoder(Function<PacketBuffer, M> decoder) {
			this.decoder = decoder;
			return this;
		}

		public MessageBuilder<M> consumer(BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {
			this.consumer = consumer;
			return this;
		}

		public void add() {
			messages.put(index, this);
		}

		private void encode(Object message, PacketBuffer buf) {
			encoder.accept(type.cast(message), buf);
		}

		private void receive(PacketBuffer buf, ServerPlayerEntity sender) {
			NetworkEvent.Context context = new NetworkEvent.Context(sender);
			consumer.accept(decoder.apply(buf), () -> context);
		}
	}
}
