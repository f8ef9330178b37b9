// Stand-in for the host class Items: the game's items that the mod and its runs use, registered.
package net.minecraft.item;

import net.minecraftforge.registries.ForgeRegistries;

public class Items {
	public static final Item DIAMOND_SWORD = register("diamond_sword", new TieredItem());
	public static final Item OAK_PLANKS = register("oak_planks", new Item(64));
	public static final Item STICK = register("stick", new Item(64));
	public static final Item COBBLESTONE = register("cobblestone", new Item(64));
	public static final Item field_151134_bR = register("enchanted_book", new Item(1));

	private static Item register(String name, Item item) {
		ForgeRegistries.ITEMS.registerAll(item.setRegistryName("minecraft", name));
		return item;
	}
}
