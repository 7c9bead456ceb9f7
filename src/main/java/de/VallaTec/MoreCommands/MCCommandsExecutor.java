/*
 * Runs the /mc, /player, /heal and /kill commands for players. onCommand first turns away any
 * sender that is not a Player. It then branches on the command name and the number of arguments,
 * checks a permission node for each action, and either sends chat lines or changes a player's
 * health and food. The shared plugin reference is used only to read the description version and to
 * reload the config. Every branch of these four commands returns true; only an unrecognized
 * command name returns false.
 */
package de.VallaTec.MoreCommands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;

/**
 * One instance serves four command names, so onCommand dispatches on cmd.getName() instead of
 * relying on which executor was called.
 */
public class MCCommandsExecutor implements CommandExecutor {

	
	/**
	 * Owning plugin, set once by the constructor; read for its plugin.yml version and used by /mc
	 * reload.
	 */
	MoreCommands plugin;
	
    public MCCommandsExecutor(MoreCommands plugin) {
        this.plugin = plugin;
    }
    
    /**
     * cmdLabel is never read: cmd.getName() is the registered name even when an alias such as
     * /mcmds is typed, so aliases reach the same branch.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String[] args) {
    	if(sender instanceof Player) {
    		PluginDescriptionFile descFile = plugin.getDescription();
    		Player player = (Player) sender;
    		if(cmd.getName().equalsIgnoreCase("mc")) {
    			// A bare /mc shows the info banner, with the version taken from the plugin
    			// description; for example, version 1.0 prints "Version: 1.0".
    			if(args.length == 0) {
    				if(player.hasPermission("MoreCmds.info")) {
    					player.sendMessage(ChatColor.GOLD + "==========[" + ChatColor.RED + "MoreCommands" + ChatColor.GOLD + "]==========");
    					player.sendMessage(ChatColor.GOLD + "Version: " + ChatColor.GREEN + descFile.getVersion());
    					player.sendMessage(ChatColor.GOLD + "Author: " + ChatColor.GREEN + "SampleDev");
    					// RESET ends the italic started for "/mc help", and YELLOW is set again
    					// after it; without RESET the trailing text would stay italic.
    					player.sendMessage(ChatColor.YELLOW + "Type " + ChatColor.ITALIC + "/mc help " + ChatColor.RESET + ChatColor.YELLOW + "for help.");
    					player.sendMessage(ChatColor.GOLD + "==========[" + ChatColor.RED + "MoreCommands" + ChatColor.GOLD + "]==========");
    				} else {
    					player.sendMessage(ChatColor.RED + "You don't have permission!");
    				}
    				return true;
    			} else if(args.length == 1 && args[0].equalsIgnoreCase("help")) {
    				if(player.hasPermission("MoreCmds.help")) {
    					player.sendMessage(ChatColor.GOLD + "==========[" + ChatColor.RED + "MoreCommands" + ChatColor.GOLD + "]==========");
    					player.sendMessage(ChatColor.GOLD + "/mc " + ChatColor.YELLOW + "== " + ChatColor.GREEN + "The main MoreCommands command");
    					player.sendMessage(ChatColor.GOLD + "/mc help " + ChatColor.YELLOW + "== " + ChatColor.GREEN + "Show this page =)");
    					player.sendMessage(ChatColor.GOLD + "/mc reload " + ChatColor.YELLOW + "== " + ChatColor.GREEN + "Reload the config-file");
    					player.sendMessage(ChatColor.GOLD + "/mc aliases " + ChatColor.YELLOW + "== " + ChatColor.GREEN + "Show the /mc-aliases");
    					player.sendMessage(ChatColor.GOLD + "/player " + ChatColor.YELLOW + "== " + ChatColor.GREEN + "Show information about a player");
    					player.sendMessage(ChatColor.GOLD + "/heal " + ChatColor.YELLOW + "== " + ChatColor.GREEN + "Heal a player");
    					player.sendMessage(ChatColor.GOLD + "/kill " + ChatColor.YELLOW + "== " + ChatColor.GREEN + "Kill a player");
    					player.sendMessage(ChatColor.GOLD + "/time " + ChatColor.YELLOW + "== " + ChatColor.GREEN + "Show the current time");
    					player.sendMessage(ChatColor.GOLD + "/day " + ChatColor.YELLOW + "== " + ChatColor.GREEN + "Set the time to day");
    					player.sendMessage(ChatColor.GOLD + "/night " + ChatColor.YELLOW + "== " + ChatColor.GREEN + "Set the time to night");
    					player.sendMessage(ChatColor.GOLD + "/armor " + ChatColor.YELLOW + "== " + ChatColor.GREEN + "Set or clears the armor");
    					player.sendMessage(ChatColor.GOLD + "/ip " + ChatColor.YELLOW + "== " + ChatColor.GREEN + "Show the server-ip with port");
    					player.sendMessage(ChatColor.GOLD + "/server " + ChatColor.YELLOW + "== " + ChatColor.GREEN + "Show information about the server");
    					player.sendMessage(ChatColor.GOLD + "/fly " + ChatColor.YELLOW + "== " + ChatColor.GREEN + "Toggle your fly mode");
    					player.sendMessage(ChatColor.GOLD + "/world " + ChatColor.YELLOW + "== " + ChatColor.GREEN + "Show your current world");
    					player.sendMessage(ChatColor.GOLD + "/pvp " + ChatColor.YELLOW + "== " + ChatColor.GREEN + "Toggle pvp in your world");
    					player.sendMessage(ChatColor.GOLD + "==========[" + ChatColor.RED + "MoreCommands" + ChatColor.GOLD + "]==========");
    				} else {
    					player.sendMessage(ChatColor.RED + "You don't have permission!");
    				}
    				return true;
    			} else if (args.length == 1 && args[0].equalsIgnoreCase("reload")) {
    				if(player.hasPermission("MoreCmds.reload")) {
    					player.sendMessage(ChatColor.GOLD + "[" + ChatColor.RED + "MoreCommands" + ChatColor.GOLD + "] " + ChatColor.GREEN + "Startet to reload config...");
    					// The reload is announced both to the sender and on standard output.
    					System.out.println("[MoreCommands] Startet to reload config...");
    					// Re-reads the plugin's config file from disk and replaces the
    					// configuration held in memory.
    					plugin.reloadConfig();
    					player.sendMessage(ChatColor.GOLD + "[" + ChatColor.RED + "MoreCommands" + ChatColor.GOLD + "] " + ChatColor.GREEN + "Reload complete!");
    					System.out.println("[MoreCommands] Reload complete!");
    				} else {
    					player.sendMessage(ChatColor.RED + "You don't have permission!");
    				}
    				return true;
    			} else if(args.length == 1 && args[0].equalsIgnoreCase("aliases")) {
    				if(player.hasPermission("MoreCmds.aliases")) {
    					player.sendMessage(ChatColor.GOLD + "==========[" + ChatColor.RED + "MoreCommands" + ChatColor.GOLD + "]==========");
    					player.sendMessage(ChatColor.GOLD + "Aliases for /mc:");
    					player.sendMessage(ChatColor.GREEN + "/mcmds");
    					player.sendMessage(ChatColor.GREEN + "/morecmds");
    					player.sendMessage(ChatColor.GREEN + "/morecommands");
    					player.sendMessage(ChatColor.GOLD + "==========[" + ChatColor.RED + "MoreCommands" + ChatColor.GOLD + "]==========");
    				} else {
    					player.sendMessage(ChatColor.RED + "You don't have permission!");
    				}
    				return true;
    			} else {
    				player.sendMessage(ChatColor.RED + "Too many arguments!");
	    			player.sendMessage(ChatColor.RED + "Usage: /mc <help|aliases>");
	    			return true;
    			}
    		} else if(cmd.getName().equalsIgnoreCase("player")) {
    			if(args.length == 0) {
    				if(player.hasPermission("MoreCmds.playerinfo")) {
    					player.sendMessage(ChatColor.RED + "Please select a player!");
    					player.sendMessage(ChatColor.RED + "Usage: /player <player>");
    				} else {
    					player.sendMessage(ChatColor.RED + "You don't have permission!");
    				}
    				return true;
		    	} else if (args.length == 1) {
		    		// The lookup runs before the permission check, but its result is only used
		    		// once the check passes; it is null when no online player matches.
		    		Player target = Bukkit.getServer().getPlayer(args[0]);
		    		if(player.hasPermission("MoreCmds.playerinfo")) {
		    			// An unmatched name stops here, before any method is called on the target.
		    			if (target == null) {
		    				player.sendMessage(ChatColor.RED + "Can't find player " + args[0]);
		    				return true;
		    			} else {
		    				double posx = target.getLocation().getX();
		    				double posy = target.getLocation().getY();
		    				double posz = target.getLocation().getZ();
		    				player.sendMessage(ChatColor.GOLD + "==========[" + ChatColor.RED + target.getName() + ChatColor.GOLD + "]==========");
		    				// Health is counted in half-hearts, so dividing by 2 shows hearts: a
		    				// full 20 points prints as 10.
		    				player.sendMessage(ChatColor.GOLD + "Health: " + ChatColor.GREEN + target.getHealth() / 2);
		    				player.sendMessage(ChatColor.GOLD + "GameMode: " + ChatColor.GREEN + target.getGameMode());
		    				player.sendMessage(ChatColor.GOLD + "Level: " + ChatColor.GREEN + target.getLevel());
		    				player.sendMessage(ChatColor.GOLD + "World: " + ChatColor.GREEN + target.getWorld().getName());
		    				player.sendMessage(ChatColor.GOLD + "Location X: " + ChatColor.GREEN + posx);
		    				player.sendMessage(ChatColor.GOLD + "Location Y: " + ChatColor.GREEN + posy);
		    				player.sendMessage(ChatColor.GOLD + "Location Z: " + ChatColor.GREEN + posz);
		    				// Prints the held item through its string form.
		    				player.sendMessage(ChatColor.GOLD + "Item in Hand: " + ChatColor.GREEN + target.getItemInHand());
		    				player.sendMessage(ChatColor.GOLD + "==========[" + ChatColor.RED + target.getName() + ChatColor.GOLD + "]==========");
		    			} 
		    		} else {
		    			player.sendMessage(ChatColor.RED + "You don't have permission!");
		    		}
		    		return true;
		    	} else {
		    		player.sendMessage(ChatColor.RED + "Too many arguments!");
		    		player.sendMessage(ChatColor.RED + "Usage: /player <player>");
		    		return true;
		    	}
    		} else if(cmd.getName().equalsIgnoreCase("heal")) {
    			if(args.length == 0) {
    				if(player.hasPermission("MoreCmds.heal")) {
    					// Sets health and food to 20, full for a default player. Healing yourself
    					// needs MoreCmds.heal, and healing someone else needs the separate
    					// MoreCmds.heal.other.
    					player.setHealth(20);
    					player.setFoodLevel(20);
    					player.sendMessage(ChatColor.GREEN + "You have been healed");
    				} else {
    					player.sendMessage(ChatColor.RED + "You don't have permission!");
    				}
    				return true;
    			} else if(args.length == 1) {
    				Player target = Bukkit.getServer().getPlayer(args[0]);
    				if(player.hasPermission("MoreCmds.heal.other")) {
						if(target == null){
		    				player.sendMessage(ChatColor.RED + "Can't find player " + args[0]);
		    				return true;
    					} else {
		    				target.setHealth(20);
		    				target.setFoodLevel(20);
		    				// Both sides are told; if the target is the sender, that player gets
		    				// both lines.
		    				target.sendMessage(ChatColor.GREEN + "You have been healed by " + ChatColor.GOLD + player.getName());
		    				player.sendMessage(ChatColor.GREEN + "You healed " + ChatColor.GOLD + target.getName());
		    				return true;
    					}
    				} else {
    					player.sendMessage(ChatColor.RED + "You don't have permission!");
    				}
    				return true;
    			} else {
		    		player.sendMessage(ChatColor.RED + "Too many arguments!");
		    		player.sendMessage(ChatColor.RED + "Usage: /heal <player>");
		    		return true;
    			}
    		} else if(cmd.getName().equalsIgnoreCase("kill")) {
    			if(args.length == 0) {
    				if(player.hasPermission("MoreCmds.kill")) {
    					// Health 0 kills the player outright. Targeting another player needs
    					// MoreCmds.kill.other.
    					player.setHealth(0);
    					player.sendMessage(ChatColor.GREEN + "Ouch. You killed yourself!");
    				} else {
    					player.sendMessage(ChatColor.RED + "You don't have permission!");
    				}
    				return true;
    			} else if(args.length == 1) {
    				Player target = Bukkit.getServer().getPlayer(args[0]);
    				if(player.hasPermission("MoreCmds.kill.other")) {
						if(target == null){
		    				player.sendMessage(ChatColor.RED + "Can't find player " + args[0]);
		    				return true;
    					} else {
		    				target.setHealth(0);
		    				target.sendMessage(ChatColor.GREEN + "You have been killed by " + ChatColor.GOLD + player.getName());
		    				player.sendMessage(ChatColor.GREEN + "You killed " + ChatColor.GOLD + target.getName());
		    				return true;
    					}
    				} else {
    					player.sendMessage(ChatColor.RED + "You don't have permission!");
    				}
    				return true;
    			} else {
		    		player.sendMessage(ChatColor.RED + "Too many arguments!");
		    		player.sendMessage(ChatColor.RED + "Usage: /kill <player>");
		    		return true;
    			}
    		} else {
    			// Returning false makes Bukkit send the usage text defined for the command in
    			// plugin.yml.
    			return false;
    		}
    	} else {
    		// Any non-Player sender, such as the console, ends here; the message goes to standard
    		// output rather than to the sender, and returning true stops the usage text.
    		System.out.println("[MoreCommands] You are the console. You can't do this command!");
    		return true;
    	}
    }
}
