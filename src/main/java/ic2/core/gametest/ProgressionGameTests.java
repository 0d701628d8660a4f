/*
 * Game tests for the IC2 advancement guide as loaded by the server: the resource files, the parent
 * chains, the icons, and which advancements are awarded when items arrive. advancement resolves a
 * path under "ic2:ic2/" and fails the test if it is not loaded. obtain puts an item into a mock
 * server player's inventory and fires the inventory-changed trigger, and done reads the resulting
 * progress. The tests use fresh players, and the legacy test awards a criterion directly to check
 * that the guide leaves it alone.
 */
package ic2.core.gametest;

import ic2.core.ref.Ic2Items;

import java.util.HashSet;
import java.util.Map;
import java.util.Optional;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.advancements.DisplayInfo;
import net.minecraft.gametest.framework.GameTest;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.gametest.GameTestHolder;
import net.neoforged.neoforge.gametest.PrefixGameTestTemplate;

@GameTestHolder("ic2")
@PrefixGameTestTemplate(false)
public final class ProgressionGameTests {
    /**
     * For example, "root" resolves to ic2:ic2/root. The assertion stops the test when the id is
     * missing, so callers do not check for null.
     */
    private static AdvancementHolder advancement(final GameTestHelper h, final String path) {
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath("ic2", "ic2/" + path);
        AdvancementHolder result = h.getLevel().getServer().getAdvancements().get(id);
        h.assertTrue(result != null, "advancement loaded: " + id);
        return result;
    }

    private static boolean done(final GameTestHelper h, final ServerPlayer player, final String path) {
        return player.getAdvancements().getOrStartProgress(advancement(h, path)).isDone();
    }

    /**
     * A copy is added because Inventory.add can shrink the stack it is given, which keeps the
     * original at count 1 for the trigger.
     */
    private static void obtain(final ServerPlayer player, final Item item) {
        ItemStack stack = new ItemStack(item);
        player.getInventory().add(stack.copy());
        CriteriaTriggers.INVENTORY_CHANGED.trigger(player, player.getInventory(), stack);
    }

    @GameTest(template = "gametest/empty3x3x3")
    public static void progressionResourcesAllLoadWithValidIconsAndParents(GameTestHelper h) {
        // Collects every .json file under advancement/ic2 in the ic2 namespace; there must be
        // exactly 14.
        Map<ResourceLocation, Resource> resources = h.getLevel().getServer().getResourceManager()
                .listResources("advancement/ic2", location -> location.getNamespace().equals("ic2")
                        && location.getPath().endsWith(".json"));
        h.assertTrue(resources.size() == 14, "all 14 progression resources present");
        for (ResourceLocation id : resources.keySet()) {
            // Example: advancement/ic2/guide/plates.json becomes guide/plates, which advancement
            // turns back into ic2:ic2/guide/plates.
            String path = id.getPath().substring("advancement/ic2/".length()).replace(".json", "");
            AdvancementHolder holder = advancement(h, path);
            // Walks from each advancement up through its parents. Each id may be seen only once,
            // which rejects cycles, and each step needs a display with a non-empty icon;
            // orElseThrow fails when there is no display.
            HashSet<ResourceLocation> seen = new HashSet<>();
            while (true) {
                h.assertTrue(seen.add(holder.id()), "acyclic parents: " + id);
                DisplayInfo display = holder.value().display().orElseThrow();
                h.assertTrue(!display.getIcon().isEmpty(), "registered icon: " + holder.id());
                Optional<ResourceLocation> parent = holder.value().parent();
                if (parent.isEmpty()) {
                    break;
                }
                holder = h.getLevel().getServer().getAdvancements().get(parent.get());
                h.assertTrue(holder != null, "parent loaded: " + parent.get());
            }
            // Each walk must end at root, so all 14 form one tree.
            h.assertTrue(holder.id().equals(advancement(h, "root").id()), "one connected guide tree");
        }
        h.succeed();
    }

    @GameTest(template = "gametest/empty3x3x3")
    public static void progressionRootUnlocksWithoutAnItem(GameTestHelper h) {
        ServerPlayer player = h.makeMockServerPlayerInLevel();
        CriteriaTriggers.TICK.trigger(player);
        h.assertTrue(done(h, player, "root"), "guide visible without crafting table");
        h.succeed();
    }

    @GameTest(template = "gametest/empty3x3x3")
    public static void progressionMachinesAndSharedPlateTagAward(GameTestHelper h) {
        ServerPlayer player = h.makeMockServerPlayerInLevel();
        obtain(player, Ic2Items.TIN_PLATE);
        obtain(player, Ic2Items.ORE_WASHING_PLANT);
        obtain(player, Ic2Items.METAL_FORMER);
        h.assertTrue(done(h, player, "guide/plates"), "tagged tin plate awarded");
        h.assertTrue(done(h, player, "guide/washer"), "washer awarded independently of parents");
        h.assertTrue(done(h, player, "guide/metal_former"), "metal former awarded");
        h.assertTrue(!done(h, player, "guide/replicator"), "unrelated machine not awarded");
        h.succeed();
    }

    @GameTest(template = "gametest/empty3x3x3")
    public static void progressionArmorNeedsFullSetsAndAlternativeUpgradesWork(GameTestHelper h) {
        ServerPlayer player = h.makeMockServerPlayerInLevel();
        String nano = "build_generator/build_compressor/build_nano_suit";
        obtain(player, Ic2Items.NANO_HELMET);
        h.assertTrue(!done(h, player, nano), "single Nano piece is not the full set");
        obtain(player, Ic2Items.NANO_CHESTPLATE);
        obtain(player, Ic2Items.NANO_LEGGINGS);
        obtain(player, Ic2Items.NANO_BOOTS);
        h.assertTrue(done(h, player, nano), "full Nano set awarded with original criterion");

        obtain(player, Ic2Items.HAZMAT_HELMET);
        obtain(player, Ic2Items.HAZMAT_CHESTPLATE);
        obtain(player, Ic2Items.HAZMAT_LEGGINGS);
        h.assertTrue(!done(h, player, "guide/hazmat"), "boots required for Hazmat milestone");
        obtain(player, Ic2Items.RUBBER_BOOTS);
        h.assertTrue(done(h, player, "guide/hazmat"), "full Hazmat set awarded");

        obtain(player, Ic2Items.ADVANCED_EJECTOR_UPGRADE);
        h.assertTrue(done(h, player, "guide/ejector"), "advanced ejector counts without basic ejector");
        h.succeed();
    }

    @GameTest(template = "gametest/empty3x3x3")
    public static void progressionReplicationChainAndLegacyProgressRemainIndependent(GameTestHelper h) {
        ServerPlayer player = h.makeMockServerPlayerInLevel();
        AdvancementHolder legacy = advancement(h, "build_generator/build_compressor/acquire_matter/replicate_object");
        player.getAdvancements().award(legacy, "impossible");

        obtain(player, Ic2Items.UU_SCANNER);
        obtain(player, Ic2Items.PATTERN_STORAGE);
        obtain(player, Ic2Items.REPLICATOR);
        for (String name : new String[]{"scanner", "pattern_storage", "replicator"}) {
            h.assertTrue(done(h, player, "guide/" + name), "UU chain milestone: " + name);
        }
        h.assertTrue(player.getAdvancements().getOrStartProgress(legacy).isDone(),
                "legacy manual criterion preserved");
        h.succeed();
    }
}
