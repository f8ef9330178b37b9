// Stand-in for the host class PlayerEntity: a player's inventory, open container and dropped items.
package net.minecraft.entity.player;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

public class PlayerEntity extends LivingEntity {
	public final PlayerInventory field_71071_by = new PlayerInventory(this);
	public Container openContainer;
	/**
	 * What the player dropped into the world, where a run can read it.
	 */
	public final List<ItemStack> dropped = new CopyOnWriteArrayList<>();

	public PlayerEntity(World world, UUID uuid) {
		super(world, uuid);
	}

	@Override
	public ItemStack func_184586_b(Hand hand) {
		return field_71071_by.func_70301_a(hand == Hand.MAIN_HAND ? field_71071_by.field_70461_c : PlayerInventory.OFF_HAND);
	}

	/**
	 * The stack is recorded in a list instead of spawning an item entity in the world.
	 */
	public void func_71019_a(ItemStack stack, boolean traceItem) {
		if (!stack.func_190926_b()) {
			dropped.add(stack);
		}
	}
}
