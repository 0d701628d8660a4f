// Stand-in for Minecraft's GameTestHelper: one test's level, mock players and assertions.
package net.minecraft.gametest.framework;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.*;

public class GameTestHelper {
    private final Level level;
    boolean succeeded;

    public GameTestHelper(final Level level) { this.level = level; }
    public Level getLevel() { return this.level; }
    /**
     * gameType is ignored here, whereas Minecraft gives the mock player that game mode.
     */
    public Player makeMockPlayer(final GameType gameType) { return new Player(this.level); }
    public ServerPlayer makeMockServerPlayerInLevel() { return new ServerPlayer(this.level); }
    public void succeed() { this.succeeded = true; }
    public void assertTrue(final boolean condition, final String message) { if (!condition) throw new AssertionError(message); }
}
