// Stand-in for the host class CompoundNBT: named tags.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundNBT implements INBT {
	private final Map<String, INBT> tags = new LinkedHashMap<>();

	public boolean func_74764_b(String key) {
		return tags.containsKey(key);
	}

	/**
	 * Returns nothing, where the game's put returns the value the key held before.
	 */
	public void func_218657_a(String key, INBT value) {
		tags.put(key, value);
	}

	public void func_74768_a(String key, int value) {
		tags.put(key, new NumberNBT((byte) 3, value));
	}

	public void putByte(String key, byte value) {
		tags.put(key, new NumberNBT((byte) 1, value));
	}

	public void putString(String key, String value) {
		tags.put(key, new StringNBT(value));
	}

	public int func_74762_e(String key) {
		INBT tag = tags.get(key);
		return tag instanceof NumberNBT ? ((NumberNBT) tag).getInt() : 0;
	}

	public byte getByte(String key) {
		return (byte) func_74762_e(key);
	}

	public String getString(String key) {
		INBT tag = tags.get(key);
		return tag instanceof StringNBT ? ((StringNBT) tag).getString() : "";
	}

	public CompoundNBT func_74775_l(String key) {
		INBT tag = tags.get(key);
		return tag instanceof CompoundNBT ? (CompoundNBT) tag : new CompoundNBT();
	}

	/**
	 * The stored list itself when it holds tags of the type or is empty, else a new empty one.
	 */
	public ListNBT func_150295_c(String key, int type) {
		INBT tag = tags.get(key);
		if (tag instanceof ListNBT && (((ListNBT) tag).isEmpty() || ((ListNBT) tag).get(0).getId() == type)) {
			return (ListNBT) tag;
		}
		return new ListNBT();
	}

	@Override
	public byte getId() {
		return 10;
	}

	@Override
	public CompoundNBT copy() {
		CompoundNBT copy = new CompoundNBT();
		tags.forEach((key, tag) -> copy.tags.put(key, tag.copy()));
		return copy;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof CompoundNBT && ((CompoundNBT) other).tags.equals(tags);
	}

	@Override
	public int hashCode() {
		return tags.hashCode();
	}
}
