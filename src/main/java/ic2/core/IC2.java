/*
 * Global handles: the per-player key state, built here, and the inventory handler, which stays
 * null until Ic2Forge sets it.
 */
package ic2.core;

import ic2.core.item.EnvItemHandler;
import ic2.core.util.Keyboard;

public final class IC2 {

    public static Keyboard keyboard = new Keyboard();
    public static EnvItemHandler envItemHandler;

}
