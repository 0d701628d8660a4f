// Stand-in for Minecraft's Advancement.
package net.minecraft.advancements;

import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public record Advancement(Optional<ResourceLocation> parent, Optional<DisplayInfo> display, Map<String, Criterion> criteria, List<List<String>> requirements) {
    /**
     * Holds a trigger id and item sets, unlike Minecraft's criterion, which holds a trigger
     * instance.
     */
    public record Criterion(String trigger, List<Set<Item>> items) {
    }
}
