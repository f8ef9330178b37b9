/*
 * Exposes the three enchantment singletons under short constant names, each copied from its
 * class's INSTANCE when this class initializes.
 */
package com.zalratix.ssench.init;

import com.zalratix.ssench.enchantment.CraftableEnchantment;
import com.zalratix.ssench.enchantment.StorageEnchantment;
import com.zalratix.ssench.enchantment.TeleportEnchantment;

public final class Enchantments {

	public static final CraftableEnchantment CRAFTABLE;
	public static final StorageEnchantment STORAGE;
	public static final TeleportEnchantment TELEPORT;

	static {
		CRAFTABLE = CraftableEnchantment.INSTANCE;
		STORAGE = StorageEnchantment.INSTANCE;
		TELEPORT = TeleportEnchantment.INSTANCE;
	}
}
