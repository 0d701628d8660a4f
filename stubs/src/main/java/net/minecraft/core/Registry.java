// Stand-in for Minecraft's Registry: values by id.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    private final Map<ResourceLocation, T> values = new HashMap<>();

    /**
     * A repeated id overwrites the old value here; Minecraft's registries reject duplicate ids.
     */
    public static <T, V extends T> V register(final Registry<T> registry, final ResourceLocation id, final V value) { registry.values.put(id, value); return value; }
    public T get(final ResourceLocation id) { return this.values.get(id); }
}
