// Stand-in for a Bukkit item stack: a value whose meta is copied in and out.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemStack {

    private final Material type;
    private final int amount;
    private short durability;
    private ItemMeta meta;

    public ItemStack(Material type) {
        this(type, 1, (short) 0);
    }

    public ItemStack(Material type, int amount, short durability) {
        this.type = type;
        this.amount = amount;
        this.durability = durability;
    }

    public Material getType() {
        return this.type;
    }

    public short getDurability() {
        return this.durability;
    }

    public void setDurability(short durability) {
        this.durability = durability;
    }

    /**
     * A copy of the meta, or null for AIR, as on a server.
     */
    public ItemMeta getItemMeta() {
        if (this.type == Material.AIR) {
            return null;
        }
        if (this.meta != null) {
            return this.meta.clone();
        }
        // Only skulls get a specialised meta here, while Bukkit also returns specific meta types
        // for items such as books or leather armour.
        return this.type == Material.SKULL_ITEM ? new SkullMeta() : new ItemMeta();
    }

    public void setItemMeta(ItemMeta meta) {
        this.meta = meta == null ? null : meta.clone();
    }

    @Override
    public ItemStack clone() {
        ItemStack copy = new ItemStack(this.type, this.amount, this.durability);
        copy.setItemMeta(this.meta);
        return copy;
    }

    @Override
    public String toString() {
        return this.amount + " " + this.type + ":" + this.durability + (this.meta == null ? "" : " " + this.meta);
    }
}
