/*
 * Defines an enchantment that applies only to TieredItem stacks, in either hand, and only while
 * Config.enableCraftable is set. The shared INSTANCE is what other code looks up. It refuses to be
 * combined with the storage and teleport enchantments, and both of those refuse it in turn.
 */
package com.zalratix.ssench.enchantment;

import com.zalratix.ssench.config.Config;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.item.TieredItem;

public final class CraftableEnchantment extends Enchantment {

    public static final CraftableEnchantment INSTANCE = new CraftableEnchantment();

    public CraftableEnchantment() {
        super(Rarity.COMMON, EnchantmentType.WEAPON, new EquipmentSlotType[] {EquipmentSlotType.MAINHAND, EquipmentSlotType.OFFHAND});
        this.setRegistryName("ssench", "craftable");
    }

    @Override
    public boolean func_92089_a(ItemStack stack) {
        return Config.enableCraftable && stack.func_77973_b() instanceof TieredItem;
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack) {
        // The enchanting table uses the same config and TieredItem test as func_92089_a, so the
        // two checks cannot disagree.
        return func_92089_a(stack);
    }

    @Override
    protected boolean func_77326_a(Enchantment ench) {
        return !(ench instanceof StorageEnchantment) && !(ench instanceof TeleportEnchantment);
    }
}
