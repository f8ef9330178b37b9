/*
 * Exposes the contents kept in an item stack's tag as a 54-slot inventory. The constructor takes
 * the stack from the given hand, reads the storage enchantment level and the owner's UUID, and
 * loads the saved stacks; func_70296_d writes every slot back into the same tag. Writes through
 * func_70299_a are dropped until unlock is called. The per-slot limit grows with the level, and
 * only the owning player passes func_70300_a.
 */
package com.zalratix.ssench.inventory;

import com.zalratix.ssench.enchantment.StorageEnchantment;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.Hand;
import net.minecraft.util.NonNullList;

public final class StorageInventory implements IInventory {

    /**
     * Tag layout: KEY holds a compound with an ITEMS list of stack compounds and a LEVEL int, and
     * each stack compound also carries a REALCOUNT int.
     */
    public static final String KEY = "com.zalratix.ssench.storage";
    public static final String ITEMS = "items";
    public static final String LEVEL = "Level";
    public static final String REALCOUNT = "RealCount";

    private final UUID uuid;
    private final int level;
    private final ItemStack itemstack;
    private final NonNullList<ItemStack> itemstacks = NonNullList.func_191197_a(54, ItemStack.field_190927_a);
    /**
     * Starts locked, so slot writes are ignored until unlock; AtomicBoolean makes a change made on
     * one thread visible on another.
     */
    private final AtomicBoolean locked = new AtomicBoolean(true);

    public StorageInventory(final PlayerEntity player, final Hand hand) {
        this.itemstack = player.func_184586_b(hand);
        this.level = EnchantmentHelper.func_82781_a(this.itemstack).get(StorageEnchantment.INSTANCE);
        this.uuid = player.func_110124_au();

        final CompoundNBT tag = this.itemstack.func_77978_p();
        if (tag != null && tag.func_74764_b(StorageInventory.KEY)) {
            final CompoundNBT storage = tag.func_74775_l(StorageInventory.KEY);
            if (storage.func_74764_b(StorageInventory.ITEMS)) {
                // Type 10 requests a list of compound tags. Each entry returns to the slot with
                // its own index, which matches the order func_70296_d saves them in.
                ListNBT itemstacks = storage.func_150295_c(StorageInventory.ITEMS, 10);
                for (int i = 0; i < itemstacks.size(); ++i) {
                    CompoundNBT nbt = itemstacks.func_150305_b(i);
                    ItemStack stack = ItemStack.func_199557_a(nbt);
                    // A saved REALCOUNT replaces the count the stack was read with.
                    if (nbt.func_74764_b(StorageInventory.REALCOUNT)) {
                        stack.func_190920_e(nbt.func_74762_e(StorageInventory.REALCOUNT));
                    }
                    this.itemstacks.set(i, stack);
                }
            }
        }
    }

    public String getDisplayName() {
        return this.itemstack.func_200301_q().getString();
    }

    public void lock() {
        this.locked.set(true);
    }

    public void unlock() {
        this.locked.set(false);
    }

    @Override
    public void func_174888_l() {
        for (int i = 0; i < this.itemstacks.size(); ++i) {
            this.itemstacks.set(i, ItemStack.field_190927_a);
        }
    }

    @Override
    public int func_70302_i_() {
        return this.itemstacks.size();
    }

    @Override
    public boolean func_191420_l() {
        for (ItemStack itemstack : this.itemstacks) {
            if (!itemstack.func_190926_b()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public ItemStack func_70301_a(int index) {
        return this.itemstacks.get(index);
    }

    @Override
    public ItemStack func_70298_a(int index, int count) {
        // Splits off count items: with 100 in the slot and count 64, the slot keeps 36 and the
        // returned copy holds 64.
        ItemStack stack = this.itemstacks.get(index);
        ItemStack result = stack.func_77946_l();
        stack.func_190918_g(count);
        result.func_190920_e(count);
        return result;
    }

    @Override
    public ItemStack func_70304_b(int index) {
        ItemStack itemstack = this.itemstacks.get(index);
        this.itemstacks.set(index, ItemStack.field_190927_a);
        return itemstack;
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        // While locked, writes are dropped silently and the slots keep their loaded contents.
        if (this.locked.get()) {
            return;
        }
        this.itemstacks.set(index, stack);
    }

    @Override
    public void func_70296_d() {
        CompoundNBT tag = this.itemstack.func_196082_o();
        // The KEY compound and ITEMS list are created when missing, so saving also works on a
        // stack that has never stored anything.
        if (!tag.func_74764_b(StorageInventory.KEY)) tag.func_218657_a(StorageInventory.KEY, new CompoundNBT());
        CompoundNBT storage = tag.func_74775_l(StorageInventory.KEY);
        if (!storage.func_74764_b(StorageInventory.ITEMS)) storage.func_218657_a(StorageInventory.ITEMS, new ListNBT());
        storage.func_74768_a(StorageInventory.LEVEL, this.level);
        ListNBT itemstacks = storage.func_150295_c(StorageInventory.ITEMS, 10);
        // The list is cleared and refilled with all 54 slots, empty ones included, so positions
        // line up with slot indices on the next load.
        itemstacks.clear();
        for (ItemStack itemstack : this.itemstacks) {
            CompoundNBT nbt = itemstack.serializeNBT();
            nbt.func_74768_a(REALCOUNT, itemstack.func_190916_E());
            itemstacks.add(nbt);
        }
    }

    @Override
    public boolean func_70300_a(PlayerEntity player) {
        return player.func_110124_au().equals(this.uuid);
    }

    @Override
    public int func_70297_j_() {
        // Each level multiplies the limit by 4, from 64 at level 1 to 65536 at level 6; level 3,
        // for example, gives 1024. Any other level, including StorageEnchantment's 7, gives
        // Integer.MAX_VALUE.
        switch (this.level) {
            case 1:
                return 64;
            case 2:
                return 256;
            case 3:
                return 1024;
            case 4:
                return 4096;
            case 5:
                return 16384;
            case 6:
                return 65536;
        }
        return Integer.MAX_VALUE;
    }
}
