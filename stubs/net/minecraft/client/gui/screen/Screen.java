// Stand-in for the host class Screen: what the client shows, set up by init and drawn by render.
package net.minecraft.client.gui.screen;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.util.text.ITextComponent;

public abstract class Screen extends AbstractGui {
	protected Minecraft field_146297_k;
	protected FontRenderer font;
	public int width;
	public int height;

	// The title is the mod's to draw; the stand-in keeps none of it.
	protected Screen(ITextComponent title) {
	}

	public void init(Minecraft minecraft, int width, int height) {
		this.field_146297_k = minecraft;
		this.font = minecraft.fontRenderer;
		this.width = width;
		this.height = height;
		init();
	}

	protected void init() {
	}

	public void render(int mouseX, int mouseY, float partialTicks) {
	}
}
