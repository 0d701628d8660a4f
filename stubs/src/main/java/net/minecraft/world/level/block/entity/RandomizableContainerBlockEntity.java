// Stand-in for Minecraft's RandomizableContainerBlockEntity: its own slots.
package net.minecraft.world.level.block.entity;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public abstract class RandomizableContainerBlockEntity extends BlockEntity implements Container {
    private final List<ItemStack> items;

    protected RandomizableContainerBlockEntity(final BlockPos pos, final BlockState state, final int size) { super(pos, state); this.items = new ArrayList<>(Collections.nCopies(size, ItemStack.EMPTY)); }
    @Override public int getContainerSize() { return this.items.size(); }
    @Override public ItemStack getItem(final int slot) { return this.items.get(slot); }
    /**
     * Stores the stack as given; Minecraft also unpacks loot, limits its count and calls
     * setChanged.
     */
    @Override public void setItem(final int slot, final ItemStack stack) { this.items.set(slot, stack); }
}
