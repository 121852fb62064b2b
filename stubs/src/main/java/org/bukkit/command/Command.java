// Stand-in for the Bukkit API, which no registry here serves: the plug-in only receives it.
package org.bukkit.command;

public class Command {
}
