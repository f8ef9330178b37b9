// Stand-in for the host class ShapedRecipe: a pattern of items, anywhere in the grid, and its result.
package net.minecraft.item.crafting;

import net.minecraft.inventory.CraftingInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ShapedRecipe implements IRecipe<CraftingInventory> {
	private final int width;
	private final int height;
	private final Item[] pattern;
	private final ItemStack result;

	public ShapedRecipe(int width, int height, Item[] pattern, ItemStack result) {
		this.width = width;
		this.height = height;
		this.pattern = pattern;
		this.result = result;
	}

	/**
	 * Tries each offset but never the mirrored pattern, and each cell wants one exact item rather
	 * than the game's ingredients.
	 */
	@Override
	public boolean func_77569_a(CraftingInventory inv, World world) {
		for (int dx = 0; dx <= inv.getWidth() - width; ++dx) {
			for (int dy = 0; dy <= inv.getHeight() - height; ++dy) {
				if (matchesAt(inv, dx, dy)) {
					return true;
				}
			}
		}
		return false;
	}

	private boolean matchesAt(CraftingInventory inv, int dx, int dy) {
		for (int x = 0; x < inv.getWidth(); ++x) {
			for (int y = 0; y < inv.getHeight(); ++y) {
				int px = x - dx;
				int py = y - dy;
				Item wanted = px >= 0 && py >= 0 && px < width && py < height ? pattern[px + py * width] : null;
				ItemStack stack = inv.func_70301_a(x + y * inv.getWidth());
				if (wanted == null ? !stack.func_190926_b() : stack.func_190926_b() || stack.func_77973_b() != wanted) {
					return false;
				}
			}
		}
		return true;
	}

	@Override
	public ItemStack func_77572_b(CraftingInventory inv) {
		return result.func_77946_l();
	}
}
