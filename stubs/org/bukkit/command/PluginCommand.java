// Stand-in for the Bukkit API (stubs/): a command declared in plugin.yml, run by the executor bound to it.
package org.bukkit.command;

public class PluginCommand extends Command {

	private CommandExecutor executor;

	public PluginCommand(String name, String usageMessage) {
		super(name, usageMessage);
	}

	/** Runs the executor; when it returns false, the sender gets the command's usage. */
	@Override
	public boolean execute(CommandSender sender, String commandLabel, String[] args) {
		boolean success = executor.onCommand(sender, this, commandLabel, args);
		if (!success) {
			// Bukkit also replaces <command> with label.
			sender.sendMessage(getUsage());
		}
		return success;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}
}
