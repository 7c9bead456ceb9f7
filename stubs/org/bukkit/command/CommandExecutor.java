// Stand-in for the Bukkit API (stubs/): what a plug-in binds to its commands.
package org.bukkit.command;

public interface CommandExecutor {

	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
