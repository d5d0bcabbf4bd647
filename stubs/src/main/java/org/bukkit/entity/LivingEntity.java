// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.potion.PotionEffect;
import org.bukkit.util.Vector;

public class LivingEntity {
    private final UUID id = UUID.randomUUID();
    private final String name;
    private Location location;
    private Vector velocity = new Vector(0, 0, 0);
    private double health;
    private final List<PotionEffect> effects = new ArrayList<>();

    public LivingEntity(String name, Location location, double health) {
        this.name = name; this.location = location; this.health = health;
        location.getWorld().entities.add(this);
    }

    public UUID getUniqueId() { return id; }
    public String getName() { return name; }
    public World getWorld() { return location.getWorld(); }
    public Location getLocation() { return location.clone(); }
    public Vector getVelocity() { return velocity; }
    public double getHealth() { return health; }
    /**
     * Fixed at 20 for every entity; in the game the value comes from the entity's attribute.
     */
    public double getMaxHealth() { return 20; }
    public List<PotionEffect> getActivePotionEffects() { return effects; }
    public void teleport(Location to) { location = to.clone(); getWorld().print(name + " teleported to " + to); }
    public void setVelocity(Vector velocity) { this.velocity = velocity; getWorld().print(name + " pushed " + velocity); }
    /**
     * Subtracts the amount straight, floored at 0, ignoring the source and armor, unlike the game.
     */
    public void damage(double amount, LivingEntity source) { setHealth(Math.max(0, health - amount)); }

    public void setHealth(double health) {
        if (health < 0 || health > getMaxHealth()) throw new IllegalArgumentException("Health must be between 0 and " + getMaxHealth());
        this.health = health;
        getWorld().print(name + " health " + health);
    }

    public void addPotionEffect(PotionEffect effect) {
        effects.add(effect);
        getWorld().print(name + " gets " + effect.type() + " " + effect.amplifier() + " for " + effect.duration() + " ticks");
    }
}
