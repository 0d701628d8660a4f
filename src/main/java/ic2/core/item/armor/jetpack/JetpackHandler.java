package ic2.core.item.armor.jetpack;

import ic2.core.IC2;
import ic2.core.util.Keyboard;
import ic2.core.util.StackUtil;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

// Carries the wearer's running speed into powered flight, never adding to it.
public final class JetpackHandler {

    // Per player, not per stack, so a copied chest stack keeps the carry.
    private static final Map<Player, FlightState> STATES = new WeakHashMap<>();

    // Until landing, the boots' jump powers flight by itself.
    public static void onBootJump(Player player) {
        state(player).bootJump = true;
    }

    public static void onPlayerTick(Player player) {
        FlightState state = state(player);
        if (player.onGround()) {
            // Only two grounded ticks exactly one tick apart measure speed.
            state.carried = player.tickCount == state.tick + 1 ? Math.hypot(player.getX() - state.x, player.getZ() - state.z) : 0D;
            state.x = player.getX();
            state.z = player.getZ();
            state.tick = player.tickCount;
            state.bootJump = false;
            return;
        }
        ItemStack chest = player.getItemBySlot(EquipmentSlot.CHEST);
        boolean jump = IC2.keyboard.isKeyDown(player, Keyboard.Key.jump);
        // During a boots jump the chest neither flies nor pays.
        boolean powered = state.bootJump || chest.getItem() instanceof IJetpack pack
                && (jump || StackUtil.getOrCreateNbtData(chest).getBoolean("hover_mode")) && pack.drainFlight(chest);
        Vec3 motion = player.getDeltaMovement();
        if (powered && !state.bootJump) {
            motion = new Vec3(motion.x, Math.max(motion.y, jump ? 0.3D : 0D), motion.z);
            player.setDeltaMovement(motion.x, motion.y, motion.z);
        }
        // Any other airborne tick ends the carry until the next ground measurement.
        if (!powered || !IC2.keyboard.isKeyDown(player, Keyboard.Key.forward) || player.horizontalCollision) {
            state.carried = 0D;
            return;
        }
        double speed = motion.horizontalDistance();
        if (speed > 0D && speed < state.carried) {
            // Divided first: x * (carried / speed) can land one step below the carried speed.
            player.setDeltaMovement(motion.x / speed * state.carried, motion.y, motion.z / speed * state.carried);
        }
    }

    private static FlightState state(Player player) {
        return STATES.computeIfAbsent(player, key -> new FlightState());
    }

    private static final class FlightState {
        double x, z, carried;
        int tick = Integer.MIN_VALUE;
        boolean bootJump;
    }

}
