// Stand-in for Minecraft's game test server: runs each @GameTest of each @GameTestHolder; fails unless all pass.
package net.minecraft.gametest.framework;

import io.github.classgraph.*;
import java.lang.reflect.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.gametest.GameTestHolder;

public final class GameTestServer {
    public static void main(final String[] args) throws Exception {
        MinecraftServer server = new MinecraftServer();
        int passed = 0, failed = 0;
        try (ScanResult scan = new ClassGraph().enableAnnotationInfo().scan()) {
            for (Class<?> holder : scan.getClassesWithAnnotation(GameTestHolder.class).loadClasses()) {
                for (Method test : holder.getMethods()) {
                    if (test.isAnnotationPresent(GameTest.class)) {
                        // Each test gets a new empty level and its @GameTest template is never
                        // loaded, unlike Minecraft, which builds the structure first.
                        GameTestHelper helper = new GameTestHelper(new Level(server));
                        try {
                            test.invoke(null, helper);
                            helper.assertTrue(helper.succeeded, "never succeeded");
                            passed++;
                        } catch (InvocationTargetException | AssertionError e) {
                            failed++;
                            System.out.println("FAILED " + holder.getSimpleName() + "." + test.getName() + ": " + (e.getCause() != null ? e.getCause() : e));
                        }
                    }
                }
            }
        }
        System.out.println(passed + " passed, " + failed + " failed");
        if (failed > 0) {
            throw new IllegalStateException(failed + " game tests failed");
        }
    }
}
