// Stand-in for Minecraft's Level: block entities by position, entities, and capability lookups.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.capabilities.BlockCapability;

public class Level {
    private final MinecraftServer server;
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();

    public Level(final MinecraftServer server) { this.server = server; }
    public MinecraftServer getServer() { return this.server; }
    public BlockEntity getBlockEntity(final BlockPos pos) { return this.blockEntities.get(pos); }
    public void setBlockEntity(final BlockEntity blockEntity) { blockEntity.setLevel(this); this.blockEntities.put(blockEntity.getBlockPos(), blockEntity); }
    public boolean addFreshEntity(final Entity entity) { return this.entities.add(entity); }

    /**
     * Ignores position and state and asks every registered provider in order, taking the first
     * non-null; NeoForge asks only those registered for that block.
     */
    public <T, C> T getCapability(final BlockCapability<T, C> capability, final BlockPos pos, final BlockState state, final BlockEntity blockEntity, final C context) {
        return capability.providers().stream().map(provider -> provider.apply(blockEntity, context)).filter(Objects::nonNull).findFirst().orElse(null);
    }
}
