// Stand-in for the host class Minecraft: the client, its thread, its player and screen, and what the player does.
package net.minecraft.client;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.ClickType;
import net.minecraft.item.ItemStack;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.ServerPlayNetHandler;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.Hand;
import net.minecraft.util.concurrent.ThreadTaskExecutor;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.config.ModConfig;

public class Minecraft extends ThreadTaskExecutor {
	private static Minecraft instance;

	public final World world = new World(true);
	/**
	 * What the screens drew, a line each, in order.
	 */
	public final List<String> drawn = new CopyOnWriteArrayList<>();
	public final FontRenderer fontRenderer = new FontRenderer(this);
	private final TextureManager textureManager = new TextureManager(this);
	public PlayerEntity player;
	public NetworkManager connection;
	public Screen currentScreen;
	public RayTraceResult field_71476_x;

	private Minecraft() {
		super("Client thread", new ThreadGroup("CLIENT"));
	}

	public static synchronized Minecraft func_71410_x() {
		if (instance == null) {
			instance = new Minecraft();
		}
		return instance;
	}

	public TextureManager func_110434_K() {
		return textureManager;
	}

	/**
	 * Joins the server with a new player. A server not started in this JVM is remote: its SERVER
	 * configs come over and load here, as Forge sends them.
	 */
	public void join(MinecraftServer server) {
		UUID uuid = UUID.randomUUID();
		ServerPlayerEntity serverPlayer = new ServerPlayerEntity(server.world, uuid);
		player = new PlayerEntity(world, uuid);
		connection = new NetworkManager(serverPlayer, this);
		serverPlayer.field_71135_a = new ServerPlayNetHandler(connection);
		server.players.add(serverPlayer);
		if (!server.isStarted()) {
			func_213165_a(() -> ModConfig.loadAll(ModConfig.Type.SERVER, server.worldDir.resolve("serverconfig"))).join();
		}
	}

	/**
	 * Puts the stack into the inventory slot on the server and a copy on the client, as the
	 * game's slot sync does.
	 */
	public void give(int index, ItemStack stack) {
		connection.player.field_71071_by.func_70299_a(index, stack);
		player.field_71071_by.func_70299_a(index, stack.func_77946_l());
	}

	public void rightClick(Hand hand) {
		// Only the Forge event is posted on each side; unlike the game, the held item's own use
		// never runs after it.
		onBothSides(player -> MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player, hand)));
	}

	public void clickSlot(int slotId, int button, ClickType type) {
		onBothSides(player -> {
			if (player.openContainer != null) {
				player.openContainer.func_184996_a(slotId, button, type, player);
			}
		});
	}

	public void closeScreen() {
		currentScreen = null;
		onBothSides(player -> {
			if (player.openContainer != null) {
				player.openContainer.func_75134_a(player);
			}
			player.openContainer = null;
		});
	}

	// The client acts first on its thread, then the server on its own, as the packet arrives there.
	private void onBothSides(Consumer<PlayerEntity> action) {
		func_213165_a(() -> action.accept(player)).join();
		ServerPlayerEntity serverPlayer = connection.player;
		serverPlayer.server.func_213165_a(() -> action.accept(serverPlayer)).join();
		waitIdle();
	}
}
