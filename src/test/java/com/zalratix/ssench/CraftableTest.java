/*
 * Plays the Craftable enchantment through one client and the single-player server it started. A
 * right-click opens a 46-slot window: slot 0 is the result, slots 1 to 9 are the grid, and slots
 * 10 to 45 are the player's 36 inventory slots, so hotbar slot n is window slot 10 + n. Both tests
 * share the world and client set up once in start, and each begins by giving a sword to hotbar
 * slot 0. Clicks go through the client, while the assertions read the server's window and the
 * server player's dropped list.
 */
package com.zalratix.ssench;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalratix.ssench.client.gui.GuiCraftableContainer;
import com.zalratix.ssench.init.Enchantments;
import com.zalratix.ssench.inventory.container.CraftableContainer;

import java.nio.file.Path;
import java.util.concurrent.atomic.AtomicReference;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.ClickType;
import net.minecraft.inventory.container.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.Hand;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Single player: a right-click with a Craftable sword, planks into the grid, sticks out.
 */
class CraftableTest {

	@TempDir
	static Path world;

	static Minecraft minecraft;

	@BeforeAll
	static void start() {
		// Passing true starts a server in this JVM, which makes this single player.
		minecraft = Game.join(world, true);
	}

	@Test
	void rightClickGivesAGridThatCraftsIntoTheInventory() {
		minecraft.give(0, Game.enchanted(Items.DIAMOND_SWORD, Enchantments.CRAFTABLE, 1));
		minecraft.give(1, new ItemStack(Items.OAK_PLANKS, 3));
		minecraft.give(2, new ItemStack(Items.OAK_PLANKS, 2));
		minecraft.rightClick(Hand.MAIN_HAND);
		assertTrue(minecraft.currentScreen instanceof GuiCraftableContainer);

		// Three planks over two: two crafts, one plank left over.
		minecraft.clickSlot(11, 0, ClickType.PICKUP);
		// Grid slot 1 is top-left and slot 4 is directly below it. The vertical pair is the stick
		// recipe, and the piles of 3 and 2 allow two crafts.
		minecraft.clickSlot(1, 0, ClickType.PICKUP);
		minecraft.clickSlot(12, 0, ClickType.PICKUP);
		minecraft.clickSlot(4, 0, ClickType.PICKUP);
		// connection.player is the server's entity and minecraft.player is the client's; each has
		// its own openContainer.
		Container container = minecraft.connection.player.openContainer;
		// Each side finds its own container for the player.
		assertSame(minecraft.player.openContainer, CraftableContainer.CLIENT_INSTANCES.get(minecraft.player.func_110124_au()).get());
		// Both maps are keyed by the player's UUID and hold references, hence the trailing get().
		assertSame(container, CraftableContainer.SERVER_INSTANCES.get(minecraft.player.func_110124_au()).get());
		// The result shows one craft, 4 sticks, even though the grid holds enough for two.
		assertEquals("4 stick", container.func_75139_a(0).func_75211_c().toString());
		// Shift-clicking the result runs both crafts. Grid slot 4 runs out after two, slot 1 keeps
		// 3 - 2 = 1, and the result empties because no pair is left.
		minecraft.clickSlot(0, 0, ClickType.QUICK_MOVE);
		assertEquals("1 oak_planks", container.func_75139_a(1).func_75211_c().toString());
		assertTrue(container.func_75139_a(4).func_75211_c().func_190926_b());
		assertTrue(container.func_75139_a(0).func_75211_c().func_190926_b());

		// Both sides craft the same; the server alone hands the grid back on close.
		minecraft.closeScreen();
		assertEquals("8 stick", minecraft.player.field_71071_by.func_70301_a(1).toString());
		PlayerEntity player = minecraft.connection.player;
		assertEquals("8 stick", player.field_71071_by.func_70301_a(1).toString());
		// The leftover plank, handed back on close, lands in hotbar slot 2, which the second pile
		// left empty.
		assertEquals("1 oak_planks", player.field_71071_by.func_70301_a(2).toString());
	}

	@Test
	void whatAShiftClickCannotPlaceIsDroppedAndLeavesItsSlot() {
		minecraft.give(0, Game.enchanted(Items.DIAMOND_SWORD, Enchantments.CRAFTABLE, 1));
		// Full stacks in hotbar slots 1 to 35, with the sword in slot 0, leave the inventory no
		// free slot.
		for (int i = 1; i < 36; ++i) {
			minecraft.give(i, new ItemStack(Items.COBBLESTONE, 64));
		}
		minecraft.rightClick(Hand.MAIN_HAND);
		ServerPlayerEntity player = minecraft.connection.player;
		Container container = player.openContainer;
		// Cleared so that only this test's drops are counted.
		player.dropped.clear();

		// A grid slot, with the inventory full.
		minecraft.give(1, new ItemStack(Items.OAK_PLANKS, 10));
		minecraft.clickSlot(11, 0, ClickType.PICKUP);
		minecraft.clickSlot(5, 0, ClickType.PICKUP);
		// Refilling hotbar slot 1 after the planks left it takes away the only free inventory
		// slot.
		minecraft.give(1, new ItemStack(Items.COBBLESTONE, 64));
		minecraft.clickSlot(5, 0, ClickType.QUICK_MOVE);
		assertEquals("[10 oak_planks]", player.dropped.toString());
		assertTrue(container.func_75139_a(5).func_75211_c().func_190926_b());

		// An inventory slot, with the grid full.
		for (int grid = 1; grid < 10; ++grid) {
			minecraft.clickSlot(11, 0, ClickType.PICKUP);
			minecraft.clickSlot(grid, 0, ClickType.PICKUP);
			minecraft.give(1, new ItemStack(Items.COBBLESTONE, 64));
		}
		minecraft.give(1, new ItemStack(Items.OAK_PLANKS, 10));
		// The planks cannot join the cobblestone in any grid slot, so they are dropped.
		minecraft.clickSlot(11, 0, ClickType.QUICK_MOVE);
		assertEquals("[10 oak_planks, 10 oak_planks]", player.dropped.toString());
		assertTrue(container.func_75139_a(11).func_75211_c().func_190926_b());
		minecraft.closeScreen();

		// The result, with the inventory full: one craft's sticks are dropped, and the click ends
		// there with nothing for the host to repeat.
		minecraft.rightClick(Hand.MAIN_HAND);
		Container crafting = player.openContainer;
		// Two planks each go into grid slots 1 and 4, which is enough for two crafts of one plank
		// from each slot.
		for (int grid : new int[] {1, 4}) {
			minecraft.give(1, new ItemStack(Items.OAK_PLANKS, 2));
			minecraft.clickSlot(11, 0, ClickType.PICKUP);
			minecraft.clickSlot(grid, 0, ClickType.PICKUP);
		}
		minecraft.give(1, new ItemStack(Items.COBBLESTONE, 64));
		player.dropped.clear();
		AtomicReference<ItemStack> returned = new AtomicReference<>();
		// The click runs on the server's thread, where the window lives, and join waits for it so
		// the returned stack can be read.
		player.server.func_213165_a(() -> returned.set(crafting.func_184996_a(0, 0, ClickType.QUICK_MOVE, player))).join();
		assertTrue(returned.get().func_190926_b());
		assertEquals("[4 stick]", player.dropped.toString());
		// Only one craft ran: slot 1 went from 2 planks to 1, and the result still offers 4 sticks
		// from the remaining pair.
		assertEquals("1 oak_planks", crafting.func_75139_a(1).func_75211_c().toString());
		assertEquals("4 stick", crafting.func_75139_a(0).func_75211_c().toString());
		minecraft.closeScreen();
	}

}
