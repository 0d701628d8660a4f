/*
 * Quantum boots that, while worn, turn a jump taken with boost held into a higher leap paid from
 * charge, then let JetpackHandler power flight until landing. A "was_on_ground" boolean in the
 * stack tag keeps the last tick's ground state, so the leap fires only on the single tick the
 * player leaves the ground.
 */
package ic2.core.item.armor;

import ic2.api.item.ElectricItem;
import ic2.core.IC2;
import ic2.core.item.armor.jetpack.JetpackHandler;
import ic2.core.util.Keyboard;
import ic2.core.util.StackUtil;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ItemArmorQuantumBoots extends ItemArmorElectric {

    /**
     * 4,000 of the 10,000,000 capacity that Ic2Items gives these boots, so 2,500 leaps from full.
     */
    private static final double TAKEOFF_COST = 4_000D;

    public ItemArmorQuantumBoots(double maxCharge, int tier, double transferLimit) {
        super(maxCharge, tier, transferLimit);
    }

    @Override
    public void inventoryTick(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
        // Reference check: only the very stack in the feet slot acts, not copies elsewhere in the
        // inventory.
        if (!(entity instanceof Player player) || player.getItemBySlot(EquipmentSlot.FEET) != stack) {
            return;
        }
        CompoundTag tag = StackUtil.getOrCreateNbtData(stack);
        Vec3 motion = player.getDeltaMovement();
        // A takeoff is the first airborne tick after a grounded one, rising with jump and boost
        // held; it pays once for extra lift.
        if (tag.getBoolean("was_on_ground") && !player.onGround() && motion.y > 0D
                && IC2.keyboard.isKeyDown(player, Keyboard.Key.jump) && IC2.keyboard.isKeyDown(player, Keyboard.Key.boost)
                && ElectricItem.manager.getCharge(stack) >= TAKEOFF_COST) {
            ElectricItem.manager.discharge(stack, TAKEOFF_COST, Integer.MAX_VALUE, true, false, false);
            // Adds 0.4 to the upward speed the jump already gave, instead of replacing it.
            player.setDeltaMovement(motion.x, motion.y + 0.4D, motion.z);
            JetpackHandler.onBootJump(player);
        }
        // Saved after the check, so the next tick compares against this one.
        tag.putBoolean("was_on_ground", player.onGround());
    }

}
