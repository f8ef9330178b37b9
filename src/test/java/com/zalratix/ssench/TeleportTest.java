/*
 * Checks the Teleport enchantment through one joined client: a diamond sword carrying it moves the
 * player to the crosshair hit, while an enchanted book storing it moves nothing and opens nothing.
 * Both tests share the client joined once before them, so the player's position carries over from
 * one test to the next.
 */
package com.zalratix.ssench;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.zalratix.ssench.init.Enchantments;

import java.nio.file.Path;
import java.util.Arrays;

import net.minecraft.client.Minecraft;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.Hand;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Single player: a right-click with a Teleport sword; the same with an enchanted book.
 */
class TeleportTest {

	@TempDir
	static Path world;

	static Minecraft minecraft;

	@BeforeAll
	static void start() {
		minecraft = Game.join(world, true);
	}

	static String position(PlayerEntity player) {
		// Doubles print with a decimal point, so 70 appears as 70.0 in the expected strings.
		return player.posX + " " + player.posY + " " + player.posZ;
	}

	@Test
	void rightClickMovesThePlayerToThePointUnderTheCrosshair() {
		minecraft.give(0, Game.enchanted(Items.DIAMOND_SWORD, Enchantments.TELEPORT, 1));
		// Sets the hit the right-click acts on, so it must be in place before rightClick.
		minecraft.field_71476_x = new RayTraceResult(new Vec3d(12.5, 70.0, -3.5));
		minecraft.rightClick(Hand.MAIN_HAND);
		// rightClick posts the event on both sides, so the server's player and the client's are
		// each checked.
		assertEquals("12.5 70.0 -3.5", position(minecraft.connection.player));
		assertEquals("12.5 70.0 -3.5", position(minecraft.player));
	}

	@Test
	void anEnchantedBookDoesNothing() {
		ItemStack book = new ItemStack(Items.field_151134_bR);
		ListNBT stored = new ListNBT();
		for (Enchantment enchantment : Arrays.asList(Enchantments.CRAFTABLE, Enchantments.STORAGE, Enchantments.TELEPORT)) {
			CompoundNBT entry = new CompoundNBT();
			entry.putString("id", enchantment.getRegistryName().toString());
			entry.func_74768_a("lvl", 1);
			stored.add(entry);
		}
		// StoredEnchantments is the key EnchantmentHelper reads for this book item, rather than
		// Enchantments.
		book.func_196082_o().func_218657_a("StoredEnchantments", stored);
		minecraft.give(0, book);
		PlayerEntity player = minecraft.connection.player;
		// Read first, since the other test may already have moved this shared player.
		String before = position(player);
		minecraft.field_71476_x = new RayTraceResult(new Vec3d(-40.0, 3.0, 8.0));
		minecraft.rightClick(Hand.MAIN_HAND);
		assertEquals(before, position(player));
		assertNull(player.openContainer);
		assertNull(minecraft.currentScreen);
	}

}
