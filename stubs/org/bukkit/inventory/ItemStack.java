// Stand-in for the Bukkit API (stubs/): a stack of one item type.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {

	private final Material type;

	public ItemStack(Material type) {
		this.type = type;
	}

	public Material getType() {
		return type;
	}

	@Override
	public String toString() {
		// Bukkit's form also shows the amount.
		return "ItemStack{" + type + "}";
	}
}
