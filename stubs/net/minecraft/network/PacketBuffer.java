// Stand-in for the host class PacketBuffer: the values written, read back in order; a read of the wrong kind fails.
package net.minecraft.network;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.UUID;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;

public class PacketBuffer {
	private final Deque<Object> values = new ArrayDeque<>();

	public void writeInt(int value) {
		values.add(value);
	}

	public int readInt() {
		return (Integer) values.remove();
	}

	public void writeDouble(double value) {
		values.add(value);
	}

	public double readDouble() {
		return (Double) values.remove();
	}

	// Like the game, the stack travels as item, byte count and tag.
	public void writeItemStack(ItemStack stack, boolean limitedTag) {
		// Unlike the game, limitedTag is ignored, so the full tag always goes.
		values.add(ItemStack.func_199557_a(stack.serializeNBT()));
	}

	public ItemStack func_150791_c() {
		return (ItemStack) values.remove();
	}

	public void func_150786_a(CompoundNBT nbt) {
		values.add(nbt.copy());
	}

	public CompoundNBT func_150793_b() {
		return (CompoundNBT) values.remove();
	}

	public void func_179252_a(UUID uuid) {
		values.add(uuid);
	}

	public UUID func_179253_g() {
		return (UUID) values.remove();
	}

	public boolean isReadable() {
		return !values.isEmpty();
	}
}
