/*
 * Blocks owned by a player; getPrivilegedInventory gives an inventory only to an accessor the
 * block accepts, and null to any other.
 */
package ic2.core.block.personal;

import com.mojang.authlib.GameProfile;

import net.minecraft.world.Container;

import org.jetbrains.annotations.Nullable;

public interface IPersonalBlock {

    @Nullable
    Container getPrivilegedInventory(GameProfile accessor);

    GameProfile getOwner();

}
