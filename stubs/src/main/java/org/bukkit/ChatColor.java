// Stand-in for the Bukkit API, which no registry here serves: only the colours the plug-in uses.
package org.bukkit;

public enum ChatColor {
  RED('c'), WHITE('f');

  private final char code;

  ChatColor(char code) {
    this.code = code;
  }

  /** The game's colour code: the section sign and the colour's letter. */
  public String toString() {
    return "\u00a7" + code;
  }
}
