// Stand-in for the Bukkit API.
package org.bukkit;

public enum Material { ENDER_PEARL, EMERALD, REDSTONE, AMETHYST_SHARD, CLOCK, NETHER_STAR, AIR, STONE, FIRE }
