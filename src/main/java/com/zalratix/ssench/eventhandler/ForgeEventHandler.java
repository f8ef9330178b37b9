/*
 * Reacts to a player right-clicking with an item, subscribed on the Forge event bus for the ssench
 * mod. It reads the stack's enchantments and triggers the effect of each mod enchantment that is
 * both enabled in Config and present: crafting and storage open a server-side screen, and teleport
 * moves the player. The three checks are independent, so a stack carrying several of them would
 * trigger each one.
 */
package com.zalratix.ssench.eventhandler;

import com.zalratix.ssench.SSEnchMod;
import com.zalratix.ssench.config.Config;
import com.zalratix.ssench.enchantment.CraftableEnchantment;
import com.zalratix.ssench.enchantment.StorageEnchantment;
import com.zalratix.ssench.enchantment.TeleportEnchantment;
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
import net.minecraft.item.Items;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.network.NetworkHooks;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE, modid = "ssench")
public final class ForgeEventHandler {

    @SubscribeEvent
    public static void rightClickItem(PlayerInteractEvent.RightClickItem event) {
        ItemStack itemstack = event.getItemStack();
        // Stacks of this one item constant are skipped before any enchantment is read.
        if (itemstack.func_77973_b() == Items.field_151134_bR) {
            return;
        }

        Map<Enchantment, Integer> map = EnchantmentHelper.func_82781_a(itemstack);
        PlayerEntity player = event.getPlayer();
        // Screens open only where the player is a ServerPlayerEntity; on the client this test
        // fails, so nothing is opened twice.
        if (Config.enableCraftable && map.containsKey(CraftableEnchantment.INSTANCE) && player instanceof ServerPlayerEntity) {
            NetworkHooks.openGui((ServerPlayerEntity)player, new CraftableContainerProvider());
        }
        if (Config.enableStorage && map.containsKey(StorageEnchantment.INSTANCE) && player instanceof ServerPlayerEntity) {
            NetworkHooks.openGui((ServerPlayerEntity)player, new StorageContainerProvider(event.getHand()));
        }
        if (Config.enableTeleport && map.containsKey(TeleportEnchantment.INSTANCE)) {
            // runForDist runs the first supplier only on the client distribution and the second,
            // which does nothing, on a dedicated server; both 0 results are discarded.
            DistExecutor.runForDist(() -> () -> {
                final Vec3d v = Minecraft.func_71410_x().field_71476_x.func_216347_e();
                // When isServerAbsent holds, the target vector goes to the server in a
                // TeleportMessage instead of moving the player locally through func_70634_a.
                if (SSEnchMod.INSTANCE.isServerAbsent()) {
                    PacketHandler.sendToServer(new TeleportMessage(v, player));
                } else {
                    player.func_70634_a(v.field_72450_a, v.field_72448_b, v.field_72449_c);
                }
                return 0;
            }, () -> () -> 0);
        }
    }
}
