// Stand-in for Minecraft's DisplayInfo: only its icon.
package net.minecraft.advancements;

import net.minecraft.world.item.ItemStack;

public record DisplayInfo(ItemStack icon) {
    public ItemStack getIcon() { return this.icon; }
}
