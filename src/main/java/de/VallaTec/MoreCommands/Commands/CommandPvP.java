/*
 * Lets a player read or set the PvP flag of the world they stand in with /pvp, /pvp on and /pvp
 * off. Each branch checks the same MoreCmds.pvp permission before acting, so one permission grants
 * both reading and changing the flag. The change applies to the whole world, so it affects every
 * player in it, not just the sender.
 */
package de.VallaTec.MoreCommands.Commands;

import de.VallaTec.MoreCommands.MoreCommands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandPvP implements CommandExecutor {
	
	MoreCommands plugin;
	
	public CommandPvP(MoreCommands plugin) {
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String[] args) {
		
			if(sender instanceof Player) {
				
				Player player = (Player) sender;
				
				if (cmd.getName().equalsIgnoreCase("pvp")) {
					
					if(args.length == 0) { // /pvp
						
						if(player.hasPermission("MoreCmds.pvp")) {
							
							// getPVP is a boolean, so the reply ends in true or false, e.g. "is
							// true".
							player.sendMessage(ChatColor.GREEN + "The pvp mode in world " + ChatColor.GOLD + "'" + player.getWorld().getName() + "' " + ChatColor.GREEN + "is " + ChatColor.GOLD + player.getWorld().getPVP());
							player.sendMessage(ChatColor.YELLOW + "Type " + ChatColor.ITALIC + "/pvp on " + ChatColor.RESET + ChatColor.YELLOW + "or " + ChatColor.ITALIC + "/pvp off " + ChatColor.RESET + ChatColor.YELLOW + "to toggle pvp");
							
							return true;
							
						} else {
							player.sendMessage(ChatColor.RED + "You don't have permission!");
							
							return true;
							
						}
						
					} else if (args.length == 1 && args[0].equalsIgnoreCase("on")) { // /pvp on
						
						if(player.hasPermission("MoreCmds.pvp")) {
							
							player.getWorld().setPVP(true);
							
							player.sendMessage(ChatColor.GREEN + "You " + ChatColor.GOLD + "enabled " + ChatColor.GREEN + "pvp in world " + ChatColor.GOLD + "'" + player.getWorld().getName() + "'");
							
							return true;
							
						} else {
							player.sendMessage(ChatColor.RED + "You don't have permission!");
							
							return true;
							
						}
						
					} else if (args.length == 1 && args[0].equalsIgnoreCase("off")) { // /pvp off
						
						if(player.hasPermission("MoreCmds.pvp")) {
							
							player.getWorld().setPVP(false);
							
							player.sendMessage(ChatColor.GREEN + "You " + ChatColor.GOLD + "disabled " + ChatColor.GREEN + "pvp in world " + ChatColor.GOLD + "'" + player.getWorld().getName() + "'");
							
							return true;
							
						} else {
							player.sendMessage(ChatColor.RED + "You don't have permission!");
							
							return true;
							
						}
						
					} else {
						// Reached by more than one argument and also by a single argument other
						// than on or off, e.g. /pvp yes, which gets the same message.
						player.sendMessage(ChatColor.RED + "Too many arguments!");
						player.sendMessage(ChatColor.RED + "Usage: /pvp <on|off>");
						
						return true;
						
					}
					
				}
				
				} else {
				
				System.out.println("[MoreCommands] You are the console. You can't do this command!");
				
				return true;
				
			}
			
			// Reached only when the command name isn't pvp; returning false makes Bukkit print the
			// command's usage.
			return false;
			
		}
	
	}
