/*
 * Stores an electric item's charge as a double under the "charge" key of its stack tag. getCharged
 * builds a fresh stack with the charge capped at the item's capacity. discharge refuses a source
 * of too low a tier, caps the draw by the transfer limit and the current charge, and writes the
 * result back only when not simulating.
 */
package ic2.core.item;

import ic2.api.item.IElectricItem;
import ic2.api.item.IElectricItemManager;
import ic2.core.util.StackUtil;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class ElectricItemManager implements IElectricItemManager {

    public static ItemStack getCharged(Item item, double charge) {
        ItemStack stack = new ItemStack(item);
        // For example, asking for 50,000 on the 30,000-capacity electric jetpack stores 30,000.
        StackUtil.getOrCreateNbtData(stack).putDouble("charge", Math.min(charge, ((IElectricItem) item).getMaxCharge(stack)));
        return stack;
    }

    @Override
    public double getCharge(ItemStack stack) {
        // A missing key reads as 0 from CompoundTag.getDouble.
        return StackUtil.getOrCreateNbtData(stack).getDouble("charge");
    }

    @Override
    public double discharge(ItemStack stack, double amount, int tier, boolean ignoreTransferLimit, boolean externally, boolean simulate) {
        // A source of a lower tier than the item cannot draw from it.
        if (!(stack.getItem() instanceof IElectricItem item) || item.getTier(stack) > tier) {
            return 0D;
        }
        double charge = getCharge(stack);
        // For example, with charge 100, amount 80 and limit 60 it takes 60, or 80 with
        // ignoreTransferLimit; with charge 50 it takes 50 either way.
        double taken = Math.min(charge, ignoreTransferLimit ? amount : Math.min(amount, item.getTransferLimit(stack)));
        if (!simulate) {
            StackUtil.getOrCreateNbtData(stack).putDouble("charge", charge - taken);
        }
        return taken;
    }

}
