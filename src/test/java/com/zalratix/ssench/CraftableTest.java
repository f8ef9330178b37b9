package com.zalratix.ssench;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalratix.ssench.client.gui.GuiCraftableContainer;
import com.zalratix.ssench.init.Enchantments;

import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.container.ClickType;
import net.minecraft.inventory.container.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.Hand;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Single player: a right-click with a Craftable sword, planks into the grid, sticks out.
 */
class CraftableTest {

	@Test
	void rightClickGivesAGridThatCraftsIntoTheInventory(@TempDir Path world) {
		Minecraft minecraft = Game.join(world, true);
		minecraft.give(0, Game.enchanted(Items.DIAMOND_SWORD, Enchantments.CRAFTABLE, 1));
		minecraft.give(1, new ItemStack(Items.OAK_PLANKS, 3));
		minecraft.give(2, new ItemStack(Items.OAK_PLANKS, 2));
		minecraft.rightClick(Hand.MAIN_HAND);
		assertTrue(minecraft.currentScreen instanceof GuiCraftableContainer);

		// Three planks over two: two crafts, one plank left over.
		minecraft.clickSlot(11, 0, ClickType.PICKUP);
		minecraft.clickSlot(1, 0, ClickType.PICKUP);
		minecraft.clickSlot(12, 0, ClickType.PICKUP);
		minecraft.clickSlot(4, 0, ClickType.PICKUP);
		Container container = minecraft.connection.player.openContainer;
		assertEquals("4 stick", container.func_75139_a(0).func_75211_c().toString());
		minecraft.clickSlot(0, 0, ClickType.QUICK_MOVE);
		assertEquals("1 oak_planks", container.func_75139_a(1).func_75211_c().toString());
		assertTrue(container.func_75139_a(4).func_75211_c().func_190926_b());
		assertTrue(container.func_75139_a(0).func_75211_c().func_190926_b());

		// Both sides craft the same; the server alone hands the grid back on close.
		minecraft.closeScreen();
		assertEquals("8 stick", minecraft.player.field_71071_by.func_70301_a(1).toString());
		PlayerEntity player = minecraft.connection.player;
		assertEquals("8 stick", player.field_71071_by.func_70301_a(1).toString());
		assertEquals("1 oak_planks", player.field_71071_by.func_70301_a(2).toString());
	}

}
