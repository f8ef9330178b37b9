// Stand-in for the host class Enchantment: the rules each enchantment sets for the items it goes on.
package net.minecraft.enchantment;

import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class Enchantment extends ForgeRegistryEntry<Enchantment> {
	protected Enchantment(Rarity rarity, EnchantmentType type, EquipmentSlotType[] slots) {
	}

	/**
	 * Abstract in this stub, whereas the game's Enchantment asks its type whether the item fits.
	 */
	public abstract boolean func_92089_a(ItemStack stack);

	public boolean canApplyAtEnchantingTable(ItemStack stack) {
		return func_92089_a(stack);
	}

	protected boolean func_77326_a(Enchantment enchantment) {
		return this != enchantment;
	}

	public final boolean func_191560_c(Enchantment enchantment) {
		return func_77326_a(enchantment) && enchantment.func_77326_a(this);
	}

	public int func_77325_b() {
		return 1;
	}

	public enum Rarity {
		COMMON,
		UNCOMMON,
		RARE,
		VERY_RARE
	}
}
