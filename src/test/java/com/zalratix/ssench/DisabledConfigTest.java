package com.zalratix.ssench;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalratix.ssench.config.Config;
import com.zalratix.ssench.enchantment.StorageEnchantment;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;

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
		Files.createDirectories(world.resolve("serverconfig"));
		Files.write(world.resolve("serverconfig/ssench-server.toml"),
				"[General]\nenableStorage = false\nenableTeleport = false\n".getBytes(StandardCharsets.UTF_8));
		minecraft = Game.join(world, true);
	}

	@Test
	void theWorldConfigBakesFalseAndStorageRefusesASword() {
		assertFalse(Config.enableStorage);
		assertTrue(Config.enableCraftable);
		assertFalse(StorageEnchantment.INSTANCE.func_92089_a(new ItemStack(Items.DIAMOND_SWORD)));
	}

}
