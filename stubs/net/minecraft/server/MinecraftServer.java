// Stand-in for the host class MinecraftServer: a world folder, its players and recipes, and the server thread.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.crafting.RecipeManager;
import net.minecraft.item.crafting.ShapedRecipe;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.concurrent.ThreadTaskExecutor;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.thread.SidedThreadGroups;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.server.FMLServerStartingEvent;
import net.minecraftforge.fml.event.server.FMLServerStoppedEvent;

public class MinecraftServer extends ThreadTaskExecutor {
	public final Path worldDir;
	public final ServerWorld world = new ServerWorld(this);
	public final List<ServerPlayerEntity> players = new CopyOnWriteArrayList<>();
	private final RecipeManager recipes = new RecipeManager();
	private volatile boolean started;

	public MinecraftServer(Path worldDir) {
		super("Server thread", SidedThreadGroups.SERVER);
		this.worldDir = worldDir;
		recipes.addRecipe(new ResourceLocation("stick"), new ShapedRecipe(1, 2, new Item[] {Items.OAK_PLANKS, Items.OAK_PLANKS}, new ItemStack(Items.STICK, 4)));
	}

	/**
	 * Starts the server in this JVM: its SERVER configs load from the world's serverconfig/
	 * folder, then FMLServerStartingEvent is posted. A server never started here is a remote one.
	 */
	public void start() {
		started = true;
		func_213165_a(() -> {
			ModConfig.loadAll(ModConfig.Type.SERVER, worldDir.resolve("serverconfig"));
			MinecraftForge.EVENT_BUS.post(new FMLServerStartingEvent(this));
		}).join();
	}

	/**
	 * Stops the server, as when the player quits a single-player world: FMLServerStoppedEvent is
	 * posted on its thread.
	 */
	public void stop() {
		func_213165_a(() -> MinecraftForge.EVENT_BUS.post(new FMLServerStoppedEvent())).join();
	}

	public boolean isStarted() {
		return started;
	}

	public RecipeManager func_199529_aN() {
		return recipes;
	}
}
