package de.VallaTec.MoreCommands.Commands;

import de.VallaTec.MoreCommands.MoreCommands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * One executor handles /time, /day and /night, choosing by command name. Each needs its own
 * permission node.
 */
public class CommandTime implements CommandExecutor {
	
	MoreCommands plugin;
	
	public CommandTime(MoreCommands plugin) {
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String[] args) {
		
			if(sender instanceof Player) {
				
				Player player = (Player) sender;
				
				if (cmd.getName().equalsIgnoreCase("time")) {
					
					if(args.length == 0) { // /time
						
						if(player.hasPermission("MoreCmds.time.info")) {
							
							// getTime() is the world's time of day in ticks, so the value shown is
							// a raw tick count, not a clock time.
							player.sendMessage(ChatColor.GREEN + "The time in " + ChatColor.GOLD + "'" + player.getWorld().getName() + "' " + ChatColor.GREEN + "is now " + ChatColor.GOLD + player.getWorld().getTime() + " ticks");
							
							return true;
							
						} else {
							player.sendMessage(ChatColor.RED + "You don't have permission!");
							
							return true;
							
						}
						
					} else { // true, if command has attached arguments.
						
						player.sendMessage(ChatColor.RED + "Too many arguments!");
						player.sendMessage(ChatColor.RED + "Usage: /time");
						
						return true;
						
					}
					
				} else if (cmd.getName().equalsIgnoreCase("day")) {
					
					// /day and /night take no arguments. Any extra word is rejected rather than
					// ignored.
					if(args.length == 0) { // /day
						
						if(player.hasPermission("MoreCmds.time.day")) {
							
							// To set the time to day.
							// First: Get the world of the player, where he or she executes the command.
							// Second: Set the time to 0 ticks (ticks for day).
							
							player.getWorld().setTime(0);
							// The change is broadcast to every online player, even those in other
							// worlds, and names the player who made it.
							Bukkit.broadcastMessage(ChatColor.GREEN + "The time was set to " + ChatColor.GOLD + "day " + ChatColor.GREEN + "in world " + ChatColor.GOLD + "'" + player.getWorld().getName() + "' " + ChatColor.GREEN + "by " + ChatColor.GOLD + player.getName());
							
							return true;
							
						} else {
							player.sendMessage(ChatColor.RED + "You don't have permission!");
							
							return true;
							
						}
						
					} else { // true, if command has attached arguments.
						
						player.sendMessage(ChatColor.RED + "Too many arguments!");
						player.sendMessage(ChatColor.RED + "Usage: /day");
						
						return true;
						
					}
					
				} else if (cmd.getName().equalsIgnoreCase("night")) {
					
					if(args.length == 0) { // /night
						
						if(player.hasPermission("MoreCmds.time.night")) {
							
							// To set the time to night.
							// First: Get the world of the player, where he or she executes the command.
							// Second: Set the time to 14000 ticks (ticks for night).
							
							player.getWorld().setTime(14000);
							
							// The broadcast reads the world name again after setTime. It is the
							// same world the time was set in.
							Bukkit.broadcastMessage(ChatColor.GREEN + "The time was set to " + ChatColor.GOLD + "night " + ChatColor.GREEN + "in world " + ChatColor.GOLD + "'" + player.getWorld().getName() + "' " + ChatColor.GREEN + "by " + ChatColor.GOLD + player.getName());
							
							return true;
							
						} else {
							player.sendMessage(ChatColor.RED + "You don't have permission!");
							
							return true;
							
						}
						
					} else { // true, if command has attached arguments.
						
						player.sendMessage(ChatColor.RED + "Too many arguments!");
						player.sendMessage(ChatColor.RED + "Usage: /night");
						
						return true;
						
					}
					
				}
					
			} else {
				
				System.out.println("[MoreCommands] You are the console. You can't do this command!");
								
				return true;
				
			}
			
			// Reached only when a player runs a command whose name is not time, day or night.
			// Returning false lets Bukkit print its usage.
			return false;
		
		}
	
}
