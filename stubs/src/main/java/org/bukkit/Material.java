// Stand-in for the Bukkit API: the materials the plug-in and its world use.
package org.bukkit;

public enum Material { ENDER_PEARL, EMERALD, REDSTONE, AMETHYST_SHARD, CLOCK, NETHER_STAR, AIR, STONE, FIRE }
