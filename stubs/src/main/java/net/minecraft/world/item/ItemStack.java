// Stand-in for Minecraft's ItemStack: an item, a count and its custom data.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;

public final class ItemStack {
    /**
     * Holds a null item; Minecraft's empty stack holds air.
     */
    public static final ItemStack EMPTY = new ItemStack(null, 0);

    private final Item item;
    private int count;
    private CompoundTag tag = new CompoundTag();

    public ItemStack(final Item item) { this(item, 1); }
    public ItemStack(final Item item, final int count) { this.item = item; this.count = count; }
    public Item getItem() { return this.item; }
    public int getCount() { return this.count; }
    public void shrink(final int amount) { this.count -= amount; }
    public boolean isEmpty() { return this.item == null || this.count <= 0; }
    public int getMaxStackSize() { return this.item.getMaxStackSize(); }
    public CompoundTag getTag() { return this.tag; }
    public void setTag(final CompoundTag tag) { this.tag = tag; }
    public ItemStack copy() { return copyWithCount(this.count); }
    public ItemStack copyWithCount(final int count) { ItemStack copy = new ItemStack(this.item, count); copy.tag = this.tag.copy(); return copy; }
    public static boolean isSameItemSameComponents(final ItemStack a, final ItemStack b) { return a.item == b.item && a.tag.equals(b.tag); }
}
