package ic2.core.item.armor.jetpack;

import net.minecraft.world.item.ItemStack;

public interface IJetpack {

    // Pays one tick of flight, or nothing and false when the pack holds too little.
    boolean drainFlight(ItemStack pack);

}
