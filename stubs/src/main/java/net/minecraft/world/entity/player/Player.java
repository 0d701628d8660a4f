// Stand-in for Minecraft's Player: its worn items and inventory.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends Entity {
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private final Inventory inventory = new Inventory();

    public Player(final Level level) { super(level); }
    /**
     * Worn items are kept apart from the inventory here, unlike Minecraft's armor slots.
     */
    public void setItemSlot(final EquipmentSlot slot, final ItemStack stack) { this.equipment.put(slot, stack); }
    public ItemStack getItemBySlot(final EquipmentSlot slot) { return this.equipment.getOrDefault(slot, ItemStack.EMPTY); }
    public Inventory getInventory() { return this.inventory; }
}
