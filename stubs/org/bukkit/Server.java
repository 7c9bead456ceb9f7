// Stand-in for the Bukkit API (stubs/): the server that Bukkit's static methods hand on to.
package org.bukkit;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;

public interface Server {

	Player getPlayer(String name);

	PluginCommand getPluginCommand(String name);

	String getIp();

	int getPort();

	String getServerName();

	int getMaxPlayers();

	boolean getAllowFlight();

	boolean getOnlineMode();

	String getBukkitVersion();

	int broadcastMessage(String message);
}
