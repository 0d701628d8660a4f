// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class Item {
    private final int maxStackSize;

    public Item(final Properties properties) { this.maxStackSize = properties.maxStackSize; }
    public int getMaxStackSize() { return this.maxStackSize; }
    public void inventoryTick(final ItemStack stack, final Level level, final Entity entity, final int slot, final boolean selected) { }

    public static class Properties {
        private int maxStackSize = 64;
        public Properties stacksTo(final int maxStackSize) { this.maxStackSize = maxStackSize; return this; }
    }
}
