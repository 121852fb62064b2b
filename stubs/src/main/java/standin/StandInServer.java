// Stand-in for the game server, which is not rebuilt here: it loads one plug-in, enables it, hands
// it each typed command whose name or alias its plugin.yml lists, and disables it at the end.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class StandInServer extends Server {
  private final PluginDescriptionFile description;
  private final JavaPlugin plugin;
  public final Console console = new Console();

  /** The server's own console, which may do anything; it keeps and prints what it is sent. */
  public static class Console implements CommandSender {
    public final List<String> messages = new ArrayList<String>();

    public void sendMessage(String message) {
      messages.add(message);
      System.out.println("[Console] " + message);
    }

    public boolean hasPermission(String name) {
      return true;
    }
  }

  /**
   * Reads plugin.yml from the loader, creates its main class and enables it. Each player is Name
   * or Name:perm1,perm2, and has exactly the permissions listed.
   */
  public StandInServer(ClassLoader loader, String... players) throws Exception {
    for (String player : players) {
      String[] parts = player.split(":", 2);
      Set<String> permissions =
          parts.length > 1 ? Set.copyOf(Arrays.asList(parts[1].split(","))) : Set.of();
      this.players.put(parts[0], new Player(parts[0], permissions));
    }
    try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
      description = new PluginDescriptionFile(in);
    }
    plugin = (JavaPlugin) loader.loadClass(description.getMain()).getConstructor().newInstance();
    plugin.init(this, description);
    plugin.onEnable();
  }

  /** Runs one typed line, Name /label arg arg..., or /label arg arg... from the console. */
  public void type(String line) {
    String[] words = line.trim().split("\\s+");
    int at = words[0].startsWith("/") ? 0 : 1;
    if (words.length <= at || !words[at].startsWith("/")) {
      System.out.println("Type: Name /command arg arg... or /command arg arg...");
      return;
    }
    CommandSender sender = at == 0 ? console : getPlayer(words[0]);
    String label = words[at].substring(1);
    if (sender == null) {
      System.out.println("Unknown player: " + words[0]);
    } else if (!isCommand(label)) {
      System.out.println("Unknown command: /" + label);
    } else {
      try {
        plugin.onCommand(sender, new Command(), label,
            Arrays.copyOfRange(words, at + 1, words.length));
      } catch (RuntimeException e) {
        System.out.println("The plug-in failed on /" + label + ": " + e);
      }
    }
  }

  /** Whether plugin.yml lists the label as a command or alias, bare or as plugin:command. */
  private boolean isCommand(String label) {
    String prefix = description.getName().toLowerCase() + ":";
    String bare = label.toLowerCase().startsWith(prefix) ? label.substring(prefix.length()) : label;
    for (Map.Entry<String, Map<String, Object>> command : description.getCommands().entrySet()) {
      Map<String, Object> body = command.getValue() == null ? Map.of() : command.getValue();
      Object aliases = body.getOrDefault("aliases", List.of());
      List<?> names = aliases instanceof List ? (List<?>) aliases : List.of(aliases);
      if (bare.equalsIgnoreCase(command.getKey())
          || names.stream().anyMatch(name -> bare.equalsIgnoreCase(String.valueOf(name)))) {
        return true;
      }
    }
    return false;
  }

  public void disable() {
    plugin.onDisable();
  }

  /** Arguments: the plug-in jar, then the online players. Reads typed lines until end of input. */
  public static void main(String[] args) throws Exception {
    URL jar = new File(args[0]).toURI().toURL();
    StandInServer server = new StandInServer(new URLClassLoader(new URL[] {jar},
        StandInServer.class.getClassLoader()), Arrays.copyOfRange(args, 1, args.length));
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
    for (String line = in.readLine(); line != null; line = in.readLine()) {
      if (!line.isBlank()) {
        server.type(line);
      }
    }
    server.disable();
  }
}
