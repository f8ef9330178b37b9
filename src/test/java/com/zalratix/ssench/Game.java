package com.zalratix.ssench;

import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.fml.network.simple.SimpleChannel;

/**
 * The host's part of a run, through the stand-in: load the mod, start or reach a server, join.
 */
final class Game {

	/**
	 * Loads the mod and joins a server in the world folder; a server started here is single
	 * player (or a dedicated server), one not started here is remote.
	 */
	static Minecraft join(Path world, boolean startServer) {
		// Called again by each test class; every call loads the mod and makes a new server.
		ModLoader.load();
		MinecraftServer server = new MinecraftServer(world);
		if (startServer) {
			server.start();
		}
		Minecraft minecraft = Minecraft.func_71410_x();
		minecraft.join(server);
		return minecraft;
	}

	static ItemStack enchanted(Item item, Enchantment enchantment, int level) {
		ItemStack stack = new ItemStack(item);
		stack.func_77966_a(enchantment, level);
		return stack;
	}

	/**
	 * The mod's channel, ssench:main_channel; its sent list records every message through it.
	 */
	static SimpleChannel channel() {
		return NetworkRegistry.CHANNELS.get(new ResourceLocation("ssench", "main_channel"));
	}

}
