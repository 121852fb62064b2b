// Stand-in for the Bukkit API, which no registry here serves: a plug-in's plugin.yml, read by
// SnakeYAML.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
  private final Map<String, Object> yaml;

  public PluginDescriptionFile(InputStream in) {
    yaml = new Yaml().load(in);
  }

  public String getName() {
    return String.valueOf(yaml.get("name"));
  }

  public String getVersion() {
    return String.valueOf(yaml.get("version"));
  }

  public String getMain() {
    return String.valueOf(yaml.get("main"));
  }

  /** Each command's name, with what plugin.yml says of it (its aliases among them). */
  @SuppressWarnings("unchecked")
  public Map<String, Map<String, Object>> getCommands() {
    return (Map<String, Map<String, Object>>) yaml.getOrDefault("commands", Map.of());
  }
}
