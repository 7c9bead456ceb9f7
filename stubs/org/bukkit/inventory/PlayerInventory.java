// Stand-in for the Bukkit API (stubs/): a player's inventory, its armor slots only.
package org.bukkit.inventory;

public interface PlayerInventory {

	/** The boots, leggings, chestplate and helmet, in that order; null for an empty slot. */
	ItemStack[] getArmorContents();

	void setArmorContents(ItemStack[] items);
}
