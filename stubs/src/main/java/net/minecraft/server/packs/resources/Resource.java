// Stand-in for Minecraft's Resource: a data file's text.
package net.minecraft.server.packs.resources;

public record Resource(String content) {
}
