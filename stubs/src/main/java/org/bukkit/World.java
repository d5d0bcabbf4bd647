// Stand-in for the Bukkit API: blocks by position and living entities; each change is printed and logged.
package org.bukkit;

import java.util.*;
import java.util.stream.Collectors;

import org.bukkit.block.Block;
import org.bukkit.entity.LivingEntity;
import org.bukkit.util.RayTraceResult;
import org.bukkit.util.Vector;

public class World {
    public final Map<List<Integer>, Material> blocks = new HashMap<>();
    public final List<LivingEntity> entities = new ArrayList<>();
    public final List<String> log = new ArrayList<>();

    public void print(String line) { log.add(line); System.out.println(line); }
    public Block getBlockAt(int x, int y, int z) { return new Block(this, x, y, z); }

    public RayTraceResult rayTraceBlocks(Location start, Vector direction, double max) {
        Vector step = new Vector(direction.getX(), direction.getY(), direction.getZ()).normalize().multiply(0.05);
        Location at = start.clone();
        for (double travelled = 0; travelled <= max; travelled += 0.05, at.add(step.getX(), step.getY(), step.getZ()))
            if (!at.getBlock().isEmpty()) return new RayTraceResult(at.getBlock());
        return null;
    }

    public List<LivingEntity> getNearbyEntities(Location at, double dx, double dy, double dz) {
        return entities.stream().filter(e -> { Location l = e.getLocation();
            return Math.abs(l.getX() - at.getX()) <= dx && Math.abs(l.getY() - at.getY()) <= dy && Math.abs(l.getZ() - at.getZ()) <= dz; })
            .collect(Collectors.toList());
    }

    public void spawnParticle(Particle particle, Location at, int count) { print(count + " " + particle + " particles at " + at); }
    public void spawnParticle(Particle particle, Location at, int count, double dx, double dy, double dz) { spawnParticle(particle, at, count); }
    /**
     * Only logs the strike; unlike in the game, nothing is lit or hurt.
     */
    public void strikeLightning(Location at) { print("lightning at " + at); }
    /**
     * Only logs the explosion and ignores power, fire and block breaking; nothing is damaged,
     * unlike in the game.
     */
    public void createExplosion(Location at, float power, boolean fire, boolean breakBlocks) { print("explosion of power " + power + " at " + at); }
}
