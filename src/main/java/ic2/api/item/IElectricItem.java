/*
 * Per-stack electric properties that ElectricItemManager reads: capacity, tier, and per-call
 * transfer limit.
 */
package ic2.api.item;

import net.minecraft.world.item.ItemStack;

public interface IElectricItem {

    double getMaxCharge(ItemStack stack);

    int getTier(ItemStack stack);

    double getTransferLimit(ItemStack stack);

}
