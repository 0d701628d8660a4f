// Stand-in for Minecraft's Entity: position, motion and ground contact, set by callers.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
    /**
     * Nothing here increments tickCount, which Minecraft's entity tick raises once per tick.
     */
    public int tickCount;
    public boolean horizontalCollision;
    private final Level level;
    private double x, y, z;
    private Vec3 deltaMovement = new Vec3(0D, 0D, 0D);
    private boolean onGround, sprinting;

    public Entity(final Level level) { this.level = level; }
    public Level level() { return this.level; }
    public double getX() { return this.x; }
    public double getY() { return this.y; }
    public double getZ() { return this.z; }
    public void setPos(final double x, final double y, final double z) { this.x = x; this.y = y; this.z = z; }
    public Vec3 getDeltaMovement() { return this.deltaMovement; }
    public void setDeltaMovement(final double x, final double y, final double z) { this.deltaMovement = new Vec3(x, y, z); }
    public boolean onGround() { return this.onGround; }
    public void setOnGround(final boolean onGround) { this.onGround = onGround; }
    public void setSprinting(final boolean sprinting) { this.sprinting = sprinting; }
}
