// Stand-in for the Bukkit InventoryClickEvent: a player clicked a slot of an inventory.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Unlike Bukkit's event, this class extends no event type and implements no Cancellable interface.
 */
public class InventoryClickEvent {

    private final Player whoClicked;
    private final Inventory clickedInventory;
    private final int slot;
    private boolean cancelled;

    public InventoryClickEvent(Player whoClicked, Inventory clickedInventory, int slot) {
        this.whoClicked = whoClicked;
        this.clickedInventory = clickedInventory;
        this.slot = slot;
    }

    public Player getWhoClicked() {
        return this.whoClicked;
    }

    public Inventory getClickedInventory() {
        return this.clickedInventory;
    }

    public ItemStack getCurrentItem() {
        return this.clickedInventory.getItem(this.slot);
    }

    public boolean isCancelled() {
        return this.cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
