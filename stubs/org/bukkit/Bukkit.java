// Stand-in for the Bukkit API (stubs/): the static front of the one running server.
package org.bukkit;

import org.bukkit.command.PluginCommand;

public final class Bukkit {

	private static Server server;

	private Bukkit() {
	}

	public static Server getServer() {
		return server;
	}

	/**
	 * Replaces any earlier server, unlike Bukkit, which throws once a server is set.
	 */
	public static void setServer(Server server) {
		Bukkit.server = server;
	}

	public static PluginCommand getPluginCommand(String name) {
		return server.getPluginCommand(name);
	}

	public static String getIp() {
		return server.getIp();
	}

	public static int getPort() {
		return server.getPort();
	}

	public static String getServerName() {
		return server.getServerName();
	}

	public static int getMaxPlayers() {
		return server.getMaxPlayers();
	}

	public static boolean getAllowFlight() {
		return server.getAllowFlight();
	}

	public static boolean getOnlineMode() {
		return server.getOnlineMode();
	}

	public static String getBukkitVersion() {
		return server.getBukkitVersion();
	}

	public static int broadcastMessage(String message) {
		return server.broadcastMessage(message);
	}
}
