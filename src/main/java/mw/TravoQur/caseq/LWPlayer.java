/*
 * Wraps one win as a player-head item named after the winner, with lore giving the prize and the
 * time it was won, for the menu's last-wins row.
 */
package mw.TravoQur.caseq;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public class LWPlayer {

    private final ItemStack item = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);

    public LWPlayer(String player, String prize, String date) {
        SkullMeta meta = (SkullMeta) this.item.getItemMeta();
        meta.setDisplayName("§7" + player);
        meta.setLore(Arrays.asList("", "§7Won: " + prize, "§7Received: §a" + date));
        meta.setOwner(player);
        this.item.setItemMeta(meta);
    }

    public ItemStack getItem() {
        return this.item;
    }
}
