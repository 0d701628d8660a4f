// Stand-in for Minecraft's ResourceManager: data/<namespace>/<path> files on the class path.
package net.minecraft.server.packs.resources;

import io.github.classgraph.*;
import java.io.IOException;
import java.util.*;
import java.util.function.Predicate;
import net.minecraft.resources.ResourceLocation;

public class ResourceManager {
    private final Map<ResourceLocation, Resource> resources = new HashMap<>();

    public ResourceManager() throws IOException {
        try (ScanResult scan = new ClassGraph().acceptPaths("data").scan()) {
            for (io.github.classgraph.Resource file : scan.getAllResources()) {
                String[] parts = file.getPath().split("/", 3);
                // Files with the same namespace and path from different class-path roots replace
                // one another, with no pack ordering as in Minecraft.
                this.resources.put(ResourceLocation.fromNamespaceAndPath(parts[1], parts[2]), new Resource(file.getContentAsString()));
            }
        }
    }

    public Map<ResourceLocation, Resource> listResources(final String path, final Predicate<ResourceLocation> filter) {
        Map<ResourceLocation, Resource> found = new HashMap<>(this.resources);
        found.keySet().removeIf(id -> !id.getPath().startsWith(path + "/") || !filter.test(id));
        return found;
    }
}
