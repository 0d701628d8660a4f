// Stand-in for Minecraft's CompoundTag: a missing value reads as false or zero.
package net.minecraft.nbt;

import java.util.HashMap;

public class CompoundTag extends HashMap<String, Object> {
    public void putBoolean(final String key, final boolean value) { put(key, value); }
    public boolean getBoolean(final String key) { return (Boolean) getOrDefault(key, false); }
    public void putInt(final String key, final int value) { put(key, value); }
    /**
     * Another boxed type throws ClassCastException here; Minecraft's getInt never throws.
     */
    public int getInt(final String key) { return (Integer) getOrDefault(key, 0); }
    public void putDouble(final String key, final double value) { put(key, value); }
    public double getDouble(final String key) { return (Double) getOrDefault(key, 0D); }
    public CompoundTag copy() { CompoundTag copy = new CompoundTag(); copy.putAll(this); return copy; }
}
