// Stand-in for the Bukkit API (stubs/): the chat format codes the plug-in uses.
package org.bukkit;

public enum ChatColor {
	RED('c'), GOLD('6'), GREEN('a'), YELLOW('e'), ITALIC('o'), RESET('r');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00A7" + code;
	}
}
