/*
 * Game tests that drive JetpackHandler.onPlayerTick by hand on a mock survival player to check how
 * horizontal running speed is carried through powered flight. Speed should be kept while thrust
 * and forward are held, should end on release, collision, unequipping, teleport, an empty pack or
 * landing, and should cost only the normal flight energy or fuel. runner builds a player who has
 * sprinted over two grounded handler ticks and then left the ground. keys replaces the held-key
 * set in the shared IC2.keyboard, and flightTick stands in for one airborne physics tick before
 * the handler runs. Each test clears the player's keyboard references before succeeding.
 */
package ic2.core.gametest;

import ic2.api.item.ElectricItem;
import ic2.core.IC2;
import ic2.core.item.ElectricItemManager;
import ic2.core.item.armor.ItemArmorJetpack;
import ic2.core.item.armor.jetpack.JetpackHandler;
import ic2.core.item.gravi.GraviItems;
import ic2.core.ref.Ic2Items;
import ic2.core.util.Keyboard;
import ic2.core.util.StackUtil;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.gametest.framework.GameTest;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.gametest.GameTestHolder;
import net.neoforged.neoforge.gametest.PrefixGameTestTemplate;

@GameTestHolder("ic2_armor_drain")
@PrefixGameTestTemplate(false)
public final class JetpackMomentumGameTests {
    /**
     * Template shared by every test; with prefixing turned off the path is used as written rather
     * than being prefixed by the class name.
     */
    private static final String EMPTY = "gametest/empty3x3x3";

    /**
     * Each call replaces the whole held set, so keys(p) with no arguments releases everything; the
     * empty case needs EnumSet.noneOf because EnumSet.copyOf throws on an empty list.
     */
    private static void keys(final Player player, final Keyboard.Key... keys) {
        IC2.keyboard.processKeyUpdate(player, Keyboard.Key.toInt(keys.length == 0
                ? EnumSet.noneOf(Keyboard.Key.class) : EnumSet.copyOf(List.of(keys))));
    }

    /**
     * Fuel jetpacks get their tank filled and other packs are built fully charged. The handler
     * then sees two consecutive grounded ticks whose positions are 0.6 blocks apart, which is the
     * takeoff speed the tests later expect to be kept (at least 0.6).
     */
    private static Player runner(final GameTestHelper h, final Item item) {
        Player p = h.makeMockPlayer(GameType.SURVIVAL);
        ItemStack pack = item instanceof ItemArmorJetpack
                ? new ItemStack(item)
                : ElectricItemManager.getCharged(item, Double.POSITIVE_INFINITY);
        if (item instanceof ItemArmorJetpack fuelPack) {
            fuelPack.fillTank(pack);
        }
        p.setItemSlot(EquipmentSlot.CHEST, pack);
        p.setPos(0D, 80D, 0D);
        p.setOnGround(true);
        p.setSprinting(true);
        p.setDeltaMovement(0D, 0D, 0.3D);
        // Releases any keys left in the shared keyboard state so the grounded ticks run with
        // nothing held.
        keys(p);
        JetpackHandler.onPlayerTick(p);
        ++p.tickCount;
        p.setPos(0D, 80D, 0.6D);
        JetpackHandler.onPlayerTick(p);
        // Every later flightTick runs as an airborne tick.
        p.setOnGround(false);
        return p;
    }

    /**
     * Moves the player by the current motion, then applies 0.91 air drag before the handler acts.
     * Without any carry, 0.6 becomes 0.546 after one tick and about 0.091 after twenty ticks (0.6
     * × 0.91^20).
     */
    private static void flightTick(final Player p) {
        ++p.tickCount;
        Vec3 motion = p.getDeltaMovement();
        p.setPos(p.getX() + motion.x, p.getY(), p.getZ() + motion.z);
        // Vertical motion is zeroed so altitude stays at 80 and only horizontal speed is measured.
        p.setDeltaMovement(motion.x * 0.91D, 0D, motion.z * 0.91D);
        JetpackHandler.onPlayerTick(p);
    }

    /**
     * Fuel packs report their tank and electric packs their charge, so one number can be compared
     * for either kind.
     */
    private static double storedPowerOrFuel(final Player p) {
        ItemStack pack = p.getItemBySlot(EquipmentSlot.CHEST);
        return pack.getItem() instanceof ItemArmorJetpack fuelPack
                ? fuelPack.getCharge(pack)
                : ElectricItem.manager.getCharge(pack);
    }

    /**
     * Quantum boots take one grounded tick and then one airborne tick with jump, boost and forward
     * held. The handler must leave the boots' vertical lift unchanged and keep the 0.6 horizontal
     * takeoff speed for 15 drag ticks. The chest must stay at 10,000,000 and the boots must end at
     * 9,996,000, a single 4,000 debit.
     */
    @GameTest(template = EMPTY)
    public static void quantumBootJumpRetainsHorizontalMomentumWithoutChestDebit(GameTestHelper h) {
        Player p = runner(h, Ic2Items.QUANTUM_CHESTPLATE);
        ItemStack boots = ElectricItemManager.getCharged(Ic2Items.QUANTUM_BOOTS, Double.POSITIVE_INFINITY);
        p.setItemSlot(EquipmentSlot.FEET, boots);
        p.setOnGround(true);
        boots.getItem().inventoryTick(boots, p.level(), p, 0, false);
        p.setOnGround(false);
        p.setDeltaMovement(0D, 0.42D, 0.6D);
        keys(p, Keyboard.Key.jump, Keyboard.Key.boost, Keyboard.Key.forward);
        boots.getItem().inventoryTick(boots, p.level(), p, 0, false);
        // Captured after the boots act but before the handler, so the assertions compare against
        // the boots' own output.
        double takeoffY = p.getDeltaMovement().y;
        double takeoffSpeed = p.getDeltaMovement().horizontalDistance();
        JetpackHandler.onPlayerTick(p);
        Ic2GameTestAssertions.assertNear(h, p.getDeltaMovement().y, takeoffY,
                "momentum carry does not clamp boot lift");
        for (int t = 0; t < 15; ++t) {
            flightTick(p);
            boots.getItem().inventoryTick(boots, p.level(), p, 0, false);
            Ic2GameTestAssertions.assertNear(h, p.getDeltaMovement().horizontalDistance(), takeoffSpeed,
                    "boosted jump keeps its takeoff momentum");
        }
        Ic2GameTestAssertions.assertNear(h, ElectricItem.manager.getCharge(p.getItemBySlot(EquipmentSlot.CHEST)),
                10_000_000D, "boot propulsion has no additional chest debit");
        Ic2GameTestAssertions.assertNear(h, ElectricItem.manager.getCharge(boots), 9_996_000D,
                "one paid boot takeoff powers the jump");
        IC2.keyboard.removePlayerReferences(p);
        h.succeed();
    }

    /**
     * For each of the five packs, 60 ticks of jump plus forward must hold speed in [0.6, 0.65) and
     * equal to the first tick's value. The store must drop by exactly 60 times the per-tick rate,
     * for example 480 for the electric jetpack.
     */
    @GameTest(template = EMPTY)
    public static void poweredJetpacksRetainRunningSpeedWithoutRunawayAcceleration(GameTestHelper h) {
        for (Item item : List.of(
                Ic2Items.JETPACK_ELECTRIC,
                Ic2Items.JETPACK,
                Ic2Items.QUANTUM_CHESTPLATE,
                GraviItems.ADVANCED_JETPACK.get(),
                GraviItems.ADVANCED_NANO.get())) {
            Player p = runner(h, item);
            keys(p, Keyboard.Key.jump, Keyboard.Key.forward);
            double before = storedPowerOrFuel(p);
            double settled = 0D;
            for (int t = 0; t < 60; ++t) {
                flightTick(p);
                double speed = p.getDeltaMovement().horizontalDistance();
                h.assertTrue(speed >= 0.6D && speed < 0.65D, "running speed survives air drag without stacking");
                if (t == 0) {
                    settled = speed;
                }
                Ic2GameTestAssertions.assertNear(h, speed, settled, "preserved speed remains stable");
            }
            // Per-tick cost: 2 for the fuel jetpack, 8 for the electric jetpack and the quantum
            // chestplate, 16 for the two gravi items.
            int rate = item == Ic2Items.JETPACK ? 2
                    : item == Ic2Items.JETPACK_ELECTRIC || item == Ic2Items.QUANTUM_CHESTPLATE ? 8 : 16;
            Ic2GameTestAssertions.assertNear(h, storedPowerOrFuel(p), before - 60 * rate,
                    "carrying speed preserves the existing flight cost");
            IC2.keyboard.removePlayerReferences(p);
        }
        h.succeed();
    }

    /**
     * After forward is released for 20 ticks, drag alone would leave about 0.091, under the 0.1
     * limit. Pressing forward again must not bring back the earlier speed. A tick with a
     * horizontal collision must clear the carry so the next free tick stays below 0.01.
     */
    @GameTest(template = EMPTY)
    public static void releasingForwardAndCollisionsEndCarriedSpeed(GameTestHelper h) {
        Player p = runner(h, Ic2Items.JETPACK_ELECTRIC);
        keys(p, Keyboard.Key.jump, Keyboard.Key.forward);
        flightTick(p);
        keys(p, Keyboard.Key.jump);
        for (int t = 0; t < 20; ++t) {
            flightTick(p);
        }
        h.assertTrue(p.getDeltaMovement().horizontalDistance() < 0.1D, "release allows normal braking");
        keys(p, Keyboard.Key.jump, Keyboard.Key.forward);
        flightTick(p);
        h.assertTrue(p.getDeltaMovement().horizontalDistance() < 0.1D, "resume does not revive old speed");
        p.horizontalCollision = true;
        p.setDeltaMovement(0D, 0D, 0D);
        flightTick(p);
        p.horizontalCollision = false;
        flightTick(p);
        h.assertTrue(p.getDeltaMovement().horizontalDistance() < 0.01D, "wall impact clears carried speed");
        IC2.keyboard.removePlayerReferences(p);
        h.succeed();
    }

    /**
     * Replacing the chest stack with a copy every tick must not reset the carry. One handler tick
     * with the chest empty must end it, so after re-equipping, 0.02 only decays to 0.0182, under
     * 0.03. A 1,000-block jump in position between ticks must not be read as speed.
     */
    @GameTest(template = EMPTY)
    public static void chargeSyncPreservesMomentumButUnequippingAndTeleportDoNot(GameTestHelper h) {
        Player p = runner(h, Ic2Items.JETPACK_ELECTRIC);
        keys(p, Keyboard.Key.jump, Keyboard.Key.forward);
        flightTick(p);
        for (int t = 0; t < 20; ++t) {
            p.setItemSlot(EquipmentSlot.CHEST, p.getItemBySlot(EquipmentSlot.CHEST).copy());
            flightTick(p);
            h.assertTrue(p.getDeltaMovement().horizontalDistance() >= 0.6D,
                    "charge sync keeps flight momentum");
        }
        ItemStack pack = p.getItemBySlot(EquipmentSlot.CHEST);
        p.setItemSlot(EquipmentSlot.CHEST, ItemStack.EMPTY);
        JetpackHandler.onPlayerTick(p);
        p.setItemSlot(EquipmentSlot.CHEST, pack);
        p.setDeltaMovement(0D, 0D, 0.02D);
        flightTick(p);
        h.assertTrue(p.getDeltaMovement().horizontalDistance() < 0.03D,
                "reequip does not restore old carry");
        // Advancing tickCount makes the handler treat the large position change as a single tick's
        // movement.
        ++p.tickCount;
        p.setPos(1_000D, 80D, 1_000D);
        JetpackHandler.onPlayerTick(p);
        h.assertTrue(p.getDeltaMovement().horizontalDistance() < 0.04D,
                "teleport is not a speed source");
        IC2.keyboard.removePlayerReferences(p);
        h.succeed();
    }

    /**
     * With hover mode on and only forward held, a charged pack keeps running speed for 30 ticks.
     * Once it is fully discharged, drag alone gives about 0.6 × 0.91^30 ≈ 0.035, under 0.05.
     */
    @GameTest(template = EMPTY)
    public static void hoverPreservesSpeedAndEmptyPackCannotPreserveIt(GameTestHelper h) {
        Player p = runner(h, Ic2Items.QUANTUM_CHESTPLATE);
        ItemStack pack = p.getItemBySlot(EquipmentSlot.CHEST);
        // Edits a copy of the tag and stores it back through StackUtil.setTag so the flag lands on
        // the pack's data.
        CompoundTag tag = StackUtil.getOrCreateNbtData(pack).copy();
        tag.putBoolean("hover_mode", true);
        StackUtil.setTag(pack, tag);
        keys(p, Keyboard.Key.forward);
        for (int t = 0; t < 30; ++t) {
            flightTick(p);
        }
        h.assertTrue(p.getDeltaMovement().horizontalDistance() >= 0.6D,
                "powered hover retains running speed");
        ElectricItem.manager.discharge(pack, Double.POSITIVE_INFINITY, Integer.MAX_VALUE, true, false, false);
        for (int t = 0; t < 30; ++t) {
            flightTick(p);
        }
        h.assertTrue(p.getDeltaMovement().horizontalDistance() < 0.05D,
                "empty pack cannot maintain speed");
        IC2.keyboard.removePlayerReferences(p);
        h.succeed();
    }

    /**
     * Coasting 20 ticks without jump (thrust) must end the carry, so pressing thrust again stays
     * under 0.1. Two grounded ticks at the same spot with zero motion must record no running
     * speed, so the next takeoff stays under 0.01.
     */
    @GameTest(template = EMPTY)
    public static void landingAndStoppingThrustDoNotKeepOldTakeoffSpeed(GameTestHelper h) {
        Player p = runner(h, Ic2Items.QUANTUM_CHESTPLATE);
        keys(p, Keyboard.Key.jump, Keyboard.Key.forward);
        flightTick(p);
        keys(p, Keyboard.Key.forward);
        for (int t = 0; t < 20; ++t) {
            flightTick(p);
        }
        keys(p, Keyboard.Key.jump, Keyboard.Key.forward);
        flightTick(p);
        h.assertTrue(p.getDeltaMovement().horizontalDistance() < 0.1D,
                "unpowered coast ends the old carry");
        p.setOnGround(true);
        p.setDeltaMovement(0D, 0D, 0D);
        JetpackHandler.onPlayerTick(p);
        ++p.tickCount;
        JetpackHandler.onPlayerTick(p);
        p.setOnGround(false);
        flightTick(p);
        h.assertTrue(p.getDeltaMovement().horizontalDistance() < 0.01D,
                "stationary takeoff has no old running boost");
        IC2.keyboard.removePlayerReferences(p);
        h.succeed();
    }
}
