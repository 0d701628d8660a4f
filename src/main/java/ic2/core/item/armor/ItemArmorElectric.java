/*
 * Armor item that is electric, with capacity, tier and transfer limit fixed at construction; the
 * getters ignore the stack, so every stack of one item reports the same values, and stacks hold
 * one item.
 */
package ic2.core.item.armor;

import ic2.api.item.IElectricItem;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class ItemArmorElectric extends Item implements IElectricItem {

    private final double maxCharge;
    private final int tier;
    private final double transferLimit;

    public ItemArmorElectric(double maxCharge, int tier, double transferLimit) {
        super(new Properties().stacksTo(1));
        this.maxCharge = maxCharge;
        this.tier = tier;
        this.transferLimit = transferLimit;
    }

    @Override
    public double getMaxCharge(ItemStack stack) {
        return this.maxCharge;
    }

    @Override
    public int getTier(ItemStack stack) {
        return this.tier;
    }

    @Override
    public double getTransferLimit(ItemStack stack) {
        return this.transferLimit;
    }

}
