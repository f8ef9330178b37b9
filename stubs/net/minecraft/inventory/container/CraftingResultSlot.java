// Stand-in for the host class CraftingResultSlot: taking the result uses up one of each grid stack.
package net.minecraft.inventory.container;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.CraftingInventory;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

/**
 * Taking the result shrinks each grid stack by one but, unlike the game, returns no leftovers.
 */
public class CraftingResultSlot extends Slot {
	private final CraftingInventory craftMatrix;

	public CraftingResultSlot(PlayerEntity player, CraftingInventory craftMatrix, IInventory result, int index, int x, int y) {
		super(result, index, x, y);
		this.craftMatrix = craftMatrix;
	}

	@Override
	public boolean isItemValid(ItemStack stack) {
		return false;
	}

	@Override
	public ItemStack func_190901_a(PlayerEntity player, ItemStack stack) {
		for (int i = 0; i < craftMatrix.func_70302_i_(); ++i) {
			if (!craftMatrix.func_70301_a(i).func_190926_b()) {
				craftMatrix.func_70298_a(i, 1);
			}
		}
		return stack;
	}
}
