// Stand-in for the Bukkit API, which no registry here serves: what a plug-in's main class extends.
package org.bukkit.plugin.java;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginDescriptionFile;

public class JavaPlugin {
  private Server server;
  private PluginDescriptionFile description;

  /** Called by the server once it has created the plug-in, before onEnable. */
  public final void init(Server server, PluginDescriptionFile description) {
    this.server = server;
    this.description = description;
  }

  public final Server getServer() {
    return server;
  }

  public final PluginDescriptionFile getDescription() {
    return description;
  }

  public void onEnable() {
  }

  public void onDisable() {
  }

  public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
    return false;
  }
}
