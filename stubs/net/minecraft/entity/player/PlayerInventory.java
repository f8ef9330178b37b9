// Stand-in for the host class PlayerInventory: 36 main slots (0-8 the hotbar), the off hand and the cursor stack.
package net.minecraft.entity.player;

import net.minecraft.inventory.Inventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.item.ItemStack;

public class PlayerInventory extends Inventory {
	public static final int OFF_HAND = 36;

	public final PlayerEntity field_70458_d;
	public int field_70461_c;
	private ItemStack cursor = ItemStack.field_190927_a;

	public PlayerInventory(PlayerEntity player) {
		// There are no armour slots: the off hand is slot 36 here, but 40 in the game.
		super(37);
		this.field_70458_d = player;
	}

	public ItemStack func_70445_o() {
		return cursor;
	}

	public void func_70437_b(ItemStack stack) {
		cursor = stack;
	}

	/**
	 * Tops up equal main stacks, then fills empty main slots; true when all of it fitted.
	 */
	public boolean addItemStackToInventory(ItemStack stack) {
		for (int i = 0; i < OFF_HAND && !stack.func_190926_b(); ++i) {
			ItemStack target = stacks.get(i);
			if (!target.func_190926_b() && Container.func_195929_a(target, stack)) {
				int amount = Math.min(stack.func_190916_E(), target.func_77976_d() - target.func_190916_E());
				target.func_190917_f(amount);
				stack.func_190918_g(amount);
			}
		}
		for (int i = 0; i < OFF_HAND && !stack.func_190926_b(); ++i) {
			if (stacks.get(i).func_190926_b()) {
				stacks.set(i, stack.func_77979_a(stack.func_77976_d()));
			}
		}
		return stack.func_190926_b();
	}
}
