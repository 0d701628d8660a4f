// Stand-in for NeoForge's DeferredItem: its item, looked up by id once registered.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public record DeferredItem<T extends Item>(ResourceLocation id) implements Supplier<T> {
    @SuppressWarnings("unchecked") @Override public T get() { return (T) BuiltInRegistries.ITEM.get(this.id); }
}
