/*
 * Abstract base for the mod's block entities that hold items; the slot count goes unchanged to the
 * vanilla randomizable container, as the personal chest's 54 does.
 */
package ic2.core.block.tileentity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public abstract class TileEntityInventory extends RandomizableContainerBlockEntity {

    protected TileEntityInventory(BlockPos pos, BlockState state, int size) {
        super(pos, state, size);
    }

}
