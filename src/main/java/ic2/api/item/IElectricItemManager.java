/*
 * Reads and drains a stack's charge; the ElectricItemManager implementation writes nothing back
 * when simulate is true.
 */
package ic2.api.item;

import net.minecraft.world.item.ItemStack;

public interface IElectricItemManager {

    double getCharge(ItemStack stack);

    double discharge(ItemStack stack, double amount, int tier, boolean ignoreTransferLimit, boolean externally, boolean simulate);

}
