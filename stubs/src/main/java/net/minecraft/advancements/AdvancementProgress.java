// Stand-in for Minecraft's AdvancementProgress: done when each requirement has a granted criterion.
package net.minecraft.advancements;

import java.util.*;

public class AdvancementProgress {
    private final List<List<String>> requirements;
    private final Set<String> granted = new HashSet<>();

    public AdvancementProgress(final List<List<String>> requirements) { this.requirements = requirements; }
    public boolean grantProgress(final String criterion) { return this.granted.add(criterion); }
    public boolean isDone() { return this.requirements.stream().allMatch(any -> any.stream().anyMatch(this.granted::contains)); }
}
