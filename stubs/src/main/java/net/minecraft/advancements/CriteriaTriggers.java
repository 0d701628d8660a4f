// Stand-in for Minecraft's CriteriaTriggers: award each criterion of the trigger whose items are held.
package net.minecraft.advancements;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

public final class CriteriaTriggers {
    public static final Trigger TICK = new Trigger("minecraft:tick"), INVENTORY_CHANGED = new Trigger("minecraft:inventory_changed");

    public record Trigger(String id) {
        public void trigger(final ServerPlayer player) { trigger(player, player.getInventory(), ItemStack.EMPTY); }

        public void trigger(final ServerPlayer player, final Inventory inventory, final ItemStack stack) {
            for (AdvancementHolder holder : player.level().getServer().getAdvancements().getAllAdvancements()) {
                holder.value().criteria().forEach((name, criterion) -> {
                    // Any held item from each set awards the criterion here, without the counts
                    // and conditions that Minecraft's trigger instances check.
                    if (criterion.trigger().equals(this.id) && criterion.items().stream().allMatch(items -> inventory.items.stream().anyMatch(held -> items.contains(held.getItem())))) {
                        player.getAdvancements().award(holder, name);
                    }
                });
            }
        }
    }
}
