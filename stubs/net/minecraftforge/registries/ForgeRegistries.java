// Stand-in for the host class ForgeRegistries: one registry per type the mod and the game use.
package net.minecraftforge.registries;

import java.util.Arrays;
import java.util.List;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.item.Item;

public class ForgeRegistries {
	public static final IForgeRegistry<Enchantment> ENCHANTMENTS = new ForgeRegistry<>(Enchantment.class);
	public static final IForgeRegistry<ContainerType<?>> CONTAINERS = new ForgeRegistry<>(ContainerType.class);
	public static final IForgeRegistry<Item> ITEMS = new ForgeRegistry<>(Item.class);
	/**
	 * Only three registries exist here; Forge has blocks and many more.
	 */
	public static final List<IForgeRegistry<?>> ALL = Arrays.asList(ENCHANTMENTS, CONTAINERS, ITEMS);
}
