// Stand-in for Minecraft's GameTest annotation.
package net.minecraft.gametest.framework;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
public @interface GameTest {
    String template();
}
