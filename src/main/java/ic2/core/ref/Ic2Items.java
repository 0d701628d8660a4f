/*
 * Builds the mod's items eagerly as static fields and records each by name in an insertion-ordered
 * map; register then adds every one to the item registry under the ic2 namespace, in field order.
 * Plain items use default properties, the four nano pieces share one electric profile, and the
 * jetpacks and quantum pieces carry their own numbers.
 */
package ic2.core.ref;

import ic2.core.item.armor.ItemArmorElectric;
import ic2.core.item.armor.ItemArmorJetpack;
import ic2.core.item.armor.ItemArmorJetpackElectric;
import ic2.core.item.armor.ItemArmorQuantumBoots;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public final class Ic2Items {

    // Filled as the fields below are made, so it comes first.
    private static final Map<String, Item> ITEMS = new LinkedHashMap<>();

    public static final Item JETPACK = item("jetpack", new ItemArmorJetpack());
    /**
     * 30,000 charge at 8 per flight tick gives 3,750 ticks; tier 1, transfer limit 60.
     */
    public static final Item JETPACK_ELECTRIC = item("jetpack_electric", new ItemArmorJetpackElectric(30_000D, 1, 60D, 8D));
    /**
     * Same 8 per tick as the electric jetpack but 10,000,000 charge, so 1,250,000 ticks.
     */
    public static final Item QUANTUM_CHESTPLATE = item("quantum_chestplate", new ItemArmorJetpackElectric(10_000_000D, 4, 12_000D, 8D));
    /**
     * Shares the chestplate's capacity, tier and limit but does not fly; it pays per takeoff
     * instead.
     */
    public static final Item QUANTUM_BOOTS = item("quantum_boots", new ItemArmorQuantumBoots(10_000_000D, 4, 12_000D));
    public static final Item NANO_HELMET = nano("nano_helmet");
    public static final Item NANO_CHESTPLATE = nano("nano_chestplate");
    public static final Item NANO_LEGGINGS = nano("nano_leggings");
    public static final Item NANO_BOOTS = nano("nano_boots");
    public static final Item HAZMAT_HELMET = item("hazmat_helmet");
    public static final Item HAZMAT_CHESTPLATE = item("hazmat_chestplate");
    public static final Item HAZMAT_LEGGINGS = item("hazmat_leggings");
    public static final Item RUBBER_BOOTS = item("rubber_boots");
    public static final Item TIN_PLATE = item("tin_plate");
    public static final Item GENERATOR = item("generator");
    public static final Item COMPRESSOR = item("compressor");
    public static final Item ORE_WASHING_PLANT = item("ore_washing_plant");
    public static final Item METAL_FORMER = item("metal_former");
    public static final Item REPLICATOR = item("replicator");
    /**
     * Registered as "scanner", not under the field's name.
     */
    public static final Item UU_SCANNER = item("scanner");
    public static final Item PATTERN_STORAGE = item("pattern_storage");
    public static final Item UU_MATTER = item("uu_matter");
    public static final Item EJECTOR_UPGRADE = item("ejector_upgrade");
    public static final Item ADVANCED_EJECTOR_UPGRADE = item("advanced_ejector_upgrade");

    private static Item item(String name) {
        return item(name, new Item(new Item.Properties()));
    }

    private static Item nano(String name) {
        // Each call makes a new item with 1,000,000 capacity, tier 3 and transfer limit 1,600.
        return item(name, new ItemArmorElectric(1_000_000D, 3, 1_600D));
    }

    private static Item item(String name, Item item) {
        // A repeated name replaces the earlier map entry, so only the later item would be
        // registered.
        ITEMS.put(name, item);
        return item;
    }

    public static void register() {
        // Calling this loads the class first, so the map already holds every item; Ic2Forge calls
        // it before anything else at start.
        ITEMS.forEach((name, item) -> Registry.register(BuiltInRegistries.ITEM, ResourceLocation.fromNamespaceAndPath("ic2", name), item));
    }

}
