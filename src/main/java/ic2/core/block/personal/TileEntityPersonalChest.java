/*
 * A 54-slot chest tied to one GameProfile, fixed at construction, that offers itself as the
 * privileged inventory only to that owner.
 */
package ic2.core.block.personal;

import com.mojang.authlib.GameProfile;

import ic2.core.block.tileentity.TileEntityInventory;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Container;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class TileEntityPersonalChest extends TileEntityInventory implements IPersonalBlock {

    private final GameProfile owner;

    public TileEntityPersonalChest(BlockPos pos, BlockState state, GameProfile owner) {
        super(pos, state, 54);
        this.owner = owner;
    }

    @Override
    @Nullable
    public Container getPrivilegedInventory(GameProfile accessor) {
        // Matched with GameProfile.equals, so any other profile, or a null accessor, gets null
        // instead of this chest.
        return this.owner.equals(accessor) ? this : null;
    }

    @Override
    public GameProfile getOwner() {
        return this.owner;
    }

}
