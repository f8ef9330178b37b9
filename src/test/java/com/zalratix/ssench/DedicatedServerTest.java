/*
 * Runs the crafting message exchange with FMLEnvironment.dist set to a dedicated server. The
 * client's messages are sent by hand, and the server's answers are read from the channel's sent
 * list. One plank in each of grid slots 1 and 4 makes a single craft of 4 sticks.
 * CraftMatrixChangedMessage must be answered with a SetCraftResultMessage, and
 * TransferCraftResultMessage must move the sticks and answer with a TransferReplyMessage whose
 * encoded bytes are checked field by field.
 */
package com.zalratix.ssench;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalratix.ssench.init.Enchantments;
import com.zalratix.ssench.inventory.container.CraftableContainer;
import com.zalratix.ssench.network.PacketHandler;
import com.zalratix.ssench.network.craft.CraftMatrixChangedMessage;
import com.zalratix.ssench.network.craft.SetCraftResultMessage;
import com.zalratix.ssench.network.craft.TransferCraftResultMessage;
import com.zalratix.ssench.network.craft.TransferReplyMessage;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.ClickType;
import net.minecraft.inventory.container.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.Hand;
import net.minecraft.util.concurrent.ThreadTaskExecutor;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A dedicated server: the crafting messages of a remote player are worked out here.
 */
class DedicatedServerTest {

	@Test
	void craftingMessagesFromThePlayerAreAnswered(@TempDir Path world) {
		// Set before Game.join, so the mod loads with this dist.
		FMLEnvironment.dist = Dist.DEDICATED_SERVER;
		Minecraft minecraft = Game.join(world, true);
		ServerPlayerEntity player = minecraft.connection.player;
		minecraft.give(0, Game.enchanted(Items.DIAMOND_SWORD, Enchantments.CRAFTABLE, 1));
		// Giving without a count puts one plank in each slot, so the grid below holds exactly one
		// craft.
		minecraft.give(1, new ItemStack(Items.OAK_PLANKS));
		minecraft.give(2, new ItemStack(Items.OAK_PLANKS));
		minecraft.rightClick(Hand.MAIN_HAND);
		Container container = player.openContainer;
		assertTrue(container instanceof CraftableContainer);
		minecraft.clickSlot(11, 0, ClickType.PICKUP);
		minecraft.clickSlot(1, 0, ClickType.PICKUP);
		minecraft.clickSlot(12, 0, ClickType.PICKUP);
		minecraft.clickSlot(4, 0, ClickType.PICKUP);

		List<Object> sent = Game.channel().sent;
		// Cleared so that the check sees only answers to the next message.
		sent.clear();
		PacketHandler.sendToServer(new CraftMatrixChangedMessage(container.field_75152_c));
		// Waits for the queued work so the server's reply is already in sent.
		ThreadTaskExecutor.waitIdle();
		assertTrue(sent.stream().anyMatch(SetCraftResultMessage.class::isInstance));

		sent.clear();
		PacketHandler.sendToServer(new TransferCraftResultMessage(container.field_75152_c));
		ThreadTaskExecutor.waitIdle();
		// The 4 sticks land in hotbar slot 1, which the first plank left empty.
		assertEquals("4 stick", player.field_71071_by.func_70301_a(1).toString());
		// The single craft used up grid slot 1's plank.
		assertTrue(container.func_75139_a(1).func_75211_c().func_190926_b());
		PacketBuffer buf = new PacketBuffer();
		// Encoding the reply checks the bytes the other side would read, not just the object's
		// fields.
		TransferReplyMessage.encode((TransferReplyMessage) sent.stream().filter(TransferReplyMessage.class::isInstance).findFirst().get(), buf);
		// The reply starts with all 46 window slots in order, and only slot 11 (hotbar slot 1) may
		// hold the sticks.
		for (int i = 0; i < 46; ++i) {
			ItemStack stack = buf.func_150791_c();
			assertEquals(i == 11, "4 stick".equals(stack.toString()));
		}
		// After the stacks come the UUID and then the window id, with nothing following.
		assertEquals(player.func_110124_au(), buf.func_179253_g());
		assertEquals(container.field_75152_c, buf.readInt());
		assertFalse(buf.isReadable());
	}

}
