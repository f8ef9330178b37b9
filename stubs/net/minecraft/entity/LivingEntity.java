// Stand-in for the host class LivingEntity: an entity that holds items in its hands.
package net.minecraft.entity;

import java.util.UUID;

import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

public abstract class LivingEntity extends Entity {
	protected LivingEntity(World world, UUID uuid) {
		super(world, uuid);
	}

	public abstract ItemStack func_184586_b(Hand hand);
}
