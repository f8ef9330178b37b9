/*
 * Client screen shared by both storage container types, drawn on the 54-slot chest texture in a
 * 176 by 222 panel and titled with the container's display name. On init, a client with no local
 * server sends the container's field_75152_c to the server in an InitializeStorageMessage.
 */
package com.zalratix.ssench.client.gui;

import com.zalratix.ssench.SSEnchMod;
import com.zalratix.ssench.inventory.container.StorageContainer;
import com.zalratix.ssench.network.PacketHandler;
import com.zalratix.ssench.network.storage.InitializeStorageMessage;

import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public final class GuiStorageContainer extends GenericContainerScreen<StorageContainer> {

	private static final GuiTextureResource TEXTURE = new GuiTextureResource("minecraft", "container/generic_54", 256, 256);

	public GuiStorageContainer(StorageContainer container, PlayerInventory inv, ITextComponent title) {
		super(container, inv, title, TEXTURE);
		field_146999_f = 176;
		field_147000_g = 222;
	}

	@Override
	protected void func_146979_b(int mouseX, int mouseY) {
		font.func_211126_b(field_147002_h.get().getDisplayName(), 8.0f, 4.0f, 4210752);
		// The label sits at 128, 56 below the crafting screen's 72, matching the 222 versus 166
		// panel heights.
		font.func_211126_b(I18n.func_135052_a("container.inventory"), 8.0f, 128.0f, 4210752);
	}

	@Override
	protected void init() {
		// Base setup runs first, so the request is sent only after the screen is laid out.
		super.init();
		// Without an integrated server, ask the remote server to send the storage contents
		if (SSEnchMod.INSTANCE.isServerAbsent()) {
			PacketHandler.sendToServer(new InitializeStorageMessage(field_147002_h.get().field_75152_c));
		}
	}

}
