/*
 * One static slot for the electric item manager, null until Ic2Forge assigns it.
 */
package ic2.api.item;

public final class ElectricItem {

    public static IElectricItemManager manager;

}
