// Stand-in for the Bukkit API: an effect of a type, for a number of ticks, at an amplifier.
package org.bukkit.potion;

public record PotionEffect(PotionEffectType type, int duration, int amplifier, boolean ambient, boolean particles) {}
