// Stand-in for the host class TextureManager: binding a texture adds a line to what the client drew.
package net.minecraft.client.renderer.texture;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

public class TextureManager {
	private final Minecraft minecraft;

	public TextureManager(Minecraft minecraft) {
		this.minecraft = minecraft;
	}

	public void func_110577_a(ResourceLocation texture) {
		minecraft.drawn.add("bind " + texture);
	}
}
