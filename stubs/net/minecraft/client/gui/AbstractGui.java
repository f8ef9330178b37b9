// Stand-in for the host class AbstractGui: a blit adds a line to what the client drew.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public abstract class AbstractGui {
	public void func_73729_b(int x, int y, int u, int v, int width, int height) {
		Minecraft.func_71410_x().drawn.add(String.format("blit %dx%d from %d,%d at %d,%d", width, height, u, v, x, y));
	}
}
