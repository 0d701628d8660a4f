/*
 * One cached array of all six directions, so callers skip the copy that each Direction.values()
 * call makes.
 */
package ic2.core.util;

import net.minecraft.core.Direction;

public final class Util {

    public static final Direction[] ALL_DIRS = Direction.values();

}
