package com.zalratix.ssench.client.gui;

import java.lang.ref.WeakReference;

import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Container screen whose background is one texture drawn over the whole xSize by ySize window.
 */
@OnlyIn(Dist.CLIENT)
public class GenericContainerScreen<T extends Container> extends ContainerScreen<T> {

	/**
	 * The container, held weakly like the slots hold theirs.
	 */
	protected final WeakReference<T> field_147002_h;

	private final GuiTextureResource texture;

	/**
	 * The container is kept only weakly, so an open screen does not keep a closed container alive.
	 */
	public GenericContainerScreen(T container, PlayerInventory inv, ITextComponent title, GuiTextureResource texture) {
		super(container, inv, title);
		this.field_147002_h = new WeakReference<>(container);
		this.texture = texture;
	}

	/**
	 * The texture is bound before the blit, which draws from its top-left corner, u and v 0, at
	 * the window's corner.
	 */
	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
		field_146297_k.func_110434_K().func_110577_a(texture.location);
		func_73729_b(field_147003_i, field_147009_r, 0, 0, field_146999_f, field_147000_g);
	}

}
