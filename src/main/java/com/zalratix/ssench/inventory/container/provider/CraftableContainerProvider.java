/*
 * Supplies the craftable menu: createMenu builds a CraftableContainer of
 * SSEnchMod.CRAFTABLE_CONTAINER_TYPE for the given player and window id, without using the passed
 * inventory, and func_145748_c_ returns a fixed title.
 */
package com.zalratix.ssench.inventory.container.provider;

import com.zalratix.ssench.SSEnchMod;
import com.zalratix.ssench.inventory.container.CraftableContainer;

import javax.annotation.Nonnull;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

public final class CraftableContainerProvider implements INamedContainerProvider {
    @Nonnull
    private final StringTextComponent displayName = new StringTextComponent("ssench:craftable");

    @Override
    @Nonnull
    public Container createMenu(int id, @Nonnull PlayerInventory inv, @Nonnull PlayerEntity player) {
        return new CraftableContainer(SSEnchMod.CRAFTABLE_CONTAINER_TYPE, id, player);
    }

    @Override
    @Nonnull
    public ITextComponent func_145748_c_() {
        return displayName;
    }
}
