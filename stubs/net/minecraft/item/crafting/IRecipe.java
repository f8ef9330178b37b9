// Stand-in for the host class IRecipe: whether a grid matches and what it crafts.
package net.minecraft.item.crafting;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public interface IRecipe<C extends IInventory> {
	boolean func_77569_a(C inv, World world);

	ItemStack func_77572_b(C inv);
}
