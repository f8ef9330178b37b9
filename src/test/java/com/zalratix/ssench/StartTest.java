/*
 * Starts single player in a fresh world once and checks what the mod set up. This covers the three
 * enchantments and three container types by registry name, a screen factory for each container
 * type, the seven message classes in their registered order, and a config file in the world with
 * every flag on. It also saves a changed flag back to that file, stops the shared server, and
 * checks each enchantment's item and pairing rules.
 */
package com.zalratix.ssench;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalratix.ssench.config.Config;
import com.zalratix.ssench.config.ConfigHelper;
import com.zalratix.ssench.enchantment.CraftableEnchantment;
import com.zalratix.ssench.enchantment.StorageEnchantment;
import com.zalratix.ssench.enchantment.TeleportEnchantment;
import com.zalratix.ssench.init.Enchantments;
import com.zalratix.ssench.network.craft.CraftMatrixChangedMessage;
import com.zalratix.ssench.network.craft.SetCraftResultMessage;
import com.zalratix.ssench.network.craft.TransferCraftResultMessage;
import com.zalratix.ssench.network.craft.TransferReplyMessage;
import com.zalratix.ssench.network.storage.InitializeStorageMessage;
import com.zalratix.ssench.network.storage.StorageContentsMessage;
import com.zalratix.ssench.network.teleport.TeleportMessage;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScreenManager;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Single player in a fresh world: what the mod registers and reads when it starts.
 */
class StartTest {

	@TempDir
	static Path world;

	@BeforeAll
	static void start() {
		// The returned client is not kept; quittingTheWorldLeavesNoServerBehind reaches it through
		// Minecraft.func_71410_x instead.
		Game.join(world, true);
	}

	@Test
	void startRegistersEverythingAndBakesTheConfig() {
		// assertSame requires the registry to hold the INSTANCE objects themselves.
		assertSame(CraftableEnchantment.INSTANCE, ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("ssench:craftable")));
		assertSame(StorageEnchantment.INSTANCE, ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("ssench:storage")));
		assertSame(TeleportEnchantment.INSTANCE, ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("ssench:teleport")));
		assertNotNull(SSEnchMod.CRAFTABLE_CONTAINER_TYPE);
		assertSame(SSEnchMod.CRAFTABLE_CONTAINER_TYPE, ForgeRegistries.CONTAINERS.getValue(new ResourceLocation("ssench:craftable")));
		assertSame(SSEnchMod.STORAGE_CONTAINER_TYPE_M, ForgeRegistries.CONTAINERS.getValue(new ResourceLocation("ssench:storage_m")));
		assertSame(SSEnchMod.STORAGE_CONTAINER_TYPE_O, ForgeRegistries.CONTAINERS.getValue(new ResourceLocation("ssench:storage_o")));
		// containsAll lets other screen factories exist without failing the check.
		assertTrue(ScreenManager.FACTORIES.keySet().containsAll(Arrays.asList(
				SSEnchMod.CRAFTABLE_CONTAINER_TYPE, SSEnchMod.STORAGE_CONTAINER_TYPE_M, SSEnchMod.STORAGE_CONTAINER_TYPE_O)));
		// assertEquals on lists compares order as well, so registering the messages in a different
		// order fails here.
		assertEquals(Arrays.asList(CraftMatrixChangedMessage.class, InitializeStorageMessage.class, StorageContentsMessage.class,
				SetCraftResultMessage.class, TeleportMessage.class, TransferCraftResultMessage.class, TransferReplyMessage.class),
				Game.channel().messageTypes());
		assertTrue(Config.enableCraftable && Config.enableStorage && Config.enableTeleport);
		assertTrue(Files.exists(world.resolve("serverconfig/ssench-server.toml")));
	}

	@Test
	void saveWritesTheChangedValuesToTheFile() throws IOException {
		// Config fields are static and shared with the other tests, so the finally block restores
		// the field even when save or an assertion throws.
		Config.enableTeleport = false;
		try {
			ConfigHelper.save();
			String file = new String(Files.readAllBytes(world.resolve("serverconfig/ssench-server.toml")), StandardCharsets.UTF_8);
			assertTrue(file.contains("enableTeleport = false"));
			// This check shows that values left untouched are written as well.
			assertTrue(file.contains("enableStorage = true"));
		} finally {
			Config.enableTeleport = true;
		}
	}

	@Test
	void quittingTheWorldLeavesNoServerBehind() {
		// Stops the server that start launched, reached through the client's connection player.
		Minecraft.func_71410_x().connection.player.server.stop();
		assertTrue(SSEnchMod.INSTANCE.isServerAbsent());
	}

	@Test
	void enchantmentRules() {
		ItemStack sword = new ItemStack(Items.DIAMOND_SWORD);
		ItemStack stick = new ItemStack(Items.STICK);
		List<Enchantment> all = Arrays.asList(Enchantments.CRAFTABLE, Enchantments.STORAGE, Enchantments.TELEPORT);
		for (Enchantment enchantment : all) {
			// Each enchantment must pass both func_92089_a and canApplyAtEnchantingTable for a
			// sword, and fail both for a stick.
			assertTrue(enchantment.func_92089_a(sword) && enchantment.canApplyAtEnchantingTable(sword));
			assertFalse(enchantment.func_92089_a(stick) || enchantment.canApplyAtEnchantingTable(stick));
			for (Enchantment other : all) {
				// The check other != enchantment skips comparing an enchantment with itself, so
				// func_191560_c must be false for every pair of different enchantments.
				assertFalse(other != enchantment && enchantment.func_191560_c(other));
			}
		}
		// Storage's func_77325_b is 7, matching the seven limits in
		// eachLevelMultipliesTheSlotLimitByFour.
		assertEquals(7, Enchantments.STORAGE.func_77325_b());
	}

}
