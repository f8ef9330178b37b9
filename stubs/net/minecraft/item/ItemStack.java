// Stand-in for the host class ItemStack: an item, a count and a tag, written to NBT as the game does.
package net.minecraft.item;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
	public static final ItemStack field_190927_a = new ItemStack(null, 0);

	private final Item item;
	private int count;
	private CompoundNBT tag;

	public ItemStack(Item item) {
		this(item, 1);
	}

	public ItemStack(Item item, int count) {
		this.item = item;
		this.count = count;
	}

	/**
	 * Reads {id, Count, tag}; Count is a byte, so a count over 127 does not come back.
	 */
	public static ItemStack func_199557_a(CompoundNBT nbt) {
		ItemStack stack = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(nbt.getString("id"))), nbt.getByte("Count"));
		if (nbt.func_74764_b("tag")) {
			stack.tag = nbt.func_74775_l("tag");
		}
		return stack;
	}

	public CompoundNBT serializeNBT() {
		CompoundNBT nbt = new CompoundNBT();
		nbt.putString("id", item == null ? "minecraft:air" : item.getRegistryName().toString());
		nbt.putByte("Count", (byte) count);
		if (tag != null) {
			nbt.func_218657_a("tag", tag.copy());
		}
		return nbt;
	}

	/**
	 * Gives null for the empty stack and the raw item for a zero count, where the game gives air.
	 */
	public Item func_77973_b() {
		return item;
	}

	public boolean func_190926_b() {
		return this == field_190927_a || item == null || count <= 0;
	}

	public int func_190916_E() {
		return count;
	}

	public void func_190920_e(int count) {
		this.count = count;
	}

	public void func_190917_f(int amount) {
		count += amount;
	}

	public void func_190918_g(int amount) {
		count -= amount;
	}

	public int func_77976_d() {
		return item == null ? 64 : item.getMaxStackSize();
	}

	/**
	 * Takes up to amount off this stack into a new one.
	 */
	public ItemStack func_77979_a(int amount) {
		int taken = Math.min(amount, count);
		ItemStack split = func_77946_l();
		split.func_190920_e(taken);
		func_190918_g(taken);
		return split;
	}

	public ItemStack func_77946_l() {
		if (func_190926_b()) {
			return field_190927_a;
		}
		ItemStack copy = new ItemStack(item, count);
		copy.tag = tag == null ? null : tag.copy();
		return copy;
	}

	public CompoundNBT func_77978_p() {
		return tag;
	}

	public CompoundNBT func_196082_o() {
		if (tag == null) {
			tag = new CompoundNBT();
		}
		return tag;
	}

	public void func_77966_a(Enchantment enchantment, int level) {
		CompoundNBT nbt = func_196082_o();
		if (!nbt.func_74764_b("Enchantments")) {
			nbt.func_218657_a("Enchantments", new ListNBT());
		}
		CompoundNBT entry = new CompoundNBT();
		entry.putString("id", enchantment.getRegistryName().toString());
		entry.func_74768_a("lvl", level);
		// The level is stored as an int tag; the game writes a short.
		nbt.func_150295_c("Enchantments", 10).add(entry);
	}

	/**
	 * Gives the translation key as plain text, never translated, and ignores a custom name, unlike
	 * the game.
	 */
	public ITextComponent func_200301_q() {
		ResourceLocation name = item == null ? new ResourceLocation("air") : item.getRegistryName();
		return new StringTextComponent("item." + name.getNamespace() + "." + name.getPath());
	}

	@Override
	public String toString() {
		return count + " " + (item == null ? "air" : item.getRegistryName().getPath());
	}
}
