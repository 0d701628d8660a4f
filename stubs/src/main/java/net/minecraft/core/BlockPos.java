// Stand-in for Minecraft's BlockPos.
package net.minecraft.core;

public record BlockPos(int x, int y, int z) {
    public BlockPos relative(final Direction side) { return new BlockPos(this.x + side.x, this.y + side.y, this.z + side.z); }
}
