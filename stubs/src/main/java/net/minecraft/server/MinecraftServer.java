// Stand-in for Minecraft's server: constructs each @Mod class with a mod bus, then loads data.
package net.minecraft.server;

import io.github.classgraph.*;
import net.minecraft.server.packs.resources.ResourceManager;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.Mod;

public class MinecraftServer {
    private final ResourceManager resourceManager;
    private final ServerAdvancementManager advancements;

    public MinecraftServer() throws Exception {
        IEventBus modBus = BusBuilder.builder().build();
        try (ScanResult scan = new ClassGraph().enableAnnotationInfo().scan()) {
            for (Class<?> mod : scan.getClassesWithAnnotation(Mod.class).loadClasses()) {
                // Each @Mod class needs a public constructor taking just the bus; NeoForge also
                // accepts other parameter lists.
                mod.getConstructor(IEventBus.class).newInstance(modBus);
            }
        }
        this.resourceManager = new ResourceManager();
        this.advancements = new ServerAdvancementManager(this.resourceManager);
    }

    public ResourceManager getResourceManager() { return this.resourceManager; }
    public ServerAdvancementManager getAdvancements() { return this.advancements; }
}
