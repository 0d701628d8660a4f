/*
 * Electric armor that pays each tick of flight from its charge, at flightCost per tick.
 */
package ic2.core.item.armor;

import ic2.api.item.ElectricItem;
import ic2.core.item.armor.jetpack.IJetpack;

import net.minecraft.world.item.ItemStack;

public class ItemArmorJetpackElectric extends ItemArmorElectric implements IJetpack {

    private final double flightCost;

    public ItemArmorJetpackElectric(double maxCharge, int tier, double transferLimit, double flightCost) {
        super(maxCharge, tier, transferLimit);
        this.flightCost = flightCost;
    }

    @Override
    public boolean drainFlight(ItemStack pack) {
        // Charge is checked first, so a pack holding too little pays nothing; the top tier and the
        // ignored transfer limit then draw the full cost, e.g. 8 from 30,000 leaves 29,992.
        return ElectricItem.manager.getCharge(pack) >= this.flightCost
                && ElectricItem.manager.discharge(pack, this.flightCost, Integer.MAX_VALUE, true, false, false) > 0D;
    }

}
