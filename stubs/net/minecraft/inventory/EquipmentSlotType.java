// Stand-in for the host class EquipmentSlotType: where an item is held or worn.
package net.minecraft.inventory;

public enum EquipmentSlotType {
	MAINHAND,
	OFFHAND
}
