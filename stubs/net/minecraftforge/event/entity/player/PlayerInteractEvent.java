// Stand-in for the host class PlayerInteractEvent: a player's use of what a hand holds.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraftforge.eventbus.api.Event;

public class PlayerInteractEvent extends Event {
	private final PlayerEntity player;
	private final Hand hand;

	PlayerInteractEvent(PlayerEntity player, Hand hand) {
		this.player = player;
		this.hand = hand;
	}

	public PlayerEntity getPlayer() {
		return player;
	}

	public Hand getHand() {
		return hand;
	}

	public ItemStack getItemStack() {
		return player.func_184586_b(hand);
	}

	/**
	 * Carries no position, face or cancellation result, which the game's event has.
	 */
	public static class RightClickItem extends PlayerInteractEvent {
		public RightClickItem(PlayerEntity player, Hand hand) {
			super(player, hand);
		}
	}
}
