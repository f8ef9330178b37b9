/*
 * Plays the Storage enchantment in single player. A right-click opens a window with store slots 0
 * to 53 followed by the player's inventory from 54, so hotbar slot n is window slot 54 + n. A
 * store slot holds 64 at level 1 and four times more per level, and the contents are written into
 * the sword, so a reopened window shows them. The open and stack helpers keep each step short, and
 * all tests share the client joined once in start.
 */
package com.zalratix.ssench;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalratix.ssench.client.gui.GuiStorageContainer;
import com.zalratix.ssench.init.Enchantments;
import com.zalratix.ssench.inventory.StorageInventory;

import java.nio.file.Path;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.container.ClickType;
import net.minecraft.inventory.container.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Single player: a Storage sword's store, its clicks and what it keeps in the item.
 */
class StorageTest {

	@TempDir
	static Path world;

	static Minecraft minecraft;

	@BeforeAll
	static void start() {
		minecraft = Game.join(world, true);
	}

	private static Container open(Hand hand) {
		minecraft.rightClick(hand);
		// Returns the server's window, which the clicks act on.
		return minecraft.connection.player.openContainer;
	}

	private static String stack(Container container, int slot) {
		return container.func_75139_a(slot).func_75211_c().toString();
	}

	@Test
	void aLevelTwoStoreKeepsThreeHundredItemsInTheItem() {
		minecraft.give(0, Game.enchanted(Items.DIAMOND_SWORD, Enchantments.STORAGE, 2));
		for (int i = 1; i <= 5; ++i) {
			// Five piles of 60 make 300, over the level-2 limit of 256.
			minecraft.give(i, new ItemStack(Items.COBBLESTONE, 60));
		}
		Container container = open(Hand.MAIN_HAND);
		assertTrue(minecraft.currentScreen instanceof GuiStorageContainer);
		for (int slot = 55; slot <= 59; ++slot) {
			minecraft.clickSlot(slot, 0, ClickType.QUICK_MOVE);
		}
		minecraft.closeScreen();

		container = open(Hand.MAIN_HAND);
		assertEquals("256 cobblestone", stack(container, 0));
		// The overflow, 300 - 256 = 44, goes into the next store slot.
		assertEquals("44 cobblestone", stack(container, 1));
		// Out of the store, one max-size stack at a time.
		minecraft.clickSlot(0, 0, ClickType.QUICK_MOVE);
		// 256 - 64 = 192 stay in the store, and the 64 land in window slot 55 (hotbar slot 1).
		assertEquals("192 cobblestone", stack(container, 0));
		assertEquals("64 cobblestone", stack(container, 55));
		// Closing with 192 on the cursor drops them in stacks of 64.
		minecraft.connection.player.dropped.clear();
		// Picks up all 192, more than one normal stack, onto the cursor.
		minecraft.clickSlot(0, 0, ClickType.PICKUP);
		minecraft.closeScreen();
		// The 192 drop as 3 × 64.
		assertEquals("[64 cobblestone, 64 cobblestone, 64 cobblestone]", minecraft.connection.player.dropped.toString());
	}

	@Test
	void clickRules() {
		minecraft.give(0, Game.enchanted(Items.DIAMOND_SWORD, Enchantments.STORAGE, 1));
		minecraft.give(1, new ItemStack(Items.COBBLESTONE, 60));
		minecraft.give(2, new ItemStack(Items.COBBLESTONE, 11));
		Container container = open(Hand.MAIN_HAND);
		minecraft.clickSlot(55, 0, ClickType.QUICK_MOVE);
		// After 60 go into store slot 0, this puts the 11 cobblestone on the cursor.
		minecraft.clickSlot(56, 0, ClickType.PICKUP);
		// Placing fills the slot up to its limit, 64 at level 1; the rest stays on the cursor.
		minecraft.clickSlot(0, 0, ClickType.PICKUP);
		assertEquals("64 cobblestone", stack(container, 0));
		minecraft.clickSlot(1, 0, ClickType.PICKUP);
		// The 7 left after filling slot 0 to 64 go into store slot 1.
		assertEquals("7 cobblestone", stack(container, 1));
		// A right click takes half, rounded down.
		minecraft.clickSlot(1, 1, ClickType.PICKUP);
		assertEquals("4 cobblestone", stack(container, 1));
		PlayerEntity player = minecraft.connection.player;
		// Of the 7, the cursor gets 3 and slot 1 keeps 4.
		assertEquals("3 cobblestone", player.field_71071_by.func_70445_o().toString());
		// The opened sword's hotbar slot can be neither taken nor swapped.
		minecraft.clickSlot(54, 0, ClickType.PICKUP);
		minecraft.clickSlot(54, 0, ClickType.QUICK_MOVE);
		assertEquals("1 diamond_sword", stack(container, 54));
		assertEquals("3 cobblestone", player.field_71071_by.func_70445_o().toString());
		// A full stack on the cursor swaps with another item in a player slot.
		minecraft.give(3, new ItemStack(Items.STICK, 64));
		minecraft.give(4, new ItemStack(Items.OAK_PLANKS, 5));
		// The first click swaps the cursor's 3 cobblestone for the 64 sticks in slot 57, and the
		// second swaps those sticks for the 5 planks in slot 58.
		minecraft.clickSlot(57, 0, ClickType.PICKUP);
		minecraft.clickSlot(58, 0, ClickType.PICKUP);
		assertEquals("64 stick", stack(container, 58));
		assertEquals("5 oak_planks", player.field_71071_by.func_70445_o().toString());
		minecraft.closeScreen();

		// Out of the store into a full inventory, what fits moves and the rest stays, from a slot
		// above one stack (576) and from one under it (40).
		minecraft.give(36, Game.enchanted(Items.DIAMOND_SWORD, Enchantments.STORAGE, 3));
		// The level-3 sword (limit 1024) is opened from the off hand, so hotbar slot 0 (window
		// slot 54) is free to use.
		container = open(Hand.OFF_HAND);
		// Nine stacks of 64 make 576, all in store slot 0 because that is under 1024.
		for (int slot = 54; slot < 63; ++slot) {
			minecraft.give(slot - 54, new ItemStack(Items.COBBLESTONE, 64));
			minecraft.clickSlot(slot, 0, ClickType.QUICK_MOVE);
		}
		minecraft.give(0, new ItemStack(Items.COBBLESTONE, 40));
		minecraft.clickSlot(54, 0, ClickType.PICKUP);
		minecraft.clickSlot(1, 0, ClickType.PICKUP);
		for (int i = 0; i < 36; ++i) {
			// Every inventory slot is full of sticks except hotbar slot 1, whose 60 cobblestone
			// leave room for 4.
			minecraft.give(i, i == 1 ? new ItemStack(Items.COBBLESTONE, 60) : new ItemStack(Items.STICK, 64));
		}
		minecraft.clickSlot(0, 0, ClickType.QUICK_MOVE);
		// Only 4 fit: 576 - 4 = 572 remain, and window slot 55 reaches 64.
		assertEquals("572 cobblestone", stack(container, 0));
		assertEquals("64 cobblestone", stack(container, 55));
		minecraft.give(1, new ItemStack(Items.COBBLESTONE, 60));
		minecraft.clickSlot(1, 0, ClickType.QUICK_MOVE);
		// From the slot below one stack, 40 - 4 = 36 remain.
		assertEquals("36 cobblestone", stack(container, 1));
		assertEquals("64 cobblestone", stack(container, 55));
		minecraft.closeScreen();

		// A click that fills a store slot to its limit is kept in the item.
		minecraft.give(0, Game.enchanted(Items.DIAMOND_SWORD, Enchantments.STORAGE, 1));
		minecraft.give(1, new ItemStack(Items.COBBLESTONE, 60));
		minecraft.give(2, new ItemStack(Items.COBBLESTONE, 10));
		open(Hand.MAIN_HAND);
		minecraft.clickSlot(55, 0, ClickType.QUICK_MOVE);
		minecraft.clickSlot(56, 0, ClickType.PICKUP);
		// Store slot 0 holds 60, and the 10 on the cursor top it to exactly 64, leaving 6 on the
		// cursor.
		minecraft.clickSlot(0, 0, ClickType.PICKUP);
		minecraft.closeScreen();
		// The reopened window shows 64, so the click that reached the limit was saved.
		assertEquals("64 cobblestone", stack(open(Hand.MAIN_HAND), 0));
		minecraft.closeScreen();
	}

	@Test
	void theOffHandOpensTheOffHandItem() {
		// The main hand is left empty, so the only Storage sword is the one in slot 36, which
		// opens with the off hand.
		minecraft.give(0, ItemStack.field_190927_a);
		minecraft.give(1, new ItemStack(Items.COBBLESTONE, 5));
		minecraft.give(36, Game.enchanted(Items.DIAMOND_SWORD, Enchantments.STORAGE, 1));
		Container container = open(Hand.OFF_HAND);
		// The off-hand window has its own container type, separate from STORAGE_CONTAINER_TYPE_M.
		assertSame(SSEnchMod.STORAGE_CONTAINER_TYPE_O, container.getType());
		minecraft.clickSlot(55, 0, ClickType.QUICK_MOVE);
		minecraft.closeScreen();
		// The contents were written into the off-hand item's func_77978_p under
		// StorageInventory.KEY.
		assertTrue(minecraft.connection.player.func_184586_b(Hand.OFF_HAND).func_77978_p().func_74764_b(StorageInventory.KEY));
	}

	@Test
	void eachLevelMultipliesTheSlotLimitByFour() {
		// The limits are 64 · 4^(level-1) up to level 6, while level 7 expects Integer.MAX_VALUE
		// instead of 262144.
		int[] limits = {64, 256, 1024, 4096, 16384, 65536, Integer.MAX_VALUE};
		for (int level = 1; level <= 7; ++level) {
			// A fresh player and world are made for each level with no server. The sword is placed
			// in hotbar slot 0 and read as the main-hand item.
			PlayerEntity player = new PlayerEntity(new World(false), UUID.randomUUID());
			player.field_71071_by.func_70299_a(0, Game.enchanted(Items.DIAMOND_SWORD, Enchantments.STORAGE, level));
			assertEquals(limits[level - 1], new StorageInventory(player, Hand.MAIN_HAND).func_70297_j_());
		}
	}

}
