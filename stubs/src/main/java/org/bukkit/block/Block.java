// Stand-in for the Bukkit API.
package org.bukkit.block;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public record Block(World world, int x, int y, int z) {
    public Material getType() { return world.blocks.getOrDefault(List.of(x, y, z), Material.AIR); }
    public Block getRelative(int dx, int dy, int dz) { return new Block(world, x + dx, y + dy, z + dz); }
    public boolean isEmpty() { return getType() == Material.AIR; }
    /**
     * Only air and fire count as passable here; in the game many more blocks are passable.
     */
    public boolean isPassable() { return isEmpty() || getType() == Material.FIRE; }
    public Location getLocation() { return new Location(world, x, y, z, 0, 0); }

    public void setType(Material type) {
        world.blocks.put(List.of(x, y, z), type);
        world.print("block " + getLocation() + " set to " + type);
    }
}
