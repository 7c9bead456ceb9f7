/*
 * Handles /armor for players holding the MoreCmds.armor node. With set it dresses the sender in
 * four diamond pieces, with clear it empties the four armor slots, and with no argument it only
 * shows the usage. A non-player sender only causes a line on standard output. Every branch it
 * handles returns true, so the server adds no usage text of its own.
 */
package de.VallaTec.MoreCommands.Commands;

import de.VallaTec.MoreCommands.MoreCommands;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Puts a full diamond armor on the player who runs /armor set, or empties the four armor slots
 * with /armor clear.
 */
public class CommandArmor implements CommandExecutor {
	
	MoreCommands plugin;
	
	public CommandArmor(MoreCommands plugin) {
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String[] args) {
		
			// Only a Player has an inventory. Any other sender, the console included, goes to the
			// else branch and gets no message.
			if(sender instanceof Player) {
				
				Player player = (Player) sender;
				
				if (cmd.getName().equalsIgnoreCase("armor")) {
					
					if(args.length == 0) { // /armor
						
						if(player.hasPermission("MoreCmds.armor")) {
							
							player.sendMessage(ChatColor.RED + "Please select set or clear!");
							player.sendMessage(ChatColor.RED + "Usage: /armor <set|clear>");
							
							return true;
							
						} else {
							player.sendMessage(ChatColor.RED + "You don't have permission!");
							
							return true;
							
						}
						
					} else if (args.length == 1 && args[0].equalsIgnoreCase("set")) { // /armor set
						
						if(player.hasPermission("MoreCmds.armor")) {
							
							// The armor slots run from the boots up to the helmet.
							player.getInventory().setArmorContents(new ItemStack[] {new ItemStack(Material.DIAMOND_BOOTS), new ItemStack(Material.DIAMOND_LEGGINGS), new ItemStack(Material.DIAMOND_CHESTPLATE), new ItemStack(Material.DIAMOND_HELMET)});
							
							player.sendMessage(ChatColor.GREEN + "You got a " + ChatColor.GOLD + "diamond " + ChatColor.GREEN + "armor");
							
							return true;
							
						} else {
							player.sendMessage(ChatColor.RED + "You don't have permission!");
							
							return true;
							
						}
						
					} else if (args.length == 1 && args[0].equalsIgnoreCase("clear")) { // /armor clear
						
						if(player.hasPermission("MoreCmds.armor")) {
							
							// Four nulls, one per slot from boots to helmet; a null slot is empty,
							// so this removes every worn piece.
							player.getInventory().setArmorContents(new ItemStack[4]);
							
							player.sendMessage(ChatColor.GREEN + "Your armor was " + ChatColor.GOLD + "cleared");
							
							return true;
							
						} else {
							player.sendMessage(ChatColor.RED + "You don't have permission!");
							
							return true;
							
						}
						
					} else {
						
						// Reached by any other arguments, for example /armor foo or /armor set x,
						// and answered without a permission check.
						player.sendMessage(ChatColor.RED + "Too many arguments!");
						player.sendMessage(ChatColor.RED + "Usage: /armor <set|clear>");
						
						return true;
						
					}
					
				}
				
			} else {
				
				System.out.println("[MoreCommands] You are the console. You can't do this command!");
				
				return true;
				
			}
			
			// Reached only when this executor is called for a command not named armor; false makes
			// the server send the usage from plugin.yml.
			return false;
			
		}
	
}
