// Stand-in for the host's number tags (byte, int): a number and the kind it was written as.
package net.minecraft.nbt;

import java.util.Objects;

public class NumberNBT implements INBT {
	private final byte id;
	private final Number value;

	NumberNBT(byte id, Number value) {
		this.id = id;
		this.value = value;
	}

	public int getInt() {
		return value.intValue();
	}

	@Override
	public byte getId() {
		return id;
	}

	@Override
	public INBT copy() {
		return this;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof NumberNBT && ((NumberNBT) other).id == id && ((NumberNBT) other).value.equals(value);
	}

	@Override
	public int hashCode() {
		return Objects.hash(id, value);
	}
}
