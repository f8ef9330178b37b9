/*
 * Defines an enchantment that applies only to TieredItem stacks, in either hand, and only while
 * Config.enableTeleport is set. ForgeEventHandler acts on it when the item is right-clicked. It
 * excludes the craftable and storage enchantments, and they exclude it as well.
 */
package com.zalratix.ssench.enchantment;

import com.zalratix.ssench.config.Config;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.item.TieredItem;

public final class TeleportEnchantment extends Enchantment {

    public static final TeleportEnchantment INSTANCE = new TeleportEnchantment();

    public TeleportEnchantment() {
        super(Rarity.COMMON, EnchantmentType.WEAPON, new EquipmentSlotType[] {EquipmentSlotType.MAINHAND, EquipmentSlotType.OFFHAND});
        this.setRegistryName("ssench", "teleport");
    }

    @Override
    public boolean func_92089_a(ItemStack stack) {
        return Config.enableTeleport && stack.func_77973_b() instanceof TieredItem;
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack) {
        // The enchanting table applies exactly the same config and TieredItem test as
        // func_92089_a.
        return func_92089_a(stack);
    }

    @Override
    protected boolean func_77326_a(Enchantment ench) {
        return !(ench instanceof CraftableEnchantment) && !(ench instanceof StorageEnchantment);
    }
}
