// Stand-in for the Bukkit API (stubs/): a command with its name and usage.
package org.bukkit.command;

public abstract class Command {

	private final String name;
	private final String usageMessage;

	protected Command(String name, String usageMessage) {
		this.name = name;
		this.usageMessage = usageMessage;
	}

	public abstract boolean execute(CommandSender sender, String commandLabel, String[] args);

	public String getName() {
		return name;
	}

	public String getUsage() {
		return usageMessage;
	}
}
