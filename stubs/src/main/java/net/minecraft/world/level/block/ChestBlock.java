// Stand-in for Minecraft's ChestBlock; no double chests here.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Container;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ChestBlock extends Block {
    /**
     * Ignores ignoreBlocked; Minecraft gives null when blocked.
     */
    public static Container getContainer(final ChestBlock block, final BlockState state, final Level level, final BlockPos pos, final boolean ignoreBlocked) { return (Container) level.getBlockEntity(pos); }
}
