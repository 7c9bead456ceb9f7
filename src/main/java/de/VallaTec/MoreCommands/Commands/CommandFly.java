/*
 * Toggles flight for a player holding MoreCmds.fly, reading getAllowFlight as the current state
 * and telling the player the new one; any argument gets the usage instead.
 */
package de.VallaTec.MoreCommands.Commands;

import de.VallaTec.MoreCommands.MoreCommands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Toggles the fly mode of the player who runs /fly and tells the new state.
 */
public class CommandFly implements CommandExecutor {
	
	MoreCommands plugin;
	
	public CommandFly(MoreCommands plugin) {
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String[] args) {
		
			if(sender instanceof Player) {
				
				Player player = (Player) sender;
				
				if (cmd.getName().equalsIgnoreCase("fly")) {
					
					if(args.length == 0) { // /fly
						
						if(player.hasPermission("MoreCmds.fly")) {
							
							// Example: allowed and airborne becomes not allowed and not flying,
							// while not allowed becomes allowed, with isFlying left unchanged.
							if(player.getAllowFlight()) {
								
								// Taking the flight away also ends a flight in progress.
								player.setAllowFlight(false);
								player.setFlying(false);
								
								player.sendMessage(ChatColor.GREEN + "You " + ChatColor.GOLD + "disabled " + ChatColor.GREEN + "fly mode");
								
							} else {
								
								player.setAllowFlight(true);
								
								player.sendMessage(ChatColor.GREEN + "You " + ChatColor.GOLD + "enabled " + ChatColor.GREEN + "fly mode");
								
							}
							
							return true;
							
						} else {
							player.sendMessage(ChatColor.RED + "You don't have permission!");
							
							return true;
							
						}
						
					} else { // true, if command has attached arguments.
						
						player.sendMessage(ChatColor.RED + "Too many arguments!");
						player.sendMessage(ChatColor.RED + "Usage: /fly");
						
						return true;
						
					}
					
				}
				
			} else {
				
				// The console and other non-players get no reply; the line goes to standard
				// output.
				System.out.println("[MoreCommands] You are the console. You can't do this command!");
				
				return true;
				
			}
			
			// False only when the command name is not fly, which makes the server show the usage.
			return false;
			
		}
	
}
