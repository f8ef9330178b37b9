// Stand-in for the host class Slot: one slot of an inventory as a container shows it.
package net.minecraft.inventory.container;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class Slot {
	public final IInventory inventory;
	private final int index;
	public int field_75222_d;

	/**
	 * The x and y screen positions are dropped here, while the game's slot keeps them.
	 */
	public Slot(IInventory inventory, int index, int x, int y) {
		this.inventory = inventory;
		this.index = index;
	}

	public ItemStack func_75211_c() {
		return inventory.func_70301_a(index);
	}

	public void func_75215_d(ItemStack stack) {
		inventory.func_70299_a(index, stack);
		func_75218_e();
	}

	public void func_75218_e() {
		inventory.func_70296_d();
	}

	public int func_75219_a() {
		return inventory.func_70297_j_();
	}

	public ItemStack decrStackSize(int amount) {
		return inventory.func_70298_a(index, amount);
	}

	public boolean isItemValid(ItemStack stack) {
		return true;
	}

	public boolean func_82869_a(PlayerEntity player) {
		return true;
	}

	public ItemStack func_190901_a(PlayerEntity player, ItemStack stack) {
		func_75218_e();
		return stack;
	}
}
