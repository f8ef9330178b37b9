// Stand-in for the host class NetworkRegistry: builds the mods' channels and keeps them by name.
package net.minecraftforge.fml.network;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.simple.SimpleChannel;

public class NetworkRegistry {
	public static final Map<ResourceLocation, SimpleChannel> CHANNELS = new ConcurrentHashMap<>();

	public static class ChannelBuilder {
		private final ResourceLocation name;

		private ChannelBuilder(ResourceLocation name) {
			this.name = name;
		}

		public static ChannelBuilder named(ResourceLocation name) {
			return new ChannelBuilder(name);
		}

		// Both ends of a run are this build, so the version checks always agree.
		public ChannelBuilder clientAcceptedVersions(Predicate<String> accepted) {
			return this;
		}

		public ChannelBuilder serverAcceptedVersions(Predicate<String> accepted) {
			return this;
		}

		public ChannelBuilder networkProtocolVersion(Supplier<String> version) {
			return this;
		}

		public SimpleChannel simpleChannel() {
			SimpleChannel channel = new SimpleChannel();
			// A repeated name silently replaces the channel here, while Forge throws on a
			// duplicate.
			CHANNELS.put(name, channel);
			return channel;
		}
	}
}
