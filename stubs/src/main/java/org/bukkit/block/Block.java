// Stand-in for the Bukkit API: one position in a world; its type is kept by the world.
package org.bukkit.block;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Block {
    private final World world;
    private final int x, y, z;

    public Block(World world, int x, int y, int z) { this.world = world; this.x = x; this.y = y; this.z = z; }

    public Material getType() { return world.blocks.getOrDefault(List.of(x, y, z), Material.AIR); }
    public Block getRelative(int dx, int dy, int dz) { return world.getBlockAt(x + dx, y + dy, z + dz); }
    public Location getLocation() { return new Location(world, x, y, z, 0, 0); }

    public void setType(Material type) {
        world.blocks.put(List.of(x, y, z), type);
        world.print("block " + getLocation() + " set to " + type);
    }
}
