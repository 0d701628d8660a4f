// Stand-in for Minecraft's player Inventory.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final List<ItemStack> items = new ArrayList<>();

    /**
     * Always appends; Minecraft merges stacks first.
     */
    public boolean add(final ItemStack stack) { return this.items.add(stack); }
}
