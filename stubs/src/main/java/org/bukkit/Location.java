// Stand-in for the Bukkit API.
package org.bukkit;

import org.bukkit.block.Block;
import org.bukkit.util.Vector;

public class Location {
    private final World world;
    private double x, y, z;
    private final float yaw, pitch;

    public Location(World world, double x, double y, double z, float yaw, float pitch) {
        this.world = world; this.x = x; this.y = y; this.z = z; this.yaw = yaw; this.pitch = pitch;
    }

    public World getWorld() { return world; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public Location add(double dx, double dy, double dz) { x += dx; y += dy; z += dz; return this; }
    @Override public Location clone() { return new Location(world, x, y, z, yaw, pitch); }
    public Vector toVector() { return new Vector(x, y, z); }
    public Block getBlock() { return world.getBlockAt((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }

    // As in the game: yaw 0 faces +Z, pitch 90 looks straight down.
    public Vector getDirection() {
        double yawRad = Math.toRadians(yaw), pitchRad = Math.toRadians(pitch);
        return new Vector(-Math.sin(yawRad) * Math.cos(pitchRad), -Math.sin(pitchRad), Math.cos(yawRad) * Math.cos(pitchRad));
    }

    /**
     * Prints as the vector's (x, y, z) at one decimal, unlike Bukkit's Location, which names the
     * world and every field.
     */
    @Override public String toString() { return toVector().toString(); }
}
