package com.zalratix.ssench.inventory;

import java.lang.ref.WeakReference;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.Slot;

/**
 * Slot that knows the container it belongs to; a weak reference, like the open-container maps, so
 * a closed container can still be collected.
 */
public class CommonSlot<T extends Container> extends Slot {

    protected final WeakReference<T> container;

    /**
     * Only a weak reference is kept, so container.get() can return null once the container has
     * been collected.
     */
    public CommonSlot(T container, IInventory inventory, int index, int x, int y) {
        super(inventory, index, x, y);
        this.container = new WeakReference<>(container);
    }
}
