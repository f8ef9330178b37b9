// Stand-in for the host class CraftingInventory: a crafting grid that tells its container of every change.
package net.minecraft.inventory;

import net.minecraft.inventory.container.Container;
import net.minecraft.item.ItemStack;

public class CraftingInventory extends Inventory {
	private final Container container;
	private final int width;
	private final int height;

	public CraftingInventory(Container container, int width, int height) {
		super(width * height);
		this.container = container;
		this.width = width;
		this.height = height;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	@Override
	public ItemStack func_70298_a(int index, int count) {
		ItemStack stack = super.func_70298_a(index, count);
		// Notifies even when nothing was taken, whereas the game's CraftingInventory tells its
		// container only after a non-empty take.
		container.func_75130_a(this);
		return stack;
	}

	@Override
	public ItemStack func_70304_b(int index) {
		ItemStack stack = super.func_70304_b(index);
		container.func_75130_a(this);
		return stack;
	}

	@Override
	public void func_70299_a(int index, ItemStack stack) {
		super.func_70299_a(index, stack);
		container.func_75130_a(this);
	}
}
