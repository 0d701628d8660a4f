/*
 * Tracks which movement keys each player holds as an int bitmask, one bit per Key in declaration
 * order; processKeyUpdate replaces the whole mask and isKeyDown tests one bit. A player who was
 * never updated reads mask 0, so every key is up.
 */
package ic2.core.util;

import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.world.entity.player.Player;

public class Keyboard {

    private final Map<Player, Integer> playerKeys = new WeakHashMap<>();

    public void processKeyUpdate(Player player, int keyState) {
        this.playerKeys.put(player, keyState);
    }

    public boolean isKeyDown(Player player, Key key) {
        // Jump is bit 1, forward 2 and boost 4, so a mask of 5 reads jump and boost as down.
        return (this.playerKeys.getOrDefault(player, 0) & 1 << key.ordinal()) != 0;
    }

    public void removePlayerReferences(Player player) {
        this.playerKeys.remove(player);
    }

    public enum Key {
        jump, forward, boost;

        public static int toInt(Set<Key> keys) {
            // Sum acts as bitwise OR because a set holds each key once; {jump, boost} gives 5.
            return keys.stream().mapToInt(key -> 1 << key.ordinal()).sum();
        }
    }

}
