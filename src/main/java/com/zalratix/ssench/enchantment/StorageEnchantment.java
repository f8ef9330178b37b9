/*
 * Defines an enchantment that applies only to TieredItem stacks, in either hand, and only while
 * Config.enableStorage is set. StorageInventory reads its level to set the per-slot stack limit.
 * It cannot be combined with the craftable or teleport enchantments.
 */
package com.zalratix.ssench.enchantment;

import com.zalratix.ssench.config.Config;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.item.TieredItem;

public final class StorageEnchantment extends Enchantment {

    public static final StorageEnchantment INSTANCE = new StorageEnchantment();

    public StorageEnchantment() {
        super(Rarity.COMMON, EnchantmentType.WEAPON, new EquipmentSlotType[] {EquipmentSlotType.MAINHAND, EquipmentSlotType.OFFHAND});
        this.setRegistryName("ssench", "storage");
    }

    @Override
    public boolean func_92089_a(ItemStack stack) {
        return Config.enableStorage && stack.func_77973_b() instanceof TieredItem;
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack) {
        return func_92089_a(stack);
    }

    @Override
    protected boolean func_77326_a(Enchantment ench) {
        return !(ench instanceof CraftableEnchantment) && !(ench instanceof TeleportEnchantment);
    }

    @Override
    public int func_77325_b() {
        return 7;
    }
}
