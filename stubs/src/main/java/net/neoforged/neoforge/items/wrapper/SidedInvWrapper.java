// Stand-in for NeoForge's SidedInvWrapper: one face's slots and checks.
package net.neoforged.neoforge.items.wrapper;

import net.minecraft.core.Direction;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.item.ItemStack;

public class SidedInvWrapper extends InvWrapper {
    private final WorldlyContainer inv;
    private final Direction side;

    public SidedInvWrapper(final WorldlyContainer inv, final Direction side) { super(inv); this.inv = inv; this.side = side; }
    /**
     * An index past this face's slots throws here, unlike NeoForge, whose wrapper treats it as no
     * slot and moves nothing.
     */
    private int slot(final int slot) { return this.inv.getSlotsForFace(this.side)[slot]; }
    @Override public int getSlots() { return this.inv.getSlotsForFace(this.side).length; }
    @Override public ItemStack insertItem(final int slot, final ItemStack stack, final boolean simulate) { return this.inv.canPlaceItemThroughFace(slot(slot), stack, this.side) ? super.insertItem(slot(slot), stack, simulate) : stack; }
    @Override public ItemStack extractItem(final int slot, final int amount, final boolean simulate) { return this.inv.canTakeItemThroughFace(slot(slot), this.inv.getItem(slot(slot)), this.side) ? super.extractItem(slot(slot), amount, simulate) : ItemStack.EMPTY; }
}
