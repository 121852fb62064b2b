// Stand-in for the Bukkit API, which no registry here serves: the online players by name.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

public class Server {
  protected final Map<String, Player> players = new HashMap<String, Player>();

  /** The online player of that name, or null. */
  public Player getPlayer(String name) {
    return players.get(name);
  }
}
