// Stand-in for the host class NetworkHooks: opens a container on the server and its screen on the client.
package net.minecraftforge.fml.network;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScreenManager;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.util.text.ITextComponent;

public class NetworkHooks {
	public static void openGui(ServerPlayerEntity player, INamedContainerProvider provider) {
		int windowId = player.nextWindowId();
		Container container = provider.createMenu(windowId, player.field_71071_by, player);
		player.openContainer = container;
		Minecraft client = player.field_71135_a.func_147298_b().client;
		ITextComponent title = provider.func_145748_c_();
		// Opens the client screen directly, while Forge sends an open-container packet to the
		// client.
		client.func_213165_a(() -> ScreenManager.openScreen(container.getType(), client, windowId, title));
	}
}
