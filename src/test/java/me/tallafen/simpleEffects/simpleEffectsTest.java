/*
 * Tests the effect command end to end through StandInServer. Each test builds a fresh server,
 * which loads plugin.yml from this class's loader and enables the plug-in. It then feeds typed
 * lines to type() and compares each player's and the console's collected messages and potion
 * effects as exact strings and lists.
 */
package me.tallafen.simpleEffects;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

import standin.StandInServer;

/** Each test loads the plug-in through the stand-in server from the test class path's plugin.yml. */
public class simpleEffectsTest {
  /**
   * Section sign plus 'c', so expected texts must match the coloured messages character for
   * character.
   */
  private static final String RED = ChatColor.RED.toString();

  /**
   * Each entry is Name or Name:perm1,perm2; the constructor already calls onEnable.
   */
  private StandInServer server(String... players) throws Exception {
    return new StandInServer(getClass().getClassLoader(), players);
  }

  @Test
  public void enableAndDisableLogNameAndVersion() throws Exception {
    List<String> lines = new ArrayList<String>();
    Logger logger = Logger.getLogger("Minecraft");
    Handler handler = new Handler() {
      public void publish(LogRecord record) {
        lines.add(record.getMessage());
      }

      public void flush() {
      }

      public void close() {
      }
    };
    // Added before server() runs, because the enable line is logged while the server is being
    // built.
    logger.addHandler(handler);
    try {
      server().disable();
    } finally {
      // Logger instances are process-wide, so the handler is removed even on failure to keep it
      // from collecting other tests' records.
      logger.removeHandler(handler);
    }
    assertEquals(List.of("SimpleEffects Version 1.0 has been Enabled!",
        "SimpleEffects has been Disabled!"), lines);
  }

  @Test
  public void effectOnSelfByNameNumberAndAlias() throws Exception {
    StandInServer server = server("Steve:SimpleEffects.effect");
    server.type("Steve /effect speed 30 1");
    server.type("Steve /effect 19 2 0");
    server.type("Steve /E NightVision 1 3");
    Player steve = server.getPlayer("Steve");
    // Seconds become ticks at 20 per second (30 gives 600, 2 gives 40, 1 gives 20); 19 resolves to
    // POISON, and /E reaches the command as an alias.
    assertEquals("[effect SPEED 600 ticks amplifier 1, effect POISON 40 ticks amplifier 0, "
        + "effect NIGHT_VISION 20 ticks amplifier 3]", steve.effects.toString());
    assertEquals(List.of(), steve.messages);
  }

  @Test
  public void effectOnOtherPlayer() throws Exception {
    StandInServer server = server("Steve:SimpleEffects.effect.other", "Alex");
    server.type("Steve /effect Alex poison 5 0");
    assertEquals("[effect POISON 100 ticks amplifier 0]",
        server.getPlayer("Alex").effects.toString());
    // Steve holds only the .other permission, which is enough to target Alex and leaves Steve
    // without effects.
    assertEquals(List.of(), server.getPlayer("Steve").effects);
  }

  @Test
  public void errorsAnswerTheSenderAndGiveNoEffect() throws Exception {
    StandInServer server =
        server("Steve:SimpleEffects.effect,SimpleEffects.effect.other", "Alex");
    server.type("Alex /effect speed 30 1");
    server.type("Alex /effect Steve speed 30 1");
    server.type("Steve /effect speed thirty 1");
    server.type("Steve /effect Alex speed 30 x");
    server.type("Steve /effect fly 30 1");
    server.type("Steve /effect Alex 6 30 1");
    // Expected to answer nothing, since Steve's list has no message for this line.
    server.type("Steve /effect speed 30");
    server.type("Steve /effect Bob speed 30 1");
    // No name before the slash makes the console the sender.
    server.type("/effect Steve speed 30 1");
    assertEquals(List.of(RED + "You have not got permission to set effects on yourself.",
        RED + "You have not got enough permission, to give other persons effects."),
        server.getPlayer("Alex").messages);
    assertEquals(List.of(RED + "Please enter clean numbers.", RED + "Please enter clean numbers.",
        RED + "Could not find potion: " + ChatColor.WHITE + "fly",
        RED + "Could not find potion: " + ChatColor.WHITE + "6",
        RED + "Could not find player: " + ChatColor.WHITE + "Bob"),
        server.getPlayer("Steve").messages);
    assertEquals(List.of(RED + "Only players can use this command."), server.console.messages);
    assertEquals(List.of(), server.getPlayer("Steve").effects);
    assertEquals(List.of(), server.getPlayer("Alex").effects);
  }

  @Test
  public void namespacedLabelGetsUsage() throws Exception {
    StandInServer server = server("Steve:SimpleEffects.effect");
    // isCommand strips the simpleeffects: prefix, but the plug-in still receives the full label
    // and answers with usage.
    server.type("Steve /simpleeffects:effect speed 30 1");
    assertEquals(List.of(RED + "Please use the command, as following:",
        RED + "/effect [name] <effect> <duration> <level>"), server.getPlayer("Steve").messages);
    assertEquals(List.of(), server.getPlayer("Steve").effects);
  }
}
