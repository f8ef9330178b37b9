// Stand-in for the host class EnchantmentHelper: reads an item's enchantments back through the registry.
package net.minecraft.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class EnchantmentHelper {
	public static Map<Enchantment, Integer> func_82781_a(ItemStack stack) {
		Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();
		CompoundNBT tag = stack.func_77978_p();
		if (tag == null) {
			return enchantments;
		}
		ListNBT list = tag.func_150295_c(stack.func_77973_b() == Items.field_151134_bR ? "StoredEnchantments" : "Enchantments", 10);
		for (int i = 0; i < list.size(); ++i) {
			CompoundNBT entry = list.func_150305_b(i);
			Enchantment enchantment = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation(entry.getString("id")));
			if (enchantment != null) {
				enchantments.put(enchantment, entry.func_74762_e("lvl"));
			}
		}
		return enchantments;
	}
}
