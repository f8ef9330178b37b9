// Stand-in for the host class TieredItem: a tool or weapon of a material tier, one to a stack.
package net.minecraft.item;

public class TieredItem extends Item {
	public TieredItem() {
		super(1);
	}
}
