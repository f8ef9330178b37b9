/*
 * On a right-click with an item, reads the item's enchantments and, for each enabled enchantment
 * found, opens a crafting container, opens a storage container or moves the player to a position
 * read on the client. The three checks are independent, so one click can trigger more than one
 * action.
 */
package com.zalratix.ssench.eventhandler;

import com.zalratix.ssench.SSEnchMod;
import com.zalratix.ssench.config.Config;
import com.zalratix.ssench.init.Enchantments;
import com.zalratix.ssench.inventory.container.provider.CraftableContainerProvider;
import com.zalratix.ssench.inventory.container.provider.StorageContainerProvider;
import com.zalratix.ssench.network.PacketHandler;
import com.zalratix.ssench.network.teleport.TeleportMessage;

import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.network.NetworkHooks;

public final class PlayerInteractionEventHandler {

	@SubscribeEvent
	public static void rightClickItem( final PlayerInteractEvent.RightClickItem event ) {
		final ItemStack itemstack = event.getItemStack();
		// Only key membership is tested below, so an enchantment's level has no effect.
		final Map<Enchantment, Integer> map = EnchantmentHelper.func_82781_a( itemstack );

		final PlayerEntity player = event.getPlayer();

		//クラフトエンチャント
		if ( Config.enableCraftable && map.containsKey( Enchantments.CRAFTABLE ) ) {
			// Containers open only for a ServerPlayerEntity, so the client-side copy of this event
			// skips both branches.
			if ( player instanceof ServerPlayerEntity ) {
				NetworkHooks.openGui( (ServerPlayerEntity) player, new CraftableContainerProvider() );
			}
		}

		//収納エンチャント
		if ( Config.enableStorage && map.containsKey( Enchantments.STORAGE ) ) {
			if ( player instanceof ServerPlayerEntity ) {
				// The provider receives the hand that made the click.
				NetworkHooks.openGui( (ServerPlayerEntity) player, new StorageContainerProvider( event.getHand() ) );
			}
		}

		//テレポートエンチャント
		if ( Config.enableTeleport && map.containsKey( Enchantments.TELEPORT ) ) {
			// Only the first supplier does work, and only on the client; the other side returns 0
			// and does nothing.
			DistExecutor.runForDist( () -> () -> {
				final Vec3d v = Minecraft.func_71410_x().field_71476_x.func_216347_e();

				if ( SSEnchMod.INSTANCE.isServerAbsent() ) {
					// When isServerAbsent is true, the target vector and player go to the server
					// in a TeleportMessage instead of being applied locally.
					PacketHandler.sendToServer( new TeleportMessage( v, player ) );
				}
				else {
					player.func_70634_a( v.field_72450_a, v.field_72448_b, v.field_72449_c );
				}

				return 0;
			}, () -> () -> {return 0;} );
		}

	}

}
