// Stand-in for NeoForge's InvWrapper: a container as an item handler, merging up to the smaller stack limit.
package net.neoforged.neoforge.items.wrapper;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.IItemHandler;

public class InvWrapper implements IItemHandler {
    private final Container inv;

    public InvWrapper(final Container inv) { this.inv = inv; }
    @Override public int getSlots() { return this.inv.getContainerSize(); }

    @Override
    public ItemStack insertItem(final int slot, final ItemStack stack, final boolean simulate) {
        ItemStack stored = this.inv.getItem(slot);
        int moved = stack.isEmpty() || !this.inv.canPlaceItem(slot, stack) || !stored.isEmpty() && !ItemStack.isSameItemSameComponents(stored, stack) ? 0
                : Math.min(stack.getCount(), Math.min(this.inv.getMaxStackSize(), stack.getMaxStackSize()) - stored.getCount());
        return moved <= 0 ? stack : set(slot, stack.copyWithCount(stored.getCount() + moved), stack.copyWithCount(stack.getCount() - moved), simulate);
    }

    @Override
    public ItemStack extractItem(final int slot, final int amount, final boolean simulate) {
        ItemStack stored = this.inv.getItem(slot);
        int moved = Math.min(amount, stored.getCount());
        return moved <= 0 ? ItemStack.EMPTY : set(slot, stored.copyWithCount(stored.getCount() - moved), stored.copyWithCount(moved), simulate);
    }

    private ItemStack set(final int slot, final ItemStack stored, final ItemStack result, final boolean simulate) {
        if (!simulate) {
            this.inv.setItem(slot, stored);
            this.inv.setChanged();
        }
        return result;
    }
}
