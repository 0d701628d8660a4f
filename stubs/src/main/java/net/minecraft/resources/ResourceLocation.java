// Stand-in for Minecraft's ResourceLocation: namespace:path, equal by value.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
    public static ResourceLocation fromNamespaceAndPath(final String namespace, final String path) { return new ResourceLocation(namespace, path); }

    /**
     * No character check here; Minecraft's parse throws on invalid characters.
     */
    public static ResourceLocation parse(final String id) { return id.contains(":") ? new ResourceLocation(id.substring(0, id.indexOf(':')), id.substring(id.indexOf(':') + 1)) : new ResourceLocation("minecraft", id); }
    public String getNamespace() { return this.namespace; }
    public String getPath() { return this.path; }
    @Override public String toString() { return this.namespace + ":" + this.path; }
}
