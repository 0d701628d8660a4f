/*
 * A fuel-burning jetpack whose tank is an int under the "fuel" stack tag key. fillTank sets it to
 * the full 30,000 and each powered tick drains 2, so a full tank gives 15,000 ticks of flight.
 */
package ic2.core.item.armor;

import ic2.core.item.armor.jetpack.IJetpack;
import ic2.core.util.StackUtil;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class ItemArmorJetpack extends Item implements IJetpack {

    private static final String FUEL = "fuel";
    private static final int CAPACITY = 30_000;
    private static final int FUEL_PER_TICK = 2;

    public ItemArmorJetpack() {
        super(new Properties().stacksTo(1));
    }

    public void fillTank(ItemStack stack) {
        StackUtil.getOrCreateNbtData(stack).putInt(FUEL, CAPACITY);
    }

    public int getCharge(ItemStack stack) {
        return StackUtil.getOrCreateNbtData(stack).getInt(FUEL);
    }

    @Override
    public boolean drainFlight(ItemStack pack) {
        int fuel = getCharge(pack);
        // Refuses when fewer than 2 remain rather than going negative: with 1 fuel it returns
        // false and the tank stays at 1.
        if (fuel < FUEL_PER_TICK) {
            return false;
        }
        StackUtil.getOrCreateNbtData(pack).putInt(FUEL, fuel - FUEL_PER_TICK);
        return true;
    }

}
