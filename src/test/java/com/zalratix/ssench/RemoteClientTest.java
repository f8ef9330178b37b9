/*
 * Plays each enchantment as a client whose server is never started in this JVM, so every effect
 * has to travel as one of the mod's messages. Server-to-client messages are sent by hand with
 * PacketHandler.sendTo, and what the client sends is read from the channel's sent list. A message
 * carrying a window id one higher than the open window's must change nothing, while the matching
 * id must apply. All three tests share the client joined once in join.
 */
package com.zalratix.ssench;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalratix.ssench.init.Enchantments;
import com.zalratix.ssench.network.PacketHandler;
import com.zalratix.ssench.network.craft.CraftMatrixChangedMessage;
import com.zalratix.ssench.network.craft.SetCraftResultMessage;
import com.zalratix.ssench.network.craft.TransferReplyMessage;
import com.zalratix.ssench.network.storage.StorageContentsMessage;
import com.zalratix.ssench.network.teleport.TeleportMessage;

import java.nio.file.Path;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.ClickType;
import net.minecraft.inventory.container.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.Hand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.concurrent.ThreadTaskExecutor;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A client of a remote server: no server starts in this JVM, the mod's messages carry the work.
 */
class RemoteClientTest {

	@TempDir
	static Path world;

	static Minecraft minecraft;

	@BeforeAll
	static void join() {
		// Passing false leaves the server unstarted, so the client is joined to a server it does
		// not run.
		minecraft = Game.join(world, false);
	}

	@Test
	void craftingGoesThroughTheServer() {
		minecraft.give(0, Game.enchanted(Items.DIAMOND_SWORD, Enchantments.CRAFTABLE, 1));
		minecraft.rightClick(Hand.MAIN_HAND);
		Container container = minecraft.player.openContainer;
		ServerPlayerEntity player = minecraft.connection.player;
		UUID uuid = player.func_110124_au();
		int windowId = container.field_75152_c;

		Game.channel().sent.clear();
		// The stack is put into grid slot 1 on the client's thread, and join waits for that. The
		// grid change makes CraftMatrixChangedMessage the first message sent.
		minecraft.func_213165_a(() -> container.func_75139_a(1).func_75215_d(new ItemStack(Items.OAK_PLANKS))).join();
		assertTrue(Game.channel().sent.get(0) instanceof CraftMatrixChangedMessage);

		// windowId + 1 names a window that is not open, so the result slot stays empty.
		PacketHandler.sendTo(player, new SetCraftResultMessage(new ItemStack(Items.STICK, 4), uuid, windowId + 1));
		ThreadTaskExecutor.waitIdle();
		assertTrue(container.func_75139_a(0).func_75211_c().func_190926_b());
		PacketHandler.sendTo(player, new SetCraftResultMessage(new ItemStack(Items.STICK, 4), uuid, windowId));
		ThreadTaskExecutor.waitIdle();
		assertEquals("4 stick", container.func_75139_a(0).func_75211_c().toString());

		// The list has 46 entries, matching the crafting window, and all are empty except slot 20
		// (inventory slot 10).
		NonNullList<ItemStack> slots = NonNullList.func_191197_a(46, ItemStack.field_190927_a);
		slots.set(20, new ItemStack(Items.STICK, 8));
		PacketHandler.sendTo(player, new TransferReplyMessage(slots, uuid, windowId + 1));
		ThreadTaskExecutor.waitIdle();
		assertTrue(container.func_75139_a(20).func_75211_c().func_190926_b());
		PacketHandler.sendTo(player, new TransferReplyMessage(slots, uuid, windowId));
		ThreadTaskExecutor.waitIdle();
		// The reply replaces every slot. Grid slot 1, which held the plank put there above, is
		// emptied because the list holds nothing there.
		assertEquals("8 stick", container.func_75139_a(20).func_75211_c().toString());
		assertTrue(container.func_75139_a(1).func_75211_c().func_190926_b());
		minecraft.closeScreen();
	}

	@Test
	void theStoreComesFromTheServer() {
		minecraft.give(0, Game.enchanted(Items.DIAMOND_SWORD, Enchantments.STORAGE, 2));
		for (int i = 1; i <= 4; ++i) {
			minecraft.give(i, new ItemStack(Items.COBBLESTONE, 64));
		}
		minecraft.rightClick(Hand.MAIN_HAND);
		// reduce keeps the last StorageContentsMessage sent, which is the answer for this
		// right-click's window.
		Object firstAnswer = Game.channel().sent.stream().filter(StorageContentsMessage.class::isInstance).reduce((a, b) -> b).get();
		// Only the server's store changes: 256 cobblestone in its first slot.
		ServerPlayerEntity player = minecraft.connection.player;
		// The moves act on the server's window on its own thread, so only the server's store
		// fills. Four stacks of 64 make 256, exactly the level-2 limit of slot 0.
		player.server.func_213165_a(() -> {
			for (int slot = 55; slot <= 58; ++slot) {
				player.openContainer.func_184996_a(slot, 0, ClickType.QUICK_MOVE, player);
			}
		}).join();
		minecraft.closeScreen();

		// The client's own copy of the item holds nothing; the screen's init asks the server.
		minecraft.rightClick(Hand.MAIN_HAND);
		Container container = minecraft.player.openContainer;
		// The client's window is read, so the 256 must have come over the network.
		assertEquals("256 cobblestone", container.func_75139_a(0).func_75211_c().toString());
		// The answer for the first window, which is closed, changes nothing.
		PacketHandler.sendTo(player, firstAnswer);
		ThreadTaskExecutor.waitIdle();
		assertEquals("256 cobblestone", container.func_75139_a(0).func_75211_c().toString());
		minecraft.closeScreen();
	}

	@Test
	void teleportAsksTheServerToMoveThePlayer() {
		minecraft.give(0, Game.enchanted(Items.DIAMOND_SWORD, Enchantments.TELEPORT, 1));
		minecraft.field_71476_x = new RayTraceResult(new Vec3d(12.5, 70.0, -3.5));
		Game.channel().sent.clear();
		minecraft.rightClick(Hand.MAIN_HAND);
		// The first message out is the request, and the server player ends exactly at the
		// crosshair point.
		assertTrue(Game.channel().sent.get(0) instanceof TeleportMessage);
		ServerPlayerEntity player = minecraft.connection.player;
		assertEquals(12.5, player.posX);
		assertEquals(70.0, player.posY);
		assertEquals(-3.5, player.posZ);
	}

}
