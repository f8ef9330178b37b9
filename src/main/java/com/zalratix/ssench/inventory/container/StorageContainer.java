/*
 * Backs the screen of a portable storage item opened from the player's main hand or off hand. It
 * shows 54 storage slots from a StorageInventory above the player's 27 main slots and 9 hotbar
 * slots. PICKUP and QUICK_MOVE clicks go through onPickup and onQuickMove, which move items by
 * each slot's own limit. func_184996_a unlocks the StorageInventory only while a click is handled.
 * A static registry keeps a weak reference to the newest container for each player UUID and
 * logical side, so ifMatches can find it from a UUID and a window id.
 */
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

public final class StorageContainer extends Container {
    /**
     * The outer key is the player UUID and the inner key is the logical side. A later container
     * for the same player and side replaces the earlier entry. Entries whose container has been
     * collected are removed only when ifMatches meets them.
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
     * Calls func on the current side's registered container for uuid, but only if that container
     * is still reachable and its field_75152_c equals windowId. func runs inside the synchronized
     * block.
     */
    public static void ifMatches(UUID uuid, int windowId, Consumer<StorageContainer> func) {
        synchronized (INSTANCES) {
            if (INSTANCES.containsKey(uuid)) {
                HashMap<LogicalSide, WeakReference<StorageContainer>> map = INSTANCES.get(uuid);
                LogicalSide side = SSEnchMod.getSide();
                if (map.containsKey(side)) {
                    StorageContainer container = map.get(side).get();
                    // A cleared weak reference means the container was collected, so the stale
                    // side entry is dropped here.
                    if (container == null) map.remove(side);
                    else if (container.field_75152_c == windowId) func.accept(container);
                }
            }
        }
    }

    private final StorageInventory storageInventory;
    private final UUID uuid;

    // Slot number of the hotbar slot holding the opened storage item; it may not be picked up.
    private int blocked = -1;

    /**
     * The container registers itself in INSTANCES, then adds 54 storage slots, 9 hotbar slots and
     * 27 main slots in that order. This gives indices 0–53, 54–62 and 63–89, which match the 54
     * and 90 bounds used by onPickup and onQuickMove.
     */
    public StorageContainer(@Nonnull final ContainerType<StorageContainer> type, final int id, @Nonnull PlayerEntity player, @Nonnull Hand hand) {
        super(type, id);
        storageInventory = new StorageInventory(player, hand);
        uuid = player.func_110124_au();
        synchronized (INSTANCES) {
            if (! INSTANCES.containsKey(uuid)) INSTANCES.put(uuid, new HashMap<>());
            INSTANCES.get(uuid).put(SSEnchMod.getSide(), new WeakReference<>(this));
        }

        // Six rows of nine at an 18-pixel pitch; for example, y=2, x=4 is storage index 22, drawn
        // at (80, 54).
        for (int offsetX = 8, offsetY = 18, y = 0; y < 6; ++y, offsetY += 18)
            for (int x = 0; x < 9; ++x)
                func_75146_a(new CommonSlot<>(this, storageInventory, x + y * 9, offsetX + x * 18, offsetY));

        final PlayerInventory inv = player.field_71071_by;
        for (int offsetX = 8, x = 0, offsetY = 198; x < 9; ++x) {
            // func_82869_a reads blocked from the container each time it is called, so the value
            // set just below, after the slot exists, still applies.
            Slot slot = func_75146_a(new CommonSlot<StorageContainer>(this, inv, x, offsetX + x * 18, offsetY) {
                @Override
                public boolean func_82869_a(@Nonnull PlayerEntity player) {
                    return field_75222_d != this.container.get().blocked;
                }
            });
            // Only a main-hand open blocks a slot: the hotbar column equal to inv.field_70461_c,
            // so column 3 becomes slot number 57. For OFF_HAND, blocked stays -1, which matches no
            // slot.
            if (hand == Hand.MAIN_HAND && x == inv.field_70461_c) blocked = slot.field_75222_d;
        }
        // The main rows use inventory indices 9–35 (9 + x + y*9) and are drawn at y 140, 158 and
        // 176, above the hotbar at 198.
        for (int offsetX = 8, offsetY = 140, y = 0; y < 3; ++y, offsetY += 18)
            for (int x = 0; x < 9; ++x)
                func_75146_a(new CommonSlot<>(this, inv, 9 + x + y * 9, offsetX + x * 18, offsetY));
    }

    @Override
    public boolean func_75145_c(@Nonnull PlayerEntity player) {
        return player.func_110124_au().equals(uuid);
    }

    @Nonnull
    public String getDisplayName() {
        return storageInventory.getDisplayName();
    }

    @Override
    @Nonnull
    public ItemStack func_184996_a(int slotId, int dragType, @Nonnull ClickType clickType, @Nonnull PlayerEntity player) {
        ItemStack stack;
        // The finally block relocks even when onPickup or onQuickMove returns from inside the
        // switch, or when any handler throws.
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
        ItemStack itemstack = player.field_71071_by.func_70445_o();
        if (itemstack.func_190926_b()) return;
        player.field_71071_by.func_70437_b(ItemStack.field_190927_a);
        // Drop the held stack in pieces no larger than its max stack size.
        for (int maxSize = itemstack.func_77976_d(); maxSize < itemstack.func_190916_E(); )
            player.func_71019_a(itemstack.func_77979_a(maxSize), false);
        // The last piece, at most one max-size stack, drops after the loop; 150 items with a max
        // of 64 drop as 64, 64, then 22.
        player.func_71019_a(itemstack, false);
    }

    @Nonnull
    private ItemStack onPickup(int slotId, int dragType, @Nonnull PlayerInventory inv) {
        // The blocked slot and ids outside the slot list, such as negatives, change nothing and
        // return an empty stack.
        if (slotId != blocked && slotId >= 0 && field_75151_b.size() > slotId) {
            Slot slot = func_75139_a(slotId);
            ItemStack slotStack = slot.func_75211_c();
            ItemStack cursorStack = inv.func_70445_o();

            if (cursorStack.func_190926_b()) {
                int count = slotStack.func_190916_E();
                // dragType 0 takes the whole stack; any other value takes count / 2, so 7 items
                // put 3 on the cursor and leave 4 in the slot.
                int taken = dragType == 0 ? count : count / 2;
                inv.func_70437_b(slotStack.func_77979_a(taken));
            } else if (slotStack.func_190926_b()) {
                // Storage slots use the slot's own func_75219_a limit, and player slots use the
                // cursor's func_77976_d. For example, 100 on the cursor with a limit of 64 places
                // 64 and keeps 36.
                long limit = slotId < 54 ? slot.func_75219_a() : cursorStack.func_77976_d();
                // With less than the limit, all is placed; otherwise exactly the limit goes in and
                // the rest stays on the cursor.
                if (cursorStack.func_190916_E() < limit) {
                    slot.func_75215_d(cursorStack);
                    inv.func_70437_b(ItemStack.field_190927_a);
                } else {
                    slot.func_75215_d(cursorStack.func_77979_a((int) limit));
                    inv.func_70437_b(cursorStack);
                }
            } else if (func_195929_a(slotStack, cursorStack)) {
                // For matching stacks, a slot of 50 plus a cursor of 30 against a limit of 64 sums
                // to 80 ≥ 64, so 14 move and 16 stay on the cursor. Summing as long keeps large
                // counts from overflowing int.
                long limit = slotId < 54 ? slot.func_75219_a() : slotStack.func_77976_d();
                if ((long) slotStack.func_190916_E() + cursorStack.func_190916_E() >= limit) {
                    int added = (int) limit - slotStack.func_190916_E();
                    slotStack.func_190917_f(added);
                    cursorStack.func_190918_g(added);
                    inv.func_70437_b(cursorStack);
                    // Returns early, after the same change notification as at the end.
                    slot.func_75218_e();
                    return slotStack;
                } else {
                    slotStack.func_190917_f(cursorStack.func_190916_E());
                    inv.func_70437_b(ItemStack.field_190927_a);
                }
            } else {
                // Different items swap only if the whole cursor fits under the limit; otherwise
                // nothing changes. The copy keeps the old slot contents for the cursor.
                ItemStack copy = slotStack.func_77946_l();
                long limit = slotId < 54 ? slot.func_75219_a() : cursorStack.func_77976_d();
                if (cursorStack.func_190916_E() <= limit) {
                    slot.func_75215_d(cursorStack);
                    inv.func_70437_b(copy);
                }
            }

            slot.func_75218_e();
        }

        return ItemStack.field_190927_a;
    }

    @Nonnull
    private ItemStack onQuickMove(int slotId, int dragType, @Nonnull PlayerInventory inv) {
        // Acts only with an empty cursor, on a non-blocked slot from 0 to 89.
        if (slotId != blocked && inv.func_70445_o().func_190926_b() && slotId >= 0 && 90 > slotId) {
            Slot slot = func_75139_a(slotId);
            ItemStack slotStack = slot.func_75211_c();

            if (slotStack.func_190926_b()) return ItemStack.field_190927_a;

            // From a player slot, one pass over storage 0–53 merges into matching stacks and
            // remembers empty slots. The labeled break skips the empty-slot step once everything
            // fits in a partial stack.
            if (slotId >= 54) {
                ArrayList<Slot> emptySlots = new ArrayList<>(1);

                inv_search: {
                    for (int i = 0; i < 54; ++i) {
                        Slot target = func_75139_a(i);
                        ItemStack targetStack = target.func_75211_c();
                        if (targetStack.func_190926_b()) emptySlots.add(target);
                        else if (func_195929_a(slotStack, targetStack)) {
                            long limit = target.func_75219_a();
                            // For example, moving 40 onto a target of 30 with a limit of 64 gives
                            // 70 ≥ 64, so 34 move and 6 keep searching.
                            if ((long) slotStack.func_190916_E() + targetStack.func_190916_E() >= limit) {
                                int added = (int) limit - targetStack.func_190916_E();
                                slotStack.func_190918_g(added);
                                targetStack.func_190917_f(added);
                                target.func_75218_e();
                            } else {
                                targetStack.func_190917_f(slotStack.func_190916_E());
                                slotStack.func_190920_e(0);
                                target.func_75218_e();
                                break inv_search;
                            }
                        }
                    }
                    // The remainder goes as a copy into the first collected empty slot; slotStack
                    // is then empty, so the next iteration stops.
                    for (Slot target : emptySlots) {
                        if (slotStack.func_190926_b()) break;
                        target.func_75215_d(slotStack.func_77946_l());
                        slotStack.func_190920_e(0);
                        target.func_75218_e();
                    }
                }
            } else {
                // From storage into the player inventory at most one max-size stack moves per
                // click; what does not fit stays in the store slot.
                ItemStack moved = slotStack.func_77979_a(slotStack.func_77976_d());
                func_75135_a(moved, 54, 90, false);
                // moved now holds what func_75135_a could not place in 54–89. For example, 200
                // stored with a max of 64 splits off 64; if 50 fit, 14 return and the slot holds
                // 150.
                slotStack.func_190917_f(moved.func_190916_E());
            }

            slot.func_75218_e();
        }

        return ItemStack.field_190927_a;
    }

    /**
     * Slot i is filled from the i-th compound (tag type 10) in "items". Its count is replaced by
     * the "RealCount" int, and unlock and lock wrap each single write.
     */
    public void putContents(@Nonnull CompoundNBT contents) {
        ListNBT itemstacks = contents.func_150295_c("items", 10);
        for (int i = 0; i < itemstacks.size(); ++i) {
            CompoundNBT nbt = itemstacks.func_150305_b(i);
            ItemStack itemstack = ItemStack.func_199557_a(nbt);
            itemstack.func_190920_e(nbt.func_74762_e("RealCount"));
            storageInventory.unlock();
            storageInventory.func_70299_a(i, itemstack);
            storageInventory.lock();
        }
    }
}
