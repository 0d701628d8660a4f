// Stand-in for NeoForge's Capabilities.
package net.neoforged.neoforge.capabilities;

import java.util.ArrayList;
import net.minecraft.core.Direction;
import net.neoforged.neoforge.items.IItemHandler;

public final class Capabilities {
    /**
     * No providers; NeoForge registers vanilla containers.
     */
    public static final class ItemHandler { public static final BlockCapability<IItemHandler, Direction> BLOCK = new BlockCapability<>(new ArrayList<>()); }
}
