// Stand-in for the host class EnchantmentType: the kind of item an enchantment is offered for.
package net.minecraft.enchantment;

public enum EnchantmentType {
	WEAPON
}
