// Stand-in for the host class Hand: the main or the off hand.
package net.minecraft.util;

public enum Hand {
	MAIN_HAND,
	OFF_HAND
}
