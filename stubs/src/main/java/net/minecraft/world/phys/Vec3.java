// Stand-in for Minecraft's Vec3.
package net.minecraft.world.phys;

public class Vec3 {
    public final double x, y, z;

    public Vec3(final double x, final double y, final double z) { this.x = x; this.y = y; this.z = z; }
    public double horizontalDistance() { return Math.sqrt(this.x * this.x + this.z * this.z); }
}
