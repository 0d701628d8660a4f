// Stand-in for NeoForge's DeferredRegister: registers its items once given the mod bus.
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;

public final class DeferredRegister {
    public static Items createItems(final String modid) { return new Items(modid, new LinkedHashMap<>()); }

    public record Items(String modid, Map<ResourceLocation, Supplier<? extends Item>> entries) {
        /**
         * Registers at once with the stored suppliers, ignoring the bus; NeoForge's waits for the
         * registry event on it.
         */
        public void register(final IEventBus bus) { this.entries.forEach((id, item) -> Registry.register(BuiltInRegistries.ITEM, id, item.get())); }

        public <I extends Item> DeferredItem<I> register(final String name, final Supplier<? extends I> item) {
            DeferredItem<I> entry = new DeferredItem<>(ResourceLocation.fromNamespaceAndPath(this.modid, name));
            this.entries.put(entry.id(), item);
            return entry;
        }
    }
}
