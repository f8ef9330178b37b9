// Stand-in for the host class ListNBT: a list of tags.
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListNBT extends ArrayList<INBT> implements INBT {
	public CompoundNBT func_150305_b(int index) {
		INBT tag = get(index);
		return tag instanceof CompoundNBT ? (CompoundNBT) tag : new CompoundNBT();
	}

	@Override
	public byte getId() {
		return 9;
	}

	@Override
	public ListNBT copy() {
		ListNBT copy = new ListNBT();
		for (INBT tag : this) {
			copy.add(tag.copy());
		}
		return copy;
	}
}
