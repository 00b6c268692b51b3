/*
 * Gives the player who runs one of eleven chat commands a potion effect, a bundle of effects, or
 * an explosion at their own position. The server hands every command to onCommand, which compares
 * the typed label against each name in turn. On a match it first checks the sender's permission
 * node, then requires the sender to be a player before acting, and each failed check gets its own
 * message. Enable and disable only write a log line, and no state is kept between commands, so
 * calls can come in any order.
 */
package net.ralrorel.org;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Powers extends JavaPlugin {
	
	/**
	 * Looks the logger up by the name "Minecraft" rather than taking the plugin's own logger, so
	 * the enable and disable lines are written through that named logger.
	 */
	public final Logger logger = Logger.getLogger("Minecraft");
	public static Powers plugin;

	
    @Override
    public void onEnable() {
    	logger.info("Enabled");
    }
    
    @Override
    public void onDisable() {
    	logger.info("Disabled");
    }
    
    /**
     * Each block below is a separate if, not an else-if, but the names all differ, so at most one
     * block acts per call. Matching uses the label as the sender typed it and ignores case, so
     * "FlashSpeed" selects the first block.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
    	
    if (commandLabel.equalsIgnoreCase("flashspeed")) {
    	// The permission test comes before the player test, so a console without the node gets the
    	// permission message, while a console that holds it gets the player-only message.
    	if(sender.hasPermission("powers.fspeed")) {
    		if(!(sender instanceof Player)){
          sender.sendMessage(ChatColor.DARK_PURPLE + "This command can only be ran by a player!");
        } else {
          // The cast cannot fail, because the instanceof test above has already sent every
          // non-player sender down the other branch.
          Player player = (Player) sender;
          player.sendMessage(ChatColor.GREEN + "You have used the Flash Speed!");
          // Duration is counted in ticks and the level is zero-based: 2000 ticks at 20 ticks per
          // second is 100 seconds, and amplifier 10 gives Speed level 11.
          player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 2000, 10));          
        }
    } else {
    	sender.sendMessage(ChatColor.DARK_PURPLE + "You do not have the permission to do that!");
    	}
    }
    
    if (commandLabel.equalsIgnoreCase("bunnyjump")) {
    	if(sender.hasPermission("powers.bjump")) {
    		if(!(sender instanceof Player)){
          sender.sendMessage(ChatColor.DARK_PURPLE + "This command can only be ran by a player!");
        } else {
          Player player = (Player) sender;
          player.sendMessage(ChatColor.GREEN + "You have used the Bunny Jump!");
          // Amplifier 5 gives level 6. Each single-power block after this one uses the same 2000
          // ticks and amplifier 5, changing only the effect type, permission node and message.
          player.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 2000, 5));          
        }
    } else {
    	sender.sendMessage(ChatColor.DARK_PURPLE + "You do not have the permission to do that!");
    	}
    }
    
    if (commandLabel.equalsIgnoreCase("hulkstrength")) {
    	if(sender.hasPermission("powers.hstrength")) {
    		if(!(sender instanceof Player)){
          sender.sendMessage(ChatColor.DARK_PURPLE + "This command can only be ran by a player!");
        } else {
          Player player = (Player) sender;
          player.sendMessage(ChatColor.GREEN + "You have used the Hulk Strength!");
          player.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 2000, 5));
        }
    } else {
    	sender.sendMessage(ChatColor.DARK_PURPLE + "You do not have the permission to do that!");
    	}
    }
    
    if (commandLabel.equalsIgnoreCase("ghost")) {
    	if(sender.hasPermission("powers.ghost")) {
    		if(!(sender instanceof Player)){
          sender.sendMessage(ChatColor.DARK_PURPLE + "This command can only be ran by a player!");
        } else {
          Player player = (Player) sender;
          player.sendMessage(ChatColor.GREEN + "You have used the Ghost Invisibility!");
          player.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 2000, 5));
        }
    } else {
    	sender.sendMessage(ChatColor.DARK_PURPLE + "You do not have the permission to do that!");
    	}
    }
    
    if (commandLabel.equalsIgnoreCase("god")) {
    	if(sender.hasPermission("powers.god")) {
    		if(!(sender instanceof Player)){
          sender.sendMessage(ChatColor.DARK_PURPLE + "This command can only be ran by a player!");
        } else {
          Player player = (Player) sender;
          player.sendMessage(ChatColor.GREEN + "You have used the Godly resistance!");
          player.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 2000, 5));
        }
    } else {
    	sender.sendMessage(ChatColor.DARK_PURPLE + "You do not have the permission to do that!");
    	}
    }
    
    if (commandLabel.equalsIgnoreCase("superhealth")) {
    	if(sender.hasPermission("powers.shealth")) {
    		if(!(sender instanceof Player)){
          sender.sendMessage(ChatColor.DARK_PURPLE + "This command can only be ran by a player!");
        } else {
          Player player = (Player) sender;
          player.sendMessage(ChatColor.GREEN + "You have used the Godly Health!");
          player.addPotionEffect(new PotionEffect(PotionEffectType.HEALTH_BOOST, 2000, 5));
        }
    } else {
    	sender.sendMessage(ChatColor.DARK_PURPLE + "You do not have the permission to do that!");
    	}
    }
    
    if (commandLabel.equalsIgnoreCase("insta-heal")) {
    	if(sender.hasPermission("powers.iheal")) {
    		if(!(sender instanceof Player)){
          sender.sendMessage(ChatColor.DARK_PURPLE + "This command can only be ran by a player!");
        } else {
          Player player = (Player) sender;
          player.sendMessage(ChatColor.GREEN + "You have used the Godly Instant Heal!");
          // HEAL is an instant effect that applies once when added, so the 2000 tick duration
          // gives it no lasting time.
          player.addPotionEffect(new PotionEffect(PotionEffectType.HEAL, 2000, 5));
        }
    } else {
    	sender.sendMessage(ChatColor.DARK_PURPLE + "You do not have the permission to do that!");
    	}
    }
    
    if (commandLabel.equalsIgnoreCase("bunnydig")) {
    	if(sender.hasPermission("powers.bdig")) {
    		if(!(sender instanceof Player)){
          sender.sendMessage(ChatColor.DARK_PURPLE + "This command can only be ran by a player!");
        } else {
          Player player = (Player) sender;
          player.sendMessage(ChatColor.GREEN + "You have used the Bunny Digging!");
          player.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, 2000, 5));
        }
    }  else {
    	sender.sendMessage(ChatColor.DARK_PURPLE + "You do not have the permission to do that!");
    	}
    }
   
    if (commandLabel.equalsIgnoreCase("fireres")) {
    	if(sender.hasPermission("powers.fres")) {
    		if(!(sender instanceof Player)){
          sender.sendMessage(ChatColor.DARK_PURPLE + "This command can only be ran by a player!");
        } else {
          Player player = (Player) sender;
          player.sendMessage(ChatColor.GREEN + "You have used the Godly Fire Immunity!!");
          player.addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE, 2000, 5));
        }
    }  else {
    	sender.sendMessage(ChatColor.DARK_PURPLE + "You do not have the permission to do that!");
    	}
    }
    
    if (commandLabel.equalsIgnoreCase("allpowers")) {
      // This block checks only its own node "powers.all", so a sender can hold it without any of
      // the single-power nodes and still receive the whole bundle.
      if(sender.hasPermission("powers.all")) {
        if(!(sender instanceof Player)){
          sender.sendMessage(ChatColor.DARK_PURPLE + "This command can only be ran by a player!");
        } else {
          Player player = (Player) sender;
          player.sendMessage(ChatColor.GREEN + "You now have " + ChatColor.DARK_PURPLE + "EVERY POWER!");
          // Durations here are far longer than in the single powers: 2000000 ticks is about 27.8
          // hours at 20 ticks per second, and the 20000000 used by the later effects is about 11.6
          // days.
          player.addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE, 2000000, 5));
          player.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, 2000000, 5));
          player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 20000000, 5));
          player.addPotionEffect(new PotionEffect(PotionEffectType.HEALTH_BOOST, 20000000, 5));
          player.addPotionEffect(new PotionEffect(PotionEffectType.HEAL, 20000000, 5));
          player.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 20000000, 5));
          player.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 20000000, 5));
          // ABSORPTION and WATER_BREATHING are granted only through this bundle, while JUMP and
          // DAMAGE_RESISTANCE, which single commands do grant, are not part of it.
          player.addPotionEffect(new PotionEffect(PotionEffectType.ABSORPTION, 20000000, 5));
          player.addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING, 20000000, 5));
        }
      } else {
        sender.sendMessage(ChatColor.DARK_PURPLE + "You do not have the permission to do that!");
      }
    }
    
    if (commandLabel.equalsIgnoreCase("explode")) {
    	if(sender.hasPermission("powers.explode")) {
    		if(!(sender instanceof Player)){
          sender.sendMessage(ChatColor.DARK_PURPLE + "This command can only be ran by a player!");
        } else {
          Player player = (Player) sender;
          // The world is taken from the player so the blast is placed in the world the sender is
          // standing in, not in some fixed world.
          World world = player.getWorld();
          player.sendMessage(ChatColor.RED + "You have used the bomb to commit suicide!");
          // The broadcast goes to every online player, not just the sender.
          Bukkit.broadcastMessage(ChatColor.RED + sender.getName() + ChatColor.GRAY + " Has blown up!" + ChatColor.DARK_AQUA + " D:");
          // The int 10 is widened to the float power argument. The explosion is centred on the
          // sender's own location, so the sender is inside the blast, as the message sent above
          // says.
          world.createExplosion(player.getLocation(), 10);
        }
    }  else {
    	sender.sendMessage(ChatColor.DARK_PURPLE + "You do not have the permission to do that!");
    	}
    }
    // Every path has already answered the sender, so none needs the usage text from plugin.yml.
    return true;
    }
}
