// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.Location;

public class Mob extends LivingEntity {
    private LivingEntity target;

    public Mob(String name, Location location, double health) { super(name, location, health); }

    public LivingEntity getTarget() { return target; }
    /**
     * A null target throws here, whereas Bukkit takes null to clear the target.
     */
    public void setTarget(LivingEntity target) { this.target = target; getWorld().print(getName() + " targets " + target.getName()); }
}
