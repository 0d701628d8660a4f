package ic2.core.gametest;

import net.minecraft.gametest.framework.GameTestHelper;

public final class Ic2GameTestAssertions {
    // Absolute, as the speeds and charges checked are exact but for rounding.
    public static void assertNear(final GameTestHelper helper, final double actual, final double expected, final String message) {
        helper.assertTrue(Math.abs(actual - expected) < 1.0E-6D, message + ": " + actual + " is not " + expected);
    }
}
