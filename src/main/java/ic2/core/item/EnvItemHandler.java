/*
 * Contract for moving item stacks between block entities and their neighbours; Ic2Forge sets it
 * once and callers reach it through IC2.envItemHandler. The int results count the items moved, or
 * the items that would move when simulated, as the game tests check with deposit and transfer.
 */
package ic2.core.item;

import com.mojang.authlib.GameProfile;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;

import org.jetbrains.annotations.Nullable;

public interface EnvItemHandler {

    int fetch(BlockEntity destination, ItemStack desired, boolean simulated);
    int deposit(BlockEntity source, Direction side, ItemStack stack, GameProfile owner, boolean simulated);
    int deposit(AdjacentInventory target, ItemStack stack, boolean simulated);
    int distribute(BlockEntity source, ItemStack stack, boolean simulated);
    @Nullable
    AdjacentInventory getAdjacentInventory(BlockEntity source, Direction side);
    List<? extends AdjacentInventory> getAdjacentInventories(BlockEntity source);
    AdjacentInventory wrapInventory(BlockEntity vanillaStorage, Direction side);
    int transfer(AdjacentInventory extract, AdjacentInventory receive, int count);
    int transfer(AdjacentInventory extract, AdjacentInventory receive, int count, Predicate<ItemStack> filter);

    interface AdjacentInventory {
        Direction getSide();
    }

}
