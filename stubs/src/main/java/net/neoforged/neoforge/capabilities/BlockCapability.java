// Stand-in for NeoForge's BlockCapability: providers that a caller registers, none by default.
package net.neoforged.neoforge.capabilities;

import java.util.List;
import java.util.function.BiFunction;
import net.minecraft.world.level.block.entity.BlockEntity;

public record BlockCapability<T, C>(List<BiFunction<BlockEntity, C, T>> providers) {
}
