/*
 * A Bukkit plugin that logs when it is enabled or disabled and handles a chat command that puts a
 * potion effect on a player. onCommand accepts two forms under the label "effect" or "e". The
 * three-argument form is effect, seconds, level, and it targets the sender. The four-argument form
 * puts a target player name in front and needs a wider permission. Both forms parse the numbers,
 * map the effect word to a PotionEffectType, and hand off to setPotion, which builds the
 * PotionEffect and applies it.
 */
package me.tallafen.simpleEffects;

import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class simpleEffects extends JavaPlugin {
  /**
   * Writes to the server-wide logger named "Minecraft", so these lines appear in the main server
   * log and not under a plugin-specific logger.
   */
  public final Logger logger = Logger.getLogger("Minecraft");

  public static simpleEffects plugin;

  /**
   * Bukkit calls this when the plugin is unloaded. The name is read from the plugin's description
   * file, so it follows whatever the descriptor declares.
   */
  public void onDisable() {
    PluginDescriptionFile pdfFile = getDescription();
    this.logger.info(pdfFile.getName() + " has been Disabled!");
  }

  /**
   * Bukkit calls this at startup. Like onDisable, it only logs, here with the name and version
   * from the plugin description.
   */
  public void onEnable() {
    PluginDescriptionFile pdfFile = getDescription();
    this.logger.info(pdfFile.getName() + " Version " + pdfFile.getVersion() + 
      " has been Enabled!");
  }

  /**
   * The amplifier goes straight through, where 0 is the first level; a level argument of 1
   * therefore gives level II.
   */
  public void setPotion(Player targetPlayer, PotionEffectType effect, int ticks, int amplifier) {
    targetPlayer.addPotionEffect(new PotionEffect(effect, ticks, amplifier));
  }

  /**
   * Every path returns true, including rejections and unknown effects. Bukkit therefore never adds
   * the descriptor's usage text on its own, and all feedback comes from the messages sent here.
   */
  public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args)
  {
    // Console and other non-player senders are turned away before the cast below, which would
    // otherwise throw ClassCastException.
    if (!(sender instanceof Player)) {
      sender.sendMessage(ChatColor.RED + "Only players can use this command.");
      return true;
    }
    Player player = (Player)sender;
    // commandLabel is the alias the player actually typed, so only "effect" and "e" (in any case)
    // reach the effect logic. With those labels, argument counts other than 3 or 4 send no reply.
    if ((commandLabel.equalsIgnoreCase("effect")) || (commandLabel.equalsIgnoreCase("e"))) {
      // In the four-argument form the target name comes first, so effect, duration and level sit
      // at indexes 1, 2 and 3, one position right of the three-argument form.
      if (args.length == 4) {
        // Giving effects to others is gated by its own permission node, separate from the
        // self-only node checked in the three-argument branch.
        if (player.hasPermission("SimpleEffects.effect.other"))
        {
          // The lookup only covers players currently online, and it returns null when no one
          // matches. The null check below stops before anything is parsed.
          Player targetPlayer = getServer().getPlayer(args[0]);
          if (targetPlayer == null) {
            player.sendMessage(ChatColor.RED + "Could not find player: " + 
              ChatColor.WHITE + args[0]);
            return true;
          }
          // Both numbers are parsed before the effect word is examined. A non-numeric duration or
          // level jumps to the catch even when the effect word is valid, and no effect is applied.
          try
          {
            // duration is given in seconds, potion effects take ticks (20 per second)
            int ticks = Integer.parseInt(args[2]) * 20;
            // The level is passed on unchanged. For example, "/effect Steve speed 30 1" gives 600
            // ticks at amplifier 1, which is Speed II for 30 seconds.
            int amplifier = Integer.parseInt(args[3]);

            // The effect word matches either a number code or a name, compared case-insensitively,
            // and the first matching branch wins. The codes run 1 to 5 and 8 to 20, so "6" and "7"
            // fall through to the not-found message.
            if ((args[1].equalsIgnoreCase("1")) || (args[1].equalsIgnoreCase("speed"))) {
              PotionEffectType effect = PotionEffectType.SPEED;
              setPotion(targetPlayer, effect, ticks, amplifier);
            }
            else if ((args[1].equalsIgnoreCase("2")) || (args[1].equalsIgnoreCase("slowness"))) {
              PotionEffectType effect = PotionEffectType.SLOW;
              setPotion(targetPlayer, effect, ticks, amplifier);
            }
            else if ((args[1].equalsIgnoreCase("3")) || (args[1].equalsIgnoreCase("haste"))) {
              PotionEffectType effect = PotionEffectType.FAST_DIGGING;
              setPotion(targetPlayer, effect, ticks, amplifier);
            }
            else if ((args[1].equalsIgnoreCase("4")) || (args[1].equalsIgnoreCase("miningfatique"))) {
              PotionEffectType effect = PotionEffectType.SLOW_DIGGING;
              setPotion(targetPlayer, effect, ticks, amplifier);
            }
            else if ((args[1].equalsIgnoreCase("5")) || (args[1].equalsIgnoreCase("strength"))) {
              PotionEffectType effect = PotionEffectType.INCREASE_DAMAGE;
              setPotion(targetPlayer, effect, ticks, amplifier);
            }
            else if ((args[1].equalsIgnoreCase("8")) || (args[1].equalsIgnoreCase("jumpboost"))) {
              PotionEffectType effect = PotionEffectType.JUMP;
              setPotion(targetPlayer, effect, ticks, amplifier);
            }
            else if ((args[1].equalsIgnoreCase("9")) || (args[1].equalsIgnoreCase("nausea"))) {
              PotionEffectType effect = PotionEffectType.CONFUSION;
              setPotion(targetPlayer, effect, ticks, amplifier);
            }
            else if ((args[1].equalsIgnoreCase("10")) || (args[1].equalsIgnoreCase("regeneration"))) {
              PotionEffectType effect = PotionEffectType.REGENERATION;
              setPotion(targetPlayer, effect, ticks, amplifier);
            }
            else if ((args[1].equalsIgnoreCase("11")) || (args[1].equalsIgnoreCase("resistance"))) {
              PotionEffectType effect = PotionEffectType.DAMAGE_RESISTANCE;
              setPotion(targetPlayer, effect, ticks, amplifier);
            }
            else if ((args[1].equalsIgnoreCase("12")) || (args[1].equalsIgnoreCase("fireresistance"))) {
              PotionEffectType effect = PotionEffectType.FIRE_RESISTANCE;
              setPotion(targetPlayer, effect, ticks, amplifier);
            }
            else if ((args[1].equalsIgnoreCase("13")) || (args[1].equalsIgnoreCase("waterbreathing"))) {
              PotionEffectType effect = PotionEffectType.WATER_BREATHING;
              setPotion(targetPlayer, effect, ticks, amplifier);
            }
            else if ((args[1].equalsIgnoreCase("14")) || (args[1].equalsIgnoreCase("invisibility"))) {
              PotionEffectType effect = PotionEffectType.INVISIBILITY;
              setPotion(targetPlayer, effect, ticks, amplifier);
            }
            else if ((args[1].equalsIgnoreCase("15")) || (args[1].equalsIgnoreCase("blindness"))) {
              PotionEffectType effect = PotionEffectType.BLINDNESS;
              setPotion(targetPlayer, effect, ticks, amplifier);
            }
            else if ((args[1].equalsIgnoreCase("16")) || (args[1].equalsIgnoreCase("nightvision"))) {
              PotionEffectType effect = PotionEffectType.NIGHT_VISION;
              setPotion(targetPlayer, effect, ticks, amplifier);
            }
            else if ((args[1].equalsIgnoreCase("17")) || (args[1].equalsIgnoreCase("hunger"))) {
              PotionEffectType effect = PotionEffectType.HUNGER;
              setPotion(targetPlayer, effect, ticks, amplifier);
            }
            else if ((args[1].equalsIgnoreCase("18")) || (args[1].equalsIgnoreCase("weakness"))) {
              PotionEffectType effect = PotionEffectType.WEAKNESS;
              setPotion(targetPlayer, effect, ticks, amplifier);
            }
            else if ((args[1].equalsIgnoreCase("19")) || (args[1].equalsIgnoreCase("poison"))) {
              PotionEffectType effect = PotionEffectType.POISON;
              setPotion(targetPlayer, effect, ticks, amplifier);
            }
            else if ((args[1].equalsIgnoreCase("20")) || (args[1].equalsIgnoreCase("wither"))) {
              PotionEffectType effect = PotionEffectType.WITHER;
              setPotion(targetPlayer, effect, ticks, amplifier);
            }
            else {
              player.sendMessage(ChatColor.RED + "Could not find potion: " + 
                ChatColor.WHITE + args[1]);
            }
          }
          catch (NumberFormatException e) {
            player.sendMessage(ChatColor.RED + "Please enter clean numbers.");
          }
        } else {
          // Sent when the sender lacks the node for targeting others, even if the named player
          // does not exist, because the lookup happens only after the permission passes.
          player.sendMessage(ChatColor.RED + "You have not got enough permission, to give other persons effects.");
        }
      } else if (args.length == 3) {
        // This node only covers applying effects to yourself. Holding it does not grant the
        // four-argument form.
        if (player.hasPermission("SimpleEffects.effect")) {
          // The sender is the target, so no lookup or null check is needed here.
          Player targetPlayer = player;
          try {
            int ticks = Integer.parseInt(args[1]) * 20;
            int amplifier = Integer.parseInt(args[2]);

            // This chain mirrors the one in the four-argument branch but reads index 0. Adding or
            // renaming an effect means editing both chains to keep the forms in step.
            if ((args[0].equalsIgnoreCase("1")) || (args[0].equalsIgnoreCase("speed"))) {
              PotionEffectType effect = PotionEffectType.SPEED;
              setPotion(targetPlayer, effect, ticks, amplifier);
            }
            else if ((args[0].equalsIgnoreCase("2")) || (args[0].equalsIgnoreCase("slowness"))) {
              PotionEffectType effect = PotionEffectType.SLOW;
              setPotion(targetPlayer, effect, ticks, amplifier);
            }
            else if ((args[0].equalsIgnoreCase("3")) || (args[0].equalsIgnoreCase("haste"))) {
              PotionEffectType effect = PotionEffectType.FAST_DIGGING;
              setPotion(targetPlayer, effect, ticks, amplifier);
            }
            else if ((args[0].equalsIgnoreCase("4")) || (args[0].equalsIgnoreCase("miningfatique"))) {
              PotionEffectType effect = PotionEffectType.SLOW_DIGGING;
              setPotion(targetPlayer, effect, ticks, amplifier);
            }
            else if ((args[0].equalsIgnoreCase("5")) || (args[0].equalsIgnoreCase("strength"))) {
              PotionEffectType effect = PotionEffectType.INCREASE_DAMAGE;
              setPotion(targetPlayer, effect, ticks, amplifier);
            }
            else if ((args[0].equalsIgnoreCase("8")) || (args[0].equalsIgnoreCase("jumpboost"))) {
              PotionEffectType effect = PotionEffectType.JUMP;
              setPotion(targetPlayer, effect, ticks, amplifier);
            }
            else if ((args[0].equalsIgnoreCase("9")) || (args[0].equalsIgnoreCase("nausea"))) {
              PotionEffectType effect = PotionEffectType.CONFUSION;
              setPotion(targetPlayer, effect, ticks, amplifier);
            }
            else if ((args[0].equalsIgnoreCase("10")) || (args[0].equalsIgnoreCase("regeneration"))) {
              PotionEffectType effect = PotionEffectType.REGENERATION;
              setPotion(targetPlayer, effect, ticks, amplifier);
            }
            else if ((args[0].equalsIgnoreCase("11")) || (args[0].equalsIgnoreCase("resistance"))) {
              PotionEffectType effect = PotionEffectType.DAMAGE_RESISTANCE;
              setPotion(targetPlayer, effect, ticks, amplifier);
            }
            else if ((args[0].equalsIgnoreCase("12")) || (args[0].equalsIgnoreCase("fireresistance"))) {
              PotionEffectType effect = PotionEffectType.FIRE_RESISTANCE;
              setPotion(targetPlayer, effect, ticks, amplifier);
            }
            else if ((args[0].equalsIgnoreCase("13")) || (args[0].equalsIgnoreCase("waterbreathing"))) {
              PotionEffectType effect = PotionEffectType.WATER_BREATHING;
              setPotion(targetPlayer, effect, ticks, amplifier);
            }
            else if ((args[0].equalsIgnoreCase("14")) || (args[0].equalsIgnoreCase("invisibility"))) {
              PotionEffectType effect = PotionEffectType.INVISIBILITY;
              setPotion(targetPlayer, effect, ticks, amplifier);
            }
            else if ((args[0].equalsIgnoreCase("15")) || (args[0].equalsIgnoreCase("blindness"))) {
              PotionEffectType effect = PotionEffectType.BLINDNESS;
              setPotion(targetPlayer, effect, ticks, amplifier);
            }
            else if ((args[0].equalsIgnoreCase("16")) || (args[0].equalsIgnoreCase("nightvision"))) {
              PotionEffectType effect = PotionEffectType.NIGHT_VISION;
              setPotion(targetPlayer, effect, ticks, amplifier);
            }
            else if ((args[0].equalsIgnoreCase("17")) || (args[0].equalsIgnoreCase("hunger"))) {
              PotionEffectType effect = PotionEffectType.HUNGER;
              setPotion(targetPlayer, effect, ticks, amplifier);
            }
            else if ((args[0].equalsIgnoreCase("18")) || (args[0].equalsIgnoreCase("weakness"))) {
              PotionEffectType effect = PotionEffectType.WEAKNESS;
              setPotion(targetPlayer, effect, ticks, amplifier);
            }
            else if ((args[0].equalsIgnoreCase("19")) || (args[0].equalsIgnoreCase("poison"))) {
              PotionEffectType effect = PotionEffectType.POISON;
              setPotion(targetPlayer, effect, ticks, amplifier);
            }
            else if ((args[0].equalsIgnoreCase("20")) || (args[0].equalsIgnoreCase("wither"))) {
              PotionEffectType effect = PotionEffectType.WITHER;
              setPotion(targetPlayer, effect, ticks, amplifier);
            }
            else {
              // The echoed text is the raw effect word at index 0, shown back to the sender in
              // white.
              player.sendMessage(ChatColor.RED + "Could not find potion: " + 
                ChatColor.WHITE + args[0]);
            }
          }
          catch (NumberFormatException e) {
            // As in the four-argument branch, this fires before the effect word is ever checked.
            player.sendMessage(ChatColor.RED + "Please enter clean numbers.");
          }
        } else {
          // Sent when the sender lacks the self-effect node. The numbers and effect word are not
          // inspected in that case.
          player.sendMessage(ChatColor.RED + "You have not got permission to set effects on yourself.");
        }
      }

    } else {
      // Shown only when the label is something other than "effect" or "e". It lists the optional
      // target in square brackets and the required effect, duration and level in angle brackets.
      player.sendMessage(ChatColor.RED + "Please use the command, as following:");
      player.sendMessage(ChatColor.RED + "/effect [name] <effect> <duration> <level>");
    }

    // Reached after every handled outcome that did not return early. It keeps the method's
    // contract of always reporting the command as handled.
    return true;
  }
}
