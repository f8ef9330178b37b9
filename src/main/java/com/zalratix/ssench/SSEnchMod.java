/*
 * Mod entry point: the constructor stores the single instance and wires setup, registry and config
 * listeners on the mod event bus, then registers itself on the Forge bus for server start and
 * stop. Registry events add three enchantments and three container types, and the ObjectHolder
 * fields below are filled from those names. Client setup then binds the container types to their
 * screens, and common setup starts packet handling and registers the server config, whose load
 * events bake values through ConfigHelper. The server reference is held only between the starting
 * and stopped events and backs the recipe manager lookup.
 */
package com.zalratix.ssench;

import com.zalratix.ssench.client.gui.GuiCraftableContainer;
import com.zalratix.ssench.client.gui.GuiStorageContainer;
import com.zalratix.ssench.config.ConfigHelper;
import com.zalratix.ssench.config.ConfigHolder;
import com.zalratix.ssench.init.Enchantments;
import com.zalratix.ssench.inventory.container.CraftableContainer;
import com.zalratix.ssench.inventory.container.StorageContainer;
import com.zalratix.ssench.network.PacketHandler;

import net.minecraft.client.gui.ScreenManager;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.item.crafting.RecipeManager;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.thread.SidedThreadGroups;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.server.FMLServerStartingEvent;
import net.minecraftforge.fml.event.server.FMLServerStoppedEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ObjectHolder;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(SSEnchMod.MODID)
public final class SSEnchMod {

	public static final Logger LOGGER = LogManager.getLogger("ssench");
	public static final String MODID = "ssench";

	/**
	 * Set in the constructor, so it is null only before Forge constructs the mod.
	 */
	public static SSEnchMod INSTANCE;

	/**
	 * Filled by name after registerContainerTypes registers "craftable", so it stays null until
	 * then.
	 */
	@ObjectHolder("ssench:craftable")
	public static ContainerType<CraftableContainer> CRAFTABLE_CONTAINER_TYPE;

	@ObjectHolder("ssench:storage_m")
	public static ContainerType<StorageContainer> STORAGE_CONTAINER_TYPE_M;

	@ObjectHolder("ssench:storage_o")
	public static ContainerType<StorageContainer> STORAGE_CONTAINER_TYPE_O;

	/**
	 * Answers the physical side, so a client running an integrated server still returns CLIENT.
	 */
	public static Dist getDist() {
		return DistExecutor.runForDist(() -> () -> Dist.CLIENT, () -> () -> Dist.DEDICATED_SERVER);
	}

	/**
	 * Any thread outside the SERVER group, not only client threads, is reported as CLIENT.
	 */
	public static LogicalSide getSide() {
		ThreadGroup group = Thread.currentThread().getThreadGroup();
		return group == SidedThreadGroups.SERVER ? LogicalSide.SERVER : LogicalSide.CLIENT;
	}

	/**
	 * Formats before logging, e.g. info("%d slots", 27) logs "27 slots"; a bad format throws an
	 * IllegalFormatException here.
	 */
	public static void info(String format, Object... args) {
		LOGGER.info(String.format(format, args));
	}

	/**
	 * Runs from client setup, after the registry events have filled the container type fields;
	 * both storage types share one screen class.
	 */
	private static void registerClientFactories() {
		ScreenManager.func_216911_a(CRAFTABLE_CONTAINER_TYPE, GuiCraftableContainer::new);
		ScreenManager.func_216911_a(STORAGE_CONTAINER_TYPE_M, GuiStorageContainer::new);
		ScreenManager.func_216911_a(STORAGE_CONTAINER_TYPE_O, GuiStorageContainer::new);
	}

	private MinecraftServer server;

	/**
	 * Dereferences server, so it throws NullPointerException whenever isServerAbsent returns true.
	 */
	public RecipeManager getRecipeManager() {
		return server.func_199529_aN();
	}

	/**
	 * True on a client connected to a remote server, since the starting event fires only where a
	 * server runs here, and the stopped event forgets it again.
	 */
	public boolean isServerAbsent() {
		return server == null;
	}

	public SSEnchMod() {
		INSTANCE = this;
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		bus.addListener(this::clientSetup);
		bus.addListener(this::commonSetup);
		bus.addGenericListener(Enchantment.class, this::registerEnchantments);
		bus.addGenericListener(ContainerType.class, this::registerContainerTypes);
		bus.addListener(this::configLoad);
		// Picks up the @SubscribeEvent instance methods serverStarting and serverStopped.
		MinecraftForge.EVENT_BUS.register(this);
	}

	private void registerEnchantments(RegistryEvent.Register<Enchantment> event) {
		event.getRegistry().registerAll(Enchantments.CRAFTABLE, Enchantments.STORAGE, Enchantments.TELEPORT);
	}

	private void registerContainerTypes(RegistryEvent.Register<ContainerType<?>> event) {
		// Each registry name must match an ObjectHolder string above, or that field is never
		// filled.
		event.getRegistry().registerAll(
				new ContainerType<>(CraftableContainer::create).setRegistryName(MODID, "craftable"),
				new ContainerType<>(StorageContainer::createMainHand).setRegistryName(MODID, "storage_m"),
				new ContainerType<>(StorageContainer::createOffHand).setRegistryName(MODID, "storage_o"));
	}

	/**
	 * Bakes the server config each time Forge loads or reloads it.
	 */
	private void configLoad(ModConfig.ModConfigEvent event) {
		// Compared by identity, so load events for any other spec are ignored.
		if (event.getConfig().getSpec() == ConfigHolder.SERVER_SPEC) {
			ConfigHelper.bakeServer(event.getConfig());
		}
	}

	private void clientSetup(FMLClientSetupEvent event) {
		registerClientFactories();
	}

	private void commonSetup(FMLCommonSetupEvent event) {
		PacketHandler.init();
		// As a SERVER type config it is loaded with a server, and that load reaches configLoad.
		ModLoadingContext.get().registerConfig(ModConfig.Type.SERVER, ConfigHolder.SERVER_SPEC);
	}

	@SubscribeEvent
	public void serverStarting(FMLServerStartingEvent event) {
		server = event.getServer();
	}

	@SubscribeEvent
	public void serverStopped(FMLServerStoppedEvent event) {
		server = null;
	}

}
