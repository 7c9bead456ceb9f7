// Stand-in for the Bukkit API (stubs/): a world with its own time and PvP flag.
package org.bukkit;

public interface World {

	String getName();

	long getTime();

	void setTime(long time);

	boolean getPVP();

	void setPVP(boolean pvp);
}
