/*
 * Handles /ip for players: after the player, command-name and no-argument checks, it tests the
 * MoreCmds.ip permission and replies with the address from getServerIp joined to the server port
 * by a colon. CommandServer calls getServerIp for its own IP line.
 */
package de.VallaTec.MoreCommands.Commands;

import de.VallaTec.MoreCommands.MoreCommands;

import java.net.InetAddress;
import java.net.UnknownHostException;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandIP implements CommandExecutor {
	
	MoreCommands plugin;
	
	public CommandIP(MoreCommands plugin) {
		this.plugin = plugin;
	}
	
	// A blank server-ip means the server listens on every address, so this host's address is shown.
	static String getServerIp() {
		if(!Bukkit.getIp().isEmpty()) {
			return Bukkit.getIp();
		}
		try {
			return InetAddress.getLocalHost().getHostAddress();
		} catch (UnknownHostException e) {
			// If the lookup fails, the configured value comes back unchanged, so the reply shows
			// nothing before the colon.
			return Bukkit.getIp();
		}
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String[] args) {
		
			if(sender instanceof Player) {
				
				Player player = (Player) sender;
				
				if (cmd.getName().equalsIgnoreCase("ip")) {
					
					if(args.length == 0) { // /ip
						
						if(player.hasPermission("MoreCmds.ip")) {
							
							player.sendMessage(ChatColor.GREEN + "The server-ip is " + ChatColor.GOLD + getServerIp() + ":" + Bukkit.getPort());
							
							return true;
							
						} else {
							player.sendMessage(ChatColor.RED + "You don't have permission!");
							
							return true;
							
						}
						
					} else { // true, if command has attached arguments.
						
						player.sendMessage(ChatColor.RED + "Too many arguments!");
						player.sendMessage(ChatColor.RED + "Usage: /ip");
						
						return true;
						
					}
					
				}
				
			} else {
				
				// The console gets no reply through the sender; this line goes to standard output.
				System.out.println("[MoreCommands] You are the console. You can't do this command!");
								
				return true;
				
			}
			
			// Reached only when the command name isn't ip; returning false makes Bukkit print the
			// command's usage.
			return false;
			
		}
	
	}
