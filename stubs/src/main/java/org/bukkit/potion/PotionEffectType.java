// Stand-in for the Bukkit API.
package org.bukkit.potion;

public enum PotionEffectType { SLOWNESS, JUMP_BOOST }
