// Stand-in for the host class StringNBT: a text value.
package net.minecraft.nbt;

public class StringNBT implements INBT {
	private final String value;

	/**
	 * Accepts null, which the game refuses when it builds the tag.
	 */
	StringNBT(String value) {
		this.value = value;
	}

	public String getString() {
		return value;
	}

	@Override
	public byte getId() {
		return 8;
	}

	@Override
	public INBT copy() {
		return this;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof StringNBT && ((StringNBT) other).value.equals(value);
	}

	@Override
	public int hashCode() {
		return value.hashCode();
	}
}
