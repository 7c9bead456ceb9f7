// Stand-in for the Bukkit API (stubs/): a player on the server.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public interface Player extends CommandSender {

	Location getLocation();

	World getWorld();

	double getHealth();

	void setHealth(double health);

	int getFoodLevel();

	void setFoodLevel(int value);

	GameMode getGameMode();

	int getLevel();

	ItemStack getItemInHand();

	PlayerInventory getInventory();

	boolean getAllowFlight();

	void setAllowFlight(boolean flight);

	boolean isFlying();

	void setFlying(boolean value);
}
