// Stand-in for Minecraft's PlayerAdvancements: one player's progress.
package net.minecraft.server;

import java.util.*;
import net.minecraft.advancements.*;

public class PlayerAdvancements {
    private final Map<AdvancementHolder, AdvancementProgress> progress = new HashMap<>();

    public AdvancementProgress getOrStartProgress(final AdvancementHolder holder) { return this.progress.computeIfAbsent(holder, key -> new AdvancementProgress(holder.value().requirements())); }
    /**
     * Unlike Minecraft, finishing an advancement here grants no rewards.
     */
    public boolean award(final AdvancementHolder holder, final String criterion) { return getOrStartProgress(holder).grantProgress(criterion); }
}
