/*
 * Provides a crafting screen made of a 3x3 grid, one result slot and the player's inventory. Each
 * change to the grid recomputes the result. Where isServerAbsent holds, the client only messages
 * the server; otherwise the recipe manager is searched locally, and a dedicated server pushes the
 * result to the client. Instances are registered by player UUID in one map per logical side, and
 * shift-click moves items between the result, the grid and the player's slots.
 */
package com.zalratix.ssench.inventory.container;

import com.zalratix.ssench.SSEnchMod;
import com.zalratix.ssench.inventory.CommonSlot;
import com.zalratix.ssench.network.PacketHandler;
import com.zalratix.ssench.network.craft.CraftMatrixChangedMessage;
import com.zalratix.ssench.network.craft.SetCraftResultMessage;
import com.zalratix.ssench.network.craft.TransferCraftResultMessage;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.CraftResultInventory;
import net.minecraft.inventory.CraftingInventory;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.inventory.container.CraftingResultSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.RecipeManager;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.LogicalSide;

public final class CraftableContainer extends Container {

    /**
     * Weak references let a closed container be collected even while its map entry remains.
     */
    public static final HashMap<UUID, WeakReference<CraftableContainer>> CLIENT_INSTANCES = new HashMap<>();
    public static final HashMap<UUID, WeakReference<CraftableContainer>> SERVER_INSTANCES = new HashMap<>();

    /**
     * Builds the container for the PlayerEntity held in the inventory's field_70458_d.
     */
    public static CraftableContainer create(final int id, final PlayerInventory inv) {
        return new CraftableContainer(SSEnchMod.CRAFTABLE_CONTAINER_TYPE, id, inv.field_70458_d);
    }

    private final UUID uuid;
    private final World world;
    private final CraftingInventory crafting = new CraftingInventory(this, 3, 3);
    private final CraftResultInventory result = new CraftResultInventory();

    public CraftableContainer(final ContainerType<CraftableContainer> type, final int id, final PlayerEntity player) {
        super(type, id);

        this.uuid = player.func_110124_au();
        this.world = player.field_70170_p;
        // Registers the container in the map for the logical side it is built on. A newer
        // container for the same player replaces the older entry.
        (SSEnchMod.getSide() == LogicalSide.CLIENT ? CLIENT_INSTANCES : SERVER_INSTANCES).put(uuid, new WeakReference<>(this));
        // This slot order fixes the indices that func_82846_b relies on. Slot 0 is the result, 1
        // to 9 are the grid row by row, 10 to 18 the hotbar (player inventory 0 to 8) and 19 to 45
        // the main inventory (9 to 35), 46 slots in all.
        this.func_75146_a(new CraftingResultSlot(player, crafting, result, 0, 124, 35));

        int yOffset = 17;
        for (int y = 0; y < 3; ++y) {
            for (int x = 0; x < 3; ++x) {
                this.func_75146_a(new CommonSlot<>(this, crafting, x + y * 3, 30 + x * 18, yOffset));
            }
            yOffset += 18;
        }
        for(int x = 0; x < 9; ++x) {
            this.func_75146_a(new CommonSlot<>(this, player.field_71071_by, x, 8 + x * 18, 142));
        }
        yOffset = 84;
        for (int y = 0; y < 3; ++y) {
            for(int x = 0; x < 9; ++x) {
                // Example: row y = 1, column x = 2 uses player inventory index 9 + 2 + 9 = 20 and
                // is drawn at x 44, y 102.
                this.func_75146_a(new CommonSlot<>(this, player.field_71071_by, 9 + x + y * 9, 8 + x * 18, yOffset));
            }
            yOffset += 18;
        }
    }

    public boolean func_75145_c(PlayerEntity player) {
        return player.func_110124_au().equals(this.uuid);
    }

    /**
     * Lets code outside the container force the result to be recomputed from the grid.
     */
    public void changeCraftMatrix() {
        this.func_75130_a(this.crafting);
    }

    @Override
    public void func_75134_a(PlayerEntity player) {
        super.func_75134_a(player);
        if (!player.field_70170_p.field_72995_K) {
            this.func_193327_a(player, player.field_70170_p, this.crafting);
        }
    }

    @SuppressWarnings("unchecked")
    private static IRecipe<CraftingInventory> cast(IRecipe<?> unknownRecipe) {
        return (IRecipe<CraftingInventory>)unknownRecipe;
    }

    @Override
    public void func_75130_a(IInventory inv) {
        // The result is worked out anew on each change, so a grid that is empty or matches no
        // recipe any more leaves no result behind.
        this.result.func_70299_a(0, ItemStack.field_190927_a);
        if (inv.func_191420_l()) {
            return;
        }
        // In this case the client sends only its window id field_75152_c and does not compute a
        // result itself.
        if (SSEnchMod.INSTANCE.isServerAbsent()) {
            PacketHandler.sendToServer(new CraftMatrixChangedMessage(this.field_75152_c));
        } else {
            RecipeManager manager = SSEnchMod.INSTANCE.getRecipeManager();

            // Each element of func_215378_c goes through func_215367_a to an Optional, and empty
            // ones are dropped. anyMatch stops at the first recipe that matches the grid, so only
            // one recipe fills the result.
            manager.func_215378_c()
                    .map(manager::func_215367_a)
                    .filter(Optional::isPresent)
                    .map(Optional::get)
                    .map(CraftableContainer::cast)
                    .filter(r -> r != null && r.func_77569_a(this.crafting, this.world))
                    .anyMatch(r -> {
                        ItemStack itemstack = r.func_77572_b(this.crafting);
                        this.result.func_70299_a(0, itemstack);
                        // On the client distribution, runForDist returns true without sending
                        // anything. On a dedicated server, the player is found in this world by
                        // UUID and sent the result with the window id.
                        return DistExecutor.runForDist(() -> () -> true, () -> () -> {
                            ServerWorld world = (ServerWorld)this.world;
                            ServerPlayerEntity mp = (ServerPlayerEntity)world.func_217371_b(this.uuid);
                            PacketHandler.sendTo(mp, new SetCraftResultMessage(itemstack, this.uuid, this.field_75152_c));
                            return true;
                        });
                    });
        }
    }

    @Override
    public ItemStack func_82846_b(PlayerEntity player, int index) {
        if (index < 0) {
            return ItemStack.field_190927_a;
        }
        ItemStack itemstack = this.func_75139_a(index).func_75211_c();
        if (itemstack.func_190926_b()) {
            return ItemStack.field_190927_a;
        }
        if (index < 1) {
            // With isServerAbsent, the transfer request is also queued for the server through
            // func_213165_a before the local loop runs.
            if (SSEnchMod.INSTANCE.isServerAbsent()) {
                Minecraft.func_71410_x().func_213165_a(() -> PacketHandler.sendToServer(new TransferCraftResultMessage(this.field_75152_c)));
            }
            // Take results one at a time until none is left or the player inventory is full
            while (true) {
                if (this.result.func_191420_l()) {
                    return itemstack;
                }
                itemstack = this.result.func_70298_a(0, 1);
                itemstack = this.func_75139_a(0).func_190901_a(player, itemstack);
                // Targets 10 to 46 cover the hotbar and main inventory; what does not fit is
                // dropped into the world and the click stops there.
                this.func_75135_a(itemstack, 10, 46, false);
                if (!itemstack.func_190926_b()) {
                    player.func_71019_a(itemstack, false);
                    return ItemStack.field_190927_a;
                }
            }
        } else if (index < 10) {
            if (!this.func_75135_a(itemstack, 10, 46, false)) {
                player.func_71019_a(itemstack, false);
                this.func_75139_a(index).func_75215_d(ItemStack.field_190927_a);
            }
        } else {
            if (!this.func_75135_a(itemstack, 1, 10, false)) {
                player.func_71019_a(itemstack, false);
                this.func_75139_a(index).func_75215_d(ItemStack.field_190927_a);
            }
        }
        return itemstack;
    }

}
