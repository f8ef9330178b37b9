// The host's part of a single-player game, run in the stand-in of Minecraft and Forge (stubs/):
// load the mod, start a server in a world folder (the first argument, else a fresh one), join a
// player, then use each enchantment as a player would.

import com.zalratix.ssench.config.Config;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collection;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScreenManager;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Example {
	public static void main(String[] args) throws Exception {
		Path world = args.length > 0 ? Paths.get(args[0]) : Files.createTempDirectory("ssench-world");
		ModLoader.load();
		MinecraftServer server = new MinecraftServer(world);
		server.start();
		Minecraft minecraft = Minecraft.func_71410_x();
		minecraft.join(server);
		System.out.println("enchantments: " + names(ForgeRegistries.ENCHANTMENTS.getValues()));
		System.out.println("container types: " + names(ForgeRegistries.CONTAINERS.getValues()));
		System.out.println("screens bound: " + ScreenManager.FACTORIES.size());
		System.out.println("config " + world.resolve("serverconfig/ssench-server.toml") + ": enableCraftable=" + Config.enableCraftable
				+ " enableStorage=" + Config.enableStorage + " enableTeleport=" + Config.enableTeleport);
	}

	private static String names(Collection<? extends ForgeRegistryEntry<?>> entries) {
		return entries.stream().map(entry -> entry.getRegistryName().toString()).sorted().collect(Collectors.joining(", "));
	}
}
