// Stand-in for Minecraft's BlockEntity; nothing removes one here.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntity {
    private final BlockPos pos;
    private final BlockState state;
    private Level level;

    public BlockEntity(final BlockPos pos, final BlockState state) { this.pos = pos; this.state = state; }
    public Level getLevel() { return this.level; }
    public void setLevel(final Level level) { this.level = level; }
    public BlockPos getBlockPos() { return this.pos; }
    public BlockState getBlockState() { return this.state; }
    public boolean isRemoved() { return false; }
    /**
     * Empty here; Minecraft's marks the chunk for saving and updates comparators.
     */
    public void setChanged() { }
}
