// Stand-in for the Bukkit API: the effects the plug-in gives.
package org.bukkit.potion;

public enum PotionEffectType { SLOWNESS, JUMP_BOOST }
