// Stand-in of the Bukkit API, not the real thing: only what the Powers plugin and the console use.
package org.bukkit.potion;

/**
 * Bukkit's PotionEffectType is a class, not an enum.
 */
public enum PotionEffectType {
    SPEED, JUMP, INCREASE_DAMAGE, INVISIBILITY, DAMAGE_RESISTANCE, HEAL, HEALTH_BOOST, FAST_DIGGING,
    FIRE_RESISTANCE, ABSORPTION, WATER_BREATHING
}
