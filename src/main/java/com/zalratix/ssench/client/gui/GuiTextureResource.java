package com.zalratix.ssench.client.gui;

import net.minecraft.util.ResourceLocation;

/**
 * A GUI texture, namespace:textures/gui/path.png, on a sheet of width by height pixels.
 */
public final class GuiTextureResource {

	public final ResourceLocation location;
	public final int width;
	public final int height;

	/**
	 * For namespace ssench and path craftable this is ssench:textures/gui/craftable.png.
	 */
	public GuiTextureResource(String namespace, String path, int width, int height) {
		this.location = new ResourceLocation(namespace, "textures/gui/" + path + ".png");
		this.width = width;
		this.height = height;
	}

}
