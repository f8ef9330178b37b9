/*
 * Checks that a world's server config can switch enchantments off. The file is written into the
 * world folder before the client joins, so the first load reads it. With enableStorage and
 * enableTeleport false, Storage refuses a sword and a Teleport right-click leaves the player in
 * place on both sides. Craftable, absent from the file, stays on.
 */
package com.zalratix.ssench;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalratix.ssench.config.Config;
import com.zalratix.ssench.enchantment.StorageEnchantment;
import com.zalratix.ssench.init.Enchantments;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.Hand;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Single player in a world whose ssench-server.toml switches Storage and Teleport off.
 */
class DisabledConfigTest {

	@TempDir
	static Path world;

	static Minecraft minecraft;

	@BeforeAll
	static void start() throws IOException {
		// The folder must exist first, because Files.write does not create parent directories.
		Files.createDirectories(world.resolve("serverconfig"));
		// enableCraftable is left out, so its value shows what a missing key bakes to.
		Files.write(world.resolve("serverconfig/ssench-server.toml"),
				"[General]\nenableStorage = false\nenableTeleport = false\n".getBytes(StandardCharsets.UTF_8));
		minecraft = Game.join(world, true);
	}

	@Test
	void theWorldConfigBakesFalseAndStorageRefusesASword() {
		assertFalse(Config.enableStorage);
		assertTrue(Config.enableCraftable);
		// With the defaults, StartTest sees func_92089_a return true for the same sword.
		assertFalse(StorageEnchantment.INSTANCE.func_92089_a(new ItemStack(Items.DIAMOND_SWORD)));
	}

	@Test
	void teleportSwitchedOffMovesNobody() {
		minecraft.give(0, Game.enchanted(Items.DIAMOND_SWORD, Enchantments.TELEPORT, 1));
		// The target lies away from the starting x of 0.0, so any move would show in posX.
		minecraft.field_71476_x = new RayTraceResult(new Vec3d(12.5, 70.0, -3.5));
		minecraft.rightClick(Hand.MAIN_HAND);
		// Both the server's copy and the client's copy stay at x 0.0.
		assertEquals(0.0, minecraft.connection.player.posX);
		assertEquals(0.0, minecraft.player.posX);
	}

}
