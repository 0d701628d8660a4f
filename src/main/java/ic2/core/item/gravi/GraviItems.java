/*
 * Registers two electric jetpack items through a NeoForge deferred register in the ic2 namespace;
 * Ic2Forge attaches ITEMS to the mod bus, and each supplier builds its item then. Both have
 * 1,000,000 capacity, tier 3, transfer limit 2,048 and cost 16 charge per flight tick, so a full
 * charge lasts 62,500 ticks.
 */
package ic2.core.item.gravi;

import ic2.core.item.armor.ItemArmorJetpackElectric;

import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class GraviItems {

    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("ic2");

    public static final DeferredItem<ItemArmorJetpackElectric> ADVANCED_JETPACK = ITEMS.register("advanced_jetpack",
            () -> new ItemArmorJetpackElectric(1_000_000D, 3, 2_048D, 16D));
    public static final DeferredItem<ItemArmorJetpackElectric> ADVANCED_NANO = ITEMS.register("advanced_nano_chestplate",
            () -> new ItemArmorJetpackElectric(1_000_000D, 3, 2_048D, 16D));

}
