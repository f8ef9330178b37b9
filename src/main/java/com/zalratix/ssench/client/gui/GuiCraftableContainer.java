package com.zalratix.ssench.client.gui;

import com.zalratix.ssench.inventory.container.CraftableContainer;

import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public final class GuiCraftableContainer extends GenericContainerScreen<CraftableContainer> {

	private static final GuiTextureResource TEXTURE = new GuiTextureResource("minecraft", "container/crafting_table", 256, 256);

	public GuiCraftableContainer(CraftableContainer container, PlayerInventory inv, ITextComponent title) {
		super(container, inv, title, TEXTURE);
		// Panel size 176 by 166 matches the crafting table texture region.
		field_146999_f = 176;
		field_147000_g = 166;
	}

	@Override
	protected void func_146979_b(int mouseX, int mouseY) {
		font.func_211126_b(I18n.func_135052_a("container.crafting"), 30.0f, 6.0f, 4210752);
		font.func_211126_b(I18n.func_135052_a("container.inventory"), 8.0f, 72.0f, 4210752);
	}

}
