/*
 * Builds the server-side container and the client-side screen for a GUI id, and is registered with
 * Forge in CommonProxy.init. Both sides build a container of the same type for the same id.
 */
package com.zalratix.ssench.network;

import com.zalratix.ssench.client.gui.GuiCraftableContainer;
import com.zalratix.ssench.client.gui.GuiStorageContainer;
import com.zalratix.ssench.inventory.container.CraftableContainer;
import com.zalratix.ssench.inventory.container.StorageContainer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.IGuiHandler;

public class GuiHandler implements IGuiHandler {
	
	public static final int OPEN_GUI_CRAFTABLE_ID = 1;
	public static final int OPEN_GUI_STORAGE_ID = 2;
	
	@Override
	public Object getServerGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
		switch (id) {
			case OPEN_GUI_CRAFTABLE_ID:
				return new CraftableContainer(player);
			case OPEN_GUI_STORAGE_ID:
				// The x argument carries an EnumHand ordinal rather than a position: 0 gives
				// MAIN_HAND and 1 gives OFF_HAND. Any other value throws
				// ArrayIndexOutOfBoundsException.
				return new StorageContainer(player, EnumHand.values()[x]);
			default:
				// Unknown ids get null, so no GUI is created for them.
				return null;
		}
	}
	
	@Override
	public Object getClientGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
		switch (id) {
			case OPEN_GUI_CRAFTABLE_ID:
				return new GuiCraftableContainer(new CraftableContainer(player));
			case OPEN_GUI_STORAGE_ID:
				// The client builds its own container from the same hand index, so its slots match
				// the server's.
				return new GuiStorageContainer(new StorageContainer(player, EnumHand.values()[x]));
			default:
				return null;
		}
	}
	
}
