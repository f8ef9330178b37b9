package com.zalratix.ssench.inventory.container;

import com.zalratix.ssench.SSEnchMod;
import com.zalratix.ssench.inventory.CommonSlot;
import com.zalratix.ssench.inventory.StorageInventory;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;
import java.util.function.Consumer;

import javax.annotation.Nonnull;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.ClickType;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.Hand;
import net.minecraftforge.fml.LogicalSide;

/**
 * Container over a 6x9 storage grid (slots 0-53), the hotbar (54-62) and the main inventory
 * (63-89), in that order; the slot-number checks below depend on it.
 */
public final class StorageContainer extends Container {
    /**
     * One entry per player and logical side, so a client and server container for the same player
     * never replace each other; weak references let closed containers be collected.
     */
    private static final HashMap<UUID, HashMap<LogicalSide, WeakReference<StorageContainer>>> INSTANCES = new HashMap<>();

    @Nonnull
    public static StorageContainer createMainHand(int id, @Nonnull PlayerInventory inv) {
        return new StorageContainer(SSEnchMod.STORAGE_CONTAINER_TYPE_M, id, inv.field_70458_d, Hand.MAIN_HAND);
    }
    @Nonnull
    public static StorageContainer createOffHand(int id, @Nonnull PlayerInventory inv) {
        return new StorageContainer(SSEnchMod.STORAGE_CONTAINER_TYPE_O, id, inv.field_70458_d, Hand.OFF_HAND);
    }
    /**
     * Runs func only on the live container of this player on the current side whose window id
     * matches; a stale window id does nothing.
     */
    public static void ifMatches(UUID uuid, int windowId, Consumer<StorageContainer> func) {
        synchronized (INSTANCES) {
            if (INSTANCES.containsKey(uuid)) {
                HashMap<LogicalSide, WeakReference<StorageContainer>> map = INSTANCES.get(uuid);
                LogicalSide dist = SSEnchMod.getSide();
                if (map.containsKey(dist)) {
                    StorageContainer container = map.get(dist).get();
                    // The container was collected, so the dead entry is dropped.
                    if (container == null) map.remove(dist);
                    else if (container.field_75152_c == windowId) func.accept(container);
                }
            }
        }
    }

    private final StorageInventory storageInventory;
    private final UUID uuid;

    // Slot number of the hotbar slot holding the opened storage item; it may not be picked up.
    private int blocked = -1;

    public StorageContainer(@Nonnull final ContainerType<StorageContainer> type, final int id, @Nonnull PlayerEntity player, @Nonnull Hand hand) {
        super(type, id);
        storageInventory = new StorageInventory(player, hand);
        uuid = player.func_110124_au();
        WeakReference<StorageContainer> reference = new WeakReference<>(this);
        // Opening a new container for the same player and side replaces the earlier reference.
        synchronized (INSTANCES) {
            if (! INSTANCES.containsKey(uuid)) INSTANCES.put(uuid, new HashMap<>());
            INSTANCES.get(uuid).put(SSEnchMod.getSide(), reference);
        }

        // Storage slots 0-53: six rows of nine, 18 pixels apart.
        for (int offsetX = 8, offsetY = 18, y = 0; y < 6; ++y, offsetY += 18)
            for (int x = 0; x < 9; ++x)
                func_75146_a(new CommonSlot<>(this, storageInventory, x + y * 9, offsetX + x * 18, offsetY));

        final PlayerInventory inv = player.field_71071_by;
        // Hotbar slots come next, so hotbar index x becomes container slot 54 + x.
        for (int offsetX = 8, x = 0, offsetY = 198; x < 9; ++x) {
            Slot slot = func_75146_a(new CommonSlot<StorageContainer>(this, inv, x, offsetX + x * 18, offsetY) {
                @Override
                public boolean func_82869_a(@Nonnull PlayerEntity player) {
                    StorageContainer container = this.container.get();
                    return field_75222_d != container.blocked;
                }
            });
            // Only the main hand holds the selected hotbar item; for the off hand nothing is
            // blocked and blocked stays -1.
            if (hand == Hand.MAIN_HAND && x == inv.field_70461_c) blocked = slot.field_75222_d;
        }
        // Main inventory rows use player inventory indices 9-35 and become container slots 63-89.
        for (int offsetX = 8, offsetY = 140, y = 0; y < 3; ++y, offsetY += 18)
            for (int x = 0; x < 9; ++x)
                func_75146_a(new CommonSlot<>(this, inv, 9 + x + y * 9, offsetX + x * 18, offsetY));
    }

    @Override
    public boolean func_75145_c(@Nonnull PlayerEntity player) {
        // Only the player who opened the container may keep using it.
        return player.func_110124_au().equals(uuid);
    }

    @Nonnull
    public String getDisplayName() {
        return storageInventory.getDisplayName();
    }

    @Override
    @Nonnull
    public ItemStack func_184996_a(int slotId, int dragType, @Nonnull ClickType clickType, @Nonnull PlayerEntity player) {
        // The storage is unlocked only for the duration of one click, and the finally block
        // relocks it even when a handler returns early or throws.
        ItemStack stack;
        try {
            storageInventory.unlock();
            PlayerInventory inv = player.field_71071_by;
            switch (clickType) {
                case PICKUP: return onPickup(slotId, dragType, inv);
                case QUICK_MOVE: return onQuickMove(slotId, dragType, inv);
                default: stack = super.func_184996_a(slotId, dragType, clickType, player); break;
            }
        } finally {
            storageInventory.lock();
        }

        return stack;
    }

    @Override
    public void func_75134_a(@Nonnull PlayerEntity player) {
        // On close, a held stack is dropped in the world rather than returned to the inventory.
        ItemStack itemstack = player.field_71071_by.func_70445_o();
        if (itemstack.func_190926_b()) return;
        player.field_71071_by.func_70437_b(ItemStack.field_190927_a);
        // Drop the held stack in pieces no larger than its max stack size.
        for (int m = itemstack.func_77976_d(); m < itemstack.func_190916_E(); )
            player.func_71019_a(itemstack.func_77979_a(m), false);
        player.func_71019_a(itemstack, false);
    }

    @Nonnull
    private ItemStack onPickup(int slotId, int dragType, @Nonnull PlayerInventory inv) {
        // Clicks on the blocked slot, outside clicks (negative ids) and out-of-range ids are
        // ignored.
        if (slotId != blocked && slotId >= 0 && field_75151_b.size() > slotId) {
            Slot slot1 = func_75139_a(slotId);
            ItemStack itemstack1 = slot1.func_75211_c();
            ItemStack itemstack2 = inv.func_70445_o();

            if (itemstack2.func_190926_b()) {
                int c = itemstack1.func_190916_E();
                // Left click (dragType 0) takes the whole stack, otherwise half rounded down: 7
                // items gives 3.
                int d = dragType == 0 ? c : c / 2;
                ItemStack itemstack3 = itemstack1.func_77979_a(d);
                inv.func_70437_b(itemstack3);
            } else if (itemstack1.func_190926_b()) {
                // Storage slots use the slot limit, while player slots use the item's max stack
                // size, so storage can hold more than a normal stack.
                long c = slotId < 54 ? (long) slot1.func_75219_a() : (long) itemstack2.func_77976_d();
                // With less than the limit, all is placed; otherwise exactly c items go in and the
                // rest stays on the cursor.
                if (itemstack2.func_190916_E() < c) {
                    slot1.func_75215_d(itemstack2);
                    inv.func_70437_b(ItemStack.field_190927_a);
                } else {
                    ItemStack itemstack3 = itemstack2.func_77979_a((int) c);
                    slot1.func_75215_d(itemstack3);
                    inv.func_70437_b(itemstack2);
                }
            } else if (func_195929_a(itemstack1, itemstack2)) {
                long c = slotId < 54 ? (long) slot1.func_75219_a() : (long) itemstack1.func_77976_d();
                // Sums are taken as long so two large counts cannot overflow int.
                if ((long) itemstack1.func_190916_E() + itemstack2.func_190916_E() >= c) {
                    // Fills the slot to the limit: a limit of 64 with 50 in the slot moves 14 from
                    // the cursor.
                    int d = (int) c - itemstack1.func_190916_E();
                    itemstack1.func_190917_f(d);
                    itemstack2.func_190918_g(d);
                    inv.func_70437_b(itemstack2);
                    // Returns early, after the same change notification as at the end.
                    slot1.func_75218_e();
                    return itemstack1;
                } else {
                    itemstack1.func_190917_f(itemstack2.func_190916_E());
                    inv.func_70437_b(ItemStack.field_190927_a);
                }
            } else {
                // Swap only when the cursor stack fits the slot limit; otherwise nothing changes.
                ItemStack copy = itemstack1.func_77946_l();
                long c = slotId < 54 ? (long) slot1.func_75219_a() : (long) itemstack2.func_77976_d();
                if (itemstack2.func_190916_E() <= c) {
                    slot1.func_75215_d(itemstack2);
                    inv.func_70437_b(copy);
                }
            }

            slot1.func_75218_e();
        }

        return ItemStack.field_190927_a;
    }

    @Nonnull
    private ItemStack onQuickMove(int slotId, int dragType, @Nonnull PlayerInventory inv) {
        // Shift-click acts only with an empty cursor and on slots 0-89.
        if (slotId != blocked && inv.func_70445_o().func_190926_b() && slotId >= 0 && 90 > slotId) {
            Slot slot1 = func_75139_a(slotId);
            ItemStack itemstack1 = slot1.func_75211_c();

            if (itemstack1.func_190926_b()) return ItemStack.field_190927_a;

            // From the player inventory into storage: existing matching stacks are topped up
            // first, then the remainder goes into the first empty storage slot.
            if (slotId >= 54) {
                ArrayList<Slot> emptySlots = new ArrayList<>(1);

                inv_search: {
                    for (int i = 0; i < 54; ++i) {
                        Slot slot2 = func_75139_a(i);
                        ItemStack itemstack2 = slot2.func_75211_c();
                        if (itemstack2.func_190926_b()) emptySlots.add(slot2);
                        else if (func_195929_a(itemstack1, itemstack2)) {
                            long c = (long) slot2.func_75219_a();
                            if ((long) itemstack1.func_190916_E() + itemstack2.func_190916_E() >= c) {
                                int d = (int) c - itemstack2.func_190916_E();
                                itemstack1.func_190918_g(d);
                                itemstack2.func_190917_f(d);
                                slot2.func_75218_e();
                            } else {
                                itemstack2.func_190917_f(itemstack1.func_190916_E());
                                itemstack1.func_190920_e(0);
                                slot2.func_75218_e();
                                // Everything fit into this stack, so the empty-slot pass is
                                // skipped.
                                break inv_search;
                            }
                        }
                    }
                    for (Slot slot2 : emptySlots) {
                        if (itemstack1.func_190926_b()) break;
                        // The whole remainder goes into a single empty slot, whatever its size.
                        slot2.func_75215_d(itemstack1.func_77946_l());
                        itemstack1.func_190920_e(0);
                        slot2.func_75218_e();
                    }
                }
            } else {
                // From storage into the player inventory at most one max-size stack moves per
                // click; what does not fit stays in the store slot.
                ItemStack itemstack2 = itemstack1.func_77979_a(itemstack1.func_77976_d());
                func_75135_a(itemstack2, 54, 90, false);
                itemstack1.func_190917_f(itemstack2.func_190916_E());
            }

            slot1.func_75218_e();
        }

        return ItemStack.field_190927_a;
    }

    public void putContents(@Nonnull CompoundNBT contents) {
        ListNBT itemstacks = contents.func_150295_c("items", 10);
        for (int i = 0; i < itemstacks.size(); ++i) {
            CompoundNBT nbt = itemstacks.func_150305_b(i);
            ItemStack itemstack = ItemStack.func_199557_a(nbt);
            // The count is restored from RealCount, so stacks above the normal item limit survive
            // reading.
            itemstack.func_190920_e(nbt.func_74762_e("RealCount"));
            storageInventory.unlock();
            storageInventory.func_70299_a(i, itemstack);
            storageInventory.lock();
        }
    }
}
