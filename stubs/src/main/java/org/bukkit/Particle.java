// Stand-in for the Bukkit API: the particles the plug-in spawns.
package org.bukkit;

public enum Particle { PORTAL, ENCHANT, SNOWFLAKE, EXPLOSION, SOUL }
