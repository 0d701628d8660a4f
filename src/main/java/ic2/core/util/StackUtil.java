/*
 * Stack tag and drop helpers; getOrCreateNbtData just returns stack.getTag() and creates nothing.
 */
package ic2.core.util;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public final class StackUtil {

    public static CompoundTag getOrCreateNbtData(ItemStack stack) {
        return stack.getTag();
    }

    public static void setTag(ItemStack stack, CompoundTag tag) {
        stack.setTag(tag);
    }

    public static void dropAsEntity(Level level, BlockPos pos, ItemStack stack) {
        // Drops the item at the block's centre, half a block in on each axis.
        level.addFreshEntity(new ItemEntity(level, pos.x() + 0.5D, pos.y() + 0.5D, pos.z() + 0.5D, stack));
    }

}
