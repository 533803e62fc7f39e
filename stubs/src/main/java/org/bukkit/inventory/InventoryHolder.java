// Stand-in for the Bukkit InventoryHolder: who owns an inventory.
package org.bukkit.inventory;

public interface InventoryHolder {
}
