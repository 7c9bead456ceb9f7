// Stand-in for the Bukkit API (stubs/): the game mode a player joins in.
package org.bukkit;

public enum GameMode {
	SURVIVAL
}
