/*
 * Tells a player holding MoreCmds.world the name of the world they stand in; any argument gets the
 * usage, and a non-player only causes a line on standard output.
 */
package de.VallaTec.MoreCommands.Commands;

import de.VallaTec.MoreCommands.MoreCommands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Tells the player who runs /world the name of the world they are in.
 */
public class CommandWorld implements CommandExecutor {
	
	MoreCommands plugin;
	
	public CommandWorld(MoreCommands plugin) {
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String[] args) {
		
			if(sender instanceof Player) {
				
				Player player = (Player) sender;
				
				if (cmd.getName().equalsIgnoreCase("world")) {
					
					if(args.length == 0) { // /world
						
						if(player.hasPermission("MoreCmds.world")) {
							
							// For a player in the world nether this reads You are in world
							// 'nether', with the name in gold.
							player.sendMessage(ChatColor.GREEN + "You are in world " + ChatColor.GOLD + "'" + player.getWorld().getName() + "'");
							
							return true;
							
						} else {
							player.sendMessage(ChatColor.RED + "You don't have permission!");
							
							return true;
							
						}
						
					} else { // true, if command has attached arguments.
						
						// Any argument at all lands here, so /world nether is refused rather than
						// read as a world name.
						player.sendMessage(ChatColor.RED + "Too many arguments!");
						player.sendMessage(ChatColor.RED + "Usage: /world");
						
						return true;
						
					}
					
				}
				
			} else {
				
				System.out.println("[MoreCommands] You are the console. You can't do this command!");
				
				return true;
				
			}
			
			// False only if the command name is not world.
			return false;
			
		}
	
}
