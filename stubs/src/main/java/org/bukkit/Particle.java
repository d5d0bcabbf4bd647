// Stand-in for the Bukkit API.
package org.bukkit;

public enum Particle { PORTAL, ENCHANT, SNOWFLAKE, EXPLOSION, SOUL }
