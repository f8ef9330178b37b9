// Stand-in for the host class FontRenderer: drawing text adds a line to what the client drew.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class FontRenderer {
	private final Minecraft minecraft;

	public FontRenderer(Minecraft minecraft) {
		this.minecraft = minecraft;
	}

	public void func_211126_b(String text, float x, float y, int colour) {
		minecraft.drawn.add(String.format("text \"%s\" at %.0f,%.0f colour %06x", text, x, y, colour));
	}
}
