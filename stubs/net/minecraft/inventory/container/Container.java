// Stand-in for the host class Container: the slots of an open window and the game's click rules.
package net.minecraft.inventory.container;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;

public abstract class Container {
	public final List<Slot> field_75151_b = new ArrayList<>();
	public final int field_75152_c;
	private final ContainerType<?> type;

	protected Container(ContainerType<?> type, int id) {
		this.type = type;
		this.field_75152_c = id;
	}

	public ContainerType<?> getType() {
		return type;
	}

	protected Slot func_75146_a(Slot slot) {
		slot.field_75222_d = field_75151_b.size();
		field_75151_b.add(slot);
		return slot;
	}

	public Slot func_75139_a(int index) {
		return field_75151_b.get(index);
	}

	public NonNullList<ItemStack> func_75138_a() {
		NonNullList<ItemStack> stacks = NonNullList.func_191197_a(field_75151_b.size(), ItemStack.field_190927_a);
		for (int i = 0; i < stacks.size(); ++i) {
			stacks.set(i, field_75151_b.get(i).func_75211_c());
		}
		return stacks;
	}

	/**
	 * Empty here, whereas the game's Container answers a change in the crafting grid by sending
	 * its slots out again.
	 */
	public void func_75130_a(IInventory inv) {
	}

	public abstract boolean func_75145_c(PlayerEntity player);

	public ItemStack func_82846_b(PlayerEntity player, int index) {
		return ItemStack.field_190927_a;
	}

	public void func_75134_a(PlayerEntity player) {
		PlayerInventory inv = player.field_71071_by;
		if (!inv.func_70445_o().func_190926_b()) {
			player.func_71019_a(inv.func_70445_o(), false);
			inv.func_70437_b(ItemStack.field_190927_a);
		}
	}

	protected void func_193327_a(PlayerEntity player, World world, IInventory inv) {
		for (int i = 0; i < inv.func_70302_i_(); ++i) {
			ItemStack stack = inv.func_70304_b(i);
			if (!player.field_71071_by.addItemStackToInventory(stack)) {
				player.func_71019_a(stack, false);
			}
		}
	}

	public static boolean func_195929_a(ItemStack a, ItemStack b) {
		return a.func_77973_b() == b.func_77973_b() && Objects.equals(a.func_77978_p(), b.func_77978_p());
	}

	/**
	 * Tops up equal stacks in slots from to to-1, then fills the first empty one; true when
	 * anything moved.
	 */
	protected boolean func_75135_a(ItemStack stack, int from, int to, boolean reverse) {
		boolean moved = false;
		for (int pass = 0; pass < 2 && !stack.func_190926_b(); ++pass) {
			for (int k = 0; k < to - from && !stack.func_190926_b(); ++k) {
				Slot slot = field_75151_b.get(reverse ? to - 1 - k : from + k);
				ItemStack target = slot.func_75211_c();
				int limit = Math.min(slot.func_75219_a(), stack.func_77976_d());
				if (pass == 0 && !target.func_190926_b() && func_195929_a(stack, target) && target.func_190916_E() < limit) {
					int amount = Math.min(stack.func_190916_E(), limit - target.func_190916_E());
					target.func_190917_f(amount);
					stack.func_190918_g(amount);
					slot.func_75218_e();
					moved = true;
				} else if (pass == 1 && target.func_190926_b() && slot.isItemValid(stack)) {
					slot.func_75215_d(stack.func_77979_a(limit));
					moved = true;
					break;
				}
			}
		}
		return moved;
	}

	/**
	 * PICKUP takes, places, merges or swaps with the stack on the cursor (a result slot is taken
	 * through onTake); QUICK_MOVE calls transferStackInSlot once; other clicks do nothing.
	 */
	public ItemStack func_184996_a(int slotId, int dragType, ClickType clickType, PlayerEntity player) {
		// Any slot outside the list, -999 included, does nothing here, whereas the game's
		// Container drops the cursor stack when a PICKUP lands at -999.
		if (slotId < 0 || slotId >= field_75151_b.size()) {
			return ItemStack.field_190927_a;
		}
		// The game's Container calls transferStackInSlot again while it returns a stack whose item
		// still matches the slot's.
		if (clickType == ClickType.QUICK_MOVE) {
			return func_82846_b(player, slotId);
		}
		if (clickType != ClickType.PICKUP) {
			return ItemStack.field_190927_a;
		}
		PlayerInventory inv = player.field_71071_by;
		Slot slot = func_75139_a(slotId);
		ItemStack stack = slot.func_75211_c();
		ItemStack cursor = inv.func_70445_o();
		int amount = dragType == 0 ? cursor.func_190916_E() : 1;
		if (stack.func_190926_b()) {
			if (!cursor.func_190926_b() && slot.isItemValid(cursor)) {
				slot.func_75215_d(cursor.func_77979_a(Math.min(amount, slot.func_75219_a())));
			}
		} else if (slot.func_82869_a(player)) {
			if (cursor.func_190926_b()) {
				inv.func_70437_b(slot.decrStackSize(dragType == 0 ? stack.func_190916_E() : (stack.func_190916_E() + 1) / 2));
				slot.func_190901_a(player, inv.func_70445_o());
			} else if (func_195929_a(stack, cursor) && slot.isItemValid(cursor)) {
				amount = Math.min(amount, Math.min(slot.func_75219_a(), cursor.func_77976_d()) - stack.func_190916_E());
				if (amount > 0) {
					cursor.func_190918_g(amount);
					stack.func_190917_f(amount);
				}
			} else if (func_195929_a(stack, cursor)) {
				if (cursor.func_190916_E() + stack.func_190916_E() <= cursor.func_77976_d()) {
					cursor.func_190917_f(slot.decrStackSize(stack.func_190916_E()).func_190916_E());
					slot.func_190901_a(player, cursor);
				}
			} else if (slot.isItemValid(cursor) && cursor.func_190916_E() <= slot.func_75219_a()) {
				slot.func_75215_d(cursor);
				inv.func_70437_b(stack);
			}
		}
		slot.func_75218_e();
		return ItemStack.field_190927_a;
	}
}
