// Stand-in for the host class INBT: one value of an item's data.
package net.minecraft.nbt;

public interface INBT {
	byte getId();

	INBT copy();
}
