// Stand-in for the host class ClickType: how a slot was clicked.
package net.minecraft.inventory.container;

public enum ClickType {
	PICKUP,
	QUICK_MOVE,
	SWAP,
	CLONE,
	THROW,
	QUICK_CRAFT,
	PICKUP_ALL
}
