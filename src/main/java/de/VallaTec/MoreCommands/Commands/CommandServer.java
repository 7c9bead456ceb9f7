/*
 * Sends a player a framed block of server facts for /server: name, address with port, player
 * limit, flight and online-mode flags, and the Bukkit API version. It runs the same player,
 * command-name, no-argument and permission checks as the other commands. It gets the address from
 * CommandIP.getServerIp, which is package-private and so reachable only from this package.
 */
package de.VallaTec.MoreCommands.Commands;

import de.VallaTec.MoreCommands.MoreCommands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandServer implements CommandExecutor {
	
	MoreCommands plugin;
	
	public CommandServer(MoreCommands plugin) {
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String[] args) {
		
			if(sender instanceof Player) {
				
				Player player = (Player) sender;
				
				if (cmd.getName().equalsIgnoreCase("server")) {
					
					if(args.length == 0) { // /server
						
						// The permission here is MoreCmds.serverinfo, not the command name, so
						// granting MoreCmds.server would not unlock it.
						if(player.hasPermission("MoreCmds.serverinfo")) {
							
							player.sendMessage(ChatColor.GOLD + "==========[" + ChatColor.RED + "Serverinfo" + ChatColor.GOLD + "]==========");
							player.sendMessage(ChatColor.GOLD + "Name: " + ChatColor.GREEN + Bukkit.getServerName());
							// Uses the same address and port as /ip, so both replies agree.
							player.sendMessage(ChatColor.GOLD + "IP: " + ChatColor.GREEN + CommandIP.getServerIp() + ":" + Bukkit.getPort());
							player.sendMessage(ChatColor.GOLD + "Max-Players: " + ChatColor.GREEN + Bukkit.getMaxPlayers());
							player.sendMessage(ChatColor.GOLD + "Allow Flight: " + ChatColor.GREEN + Bukkit.getAllowFlight());
							player.sendMessage(ChatColor.GOLD + "Onlinemode: " + ChatColor.GREEN + Bukkit.getOnlineMode());
							player.sendMessage(ChatColor.GOLD + "CraftBukkit: " + ChatColor.GREEN + Bukkit.getBukkitVersion());
							player.sendMessage(ChatColor.GOLD + "==========[" + ChatColor.RED + "Serverinfo" + ChatColor.GOLD + "]==========");
							
							return true;
							
						} else {
							
							player.sendMessage(ChatColor.RED + "You don't have permission!");
							
							return true;
							
						}
						
					} else {
						
						player.sendMessage(ChatColor.RED + "Too many arguments!");
						player.sendMessage(ChatColor.RED + "Usage: /server");
						
						return true;
						
					}
						
				}
				
			} else {
				
				System.out.println("[MoreCommands] You are the console. You can't do this command!");
				
				return true;
				
			}
			
			// Reached only when the command name isn't server; returning false makes Bukkit print
			// the command's usage.
			return false;
		
		}
	
}
