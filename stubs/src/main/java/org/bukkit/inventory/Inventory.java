// Stand-in for a Bukkit inventory: a titled row of slots that keep copies of the items put in.
package org.bukkit.inventory;

public class Inventory {

    private final String name;
    private final ItemStack[] items;

    public Inventory(String name, int size) {
        this.name = name;
        this.items = new ItemStack[size];
    }

    public String getName() {
        return this.name;
    }

    public int getSize() {
        return this.items.length;
    }

    public ItemStack getItem(int slot) {
        return this.items[slot];
    }

    public void setItem(int slot, ItemStack item) {
        this.items[slot] = item == null ? null : item.clone();
    }
}
