// Stand-in for the Bukkit API, which no registry here serves: the types the plug-in names.
package org.bukkit.potion;

public enum PotionEffectType {
  SPEED, SLOW, FAST_DIGGING, SLOW_DIGGING, INCREASE_DAMAGE, JUMP, CONFUSION, REGENERATION,
  DAMAGE_RESISTANCE, FIRE_RESISTANCE, WATER_BREATHING, INVISIBILITY, BLINDNESS, NIGHT_VISION,
  HUNGER, WEAKNESS, POISON, WITHER
}
