// Stand-in for the host class CraftResultInventory: the one result slot, taken whole.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public class CraftResultInventory extends Inventory {
	public CraftResultInventory() {
		super(1);
	}

	@Override
	public ItemStack func_70298_a(int index, int count) {
		return func_70304_b(index);
	}
}
