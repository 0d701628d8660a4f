// Stand-in for Minecraft's ServerAdvancementManager: item tags, then advancements naming registered items.
package net.minecraft.server;

import com.google.gson.Gson;
import java.util.*;
import net.minecraft.advancements.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.item.*;

public class ServerAdvancementManager {
    private record Tag(List<String> values) { }
    private record Json(String parent, Display display, Map<String, CriterionJson> criteria, List<List<String>> requirements) { }
    private record Display(Icon icon) { }
    private record Icon(String id) { }
    private record CriterionJson(String trigger, Conditions conditions) { }
    private record Conditions(List<Predicate> items) { }
    private record Predicate(String items) { }

    private static final Gson GSON = new Gson();
    private final Map<ResourceLocation, Set<Item>> itemTags = new HashMap<>();
    private final Map<ResourceLocation, AdvancementHolder> advancements = new HashMap<>();

    public ServerAdvancementManager(final ResourceManager resources) {
        // Tag values naming another tag with '#' fail the item lookup here, while Minecraft lets a
        // tag include other tags.
        resources.listResources("tags/item", file -> true).forEach((file, resource) -> this.itemTags.put(id(file, "tags/item/"),
                new HashSet<>(GSON.fromJson(resource.content(), Tag.class).values().stream().map(ServerAdvancementManager::item).toList())));
        resources.listResources("advancement", file -> true).forEach((file, resource) -> {
            ResourceLocation id = id(file, "advancement/");
            try {
                this.advancements.put(id, new AdvancementHolder(id, advancement(GSON.fromJson(resource.content(), Json.class))));
            } catch (RuntimeException e) {
                System.err.println("Skipping advancement " + id + ": " + e);
            }
        });
    }

    public AdvancementHolder get(final ResourceLocation id) { return this.advancements.get(id); }
    public Collection<AdvancementHolder> getAllAdvancements() { return this.advancements.values(); }
    private static Item item(final String id) { return Objects.requireNonNull(BuiltInRegistries.ITEM.get(ResourceLocation.parse(id)), id); }
    private static ResourceLocation id(final ResourceLocation file, final String folder) { return ResourceLocation.fromNamespaceAndPath(file.getNamespace(), file.getPath().substring(folder.length()).replace(".json", "")); }

    private Set<Item> items(final String id) {
        return id.startsWith("#") ? Objects.requireNonNull(this.itemTags.get(ResourceLocation.parse(id.substring(1))), id) : Set.of(item(id));
    }

    private Advancement advancement(final Json json) {
        Map<String, Advancement.Criterion> criteria = new LinkedHashMap<>();
        // Only the items list of a criterion's conditions is read; other condition fields, such as
        // player or slots in Minecraft's inventory_changed trigger, are dropped.
        json.criteria().forEach((name, criterion) -> criteria.put(name, new Advancement.Criterion(criterion.trigger(), criterion.conditions() == null
                ? List.of() : criterion.conditions().items().stream().map(predicate -> items(predicate.items())).toList())));
        // Without requirements, every criterion is needed.
        return new Advancement(Optional.ofNullable(json.parent()).map(ResourceLocation::parse),
                Optional.ofNullable(json.display()).map(display -> new DisplayInfo(new ItemStack(item(display.icon().id())))), criteria,
                json.requirements() != null ? json.requirements() : criteria.keySet().stream().map(List::of).toList());
    }
}
