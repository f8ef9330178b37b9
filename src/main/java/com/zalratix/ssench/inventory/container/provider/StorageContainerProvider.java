/*
 * Opens a storage container for one hand. The hand given at construction chooses the main-hand or
 * off-hand container type in createMenu, and the hand is also passed on to StorageContainer, which
 * blocks the selected hotbar slot only for the main hand.
 */
package com.zalratix.ssench.inventory.container.provider;

import com.zalratix.ssench.SSEnchMod;
import com.zalratix.ssench.inventory.container.StorageContainer;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.util.Hand;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

public final class StorageContainerProvider implements INamedContainerProvider {
    @Nonnull
    private final StringTextComponent displayName = new StringTextComponent("ssench:storage");
    private final Hand hand;

    public StorageContainerProvider(@Nonnull Hand hand) {
        this.hand = hand;
    }

    @Override
    @Nullable
    public Container createMenu(int id, @Nonnull PlayerInventory inv, @Nonnull PlayerEntity player) {
        switch (hand) {
            case MAIN_HAND: return new StorageContainer(SSEnchMod.STORAGE_CONTAINER_TYPE_M, id, player, hand);
            case OFF_HAND: return new StorageContainer(SSEnchMod.STORAGE_CONTAINER_TYPE_O, id, player, hand);
            // Any Hand value other than the two listed gets no menu.
            default: return null;
        }
    }

    @Override
    @Nonnull
    public ITextComponent func_145748_c_() {
        return displayName;
    }
}
