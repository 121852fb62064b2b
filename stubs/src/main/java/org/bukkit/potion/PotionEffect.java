// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.potion;

public class PotionEffect {
  private final PotionEffectType type;
  private final int duration;
  private final int amplifier;

  public PotionEffect(PotionEffectType type, int duration, int amplifier) {
    this.type = type;
    this.duration = duration;
    this.amplifier = amplifier;
  }

  public String toString() {
    return "effect " + type + " " + duration + " ticks amplifier " + amplifier;
  }
}
