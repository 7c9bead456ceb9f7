// Stand-in for the Bukkit API (stubs/): the item types the plug-in and the stand-in server use.
package org.bukkit;

public enum Material {
	AIR, DIAMOND_HELMET, DIAMOND_CHESTPLATE, DIAMOND_LEGGINGS, DIAMOND_BOOTS
}
