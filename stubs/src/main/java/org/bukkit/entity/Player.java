// Stand-in for the Bukkit API, which no registry here serves: an online player who keeps, and
// prints as [Name] text, the messages sent to it and the effects added to it.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffect;

public class Player implements CommandSender {
  private final String name;
  private final Set<String> permissions;
  public final List<String> messages = new ArrayList<String>();
  public final List<PotionEffect> effects = new ArrayList<PotionEffect>();

  public Player(String name, Set<String> permissions) {
    this.name = name;
    this.permissions = permissions;
  }

  public void sendMessage(String message) {
    messages.add(message);
    System.out.println("[" + name + "] " + message);
  }

  public boolean hasPermission(String name) {
    return permissions.contains(name);
  }

  public void addPotionEffect(PotionEffect effect) {
    effects.add(effect);
    System.out.println("[" + name + "] " + effect);
  }
}
