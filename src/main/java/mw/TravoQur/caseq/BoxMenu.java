/*
 * Builds the one shared 54-slot menu: a header skull, up to 14 prize icons in rows two and three,
 * and a footer with the five latest wins. The constructor must run before update or getInventory,
 * because it creates the static inventory. Update rewrites the slots in place and is called again
 * after each win and each reload.
 */
package mw.TravoQur.caseq;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class BoxMenu implements Listener {

    private static Inventory inventory;

    public BoxMenu() {
        inventory = Bukkit.createInventory(null, 54, "Case");
        update();
    }

    public static void update() {
        ItemStack skull = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
        SkullMeta skullMeta = (SkullMeta) skull.getItemMeta();
        skullMeta.setDisplayName("§eВы можете выйграть:");
        skullMeta.setOwner("MHF_ArrowDown");
        skull.setItemMeta(skullMeta);
        inventory.setItem(4, skull);

        ItemStack item = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 14);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName("§8Пустой слот");
        item.setItemMeta(meta);

        // Fills slots 10-16 and 19-25 with red placeholders; reaching 17 jumps to 19, skipping the
        // border columns.
        for (int slot = 10; slot <= 25; slot++) {
            if (slot == 17) {
                slot = 19;
            }
            inventory.setItem(slot, item);
        }

        int slot = 10;
        ConfigBox config = Main.getInstance().getConfigBox();
        // Prizes replace placeholders in key order. Each key must parse as an integer, and prizes
        // after the fourteenth are not shown.
        for (String id : config.getPrize()) {
            if (slot == 17) {
                slot = 19;
            }
            if (slot == 26) {
                break;
            }
            ItemStack icon = new ItemStack(Material.getMaterial(config.getIcon(Integer.parseInt(id))));
            ItemMeta metaicon = icon.getItemMeta();
            metaicon.setDisplayName(config.getName(Integer.parseInt(id)));
            icon.setItemMeta(metaicon);
            inventory.setItem(slot, icon);
            slot++;
        }

        // The same stack becomes black filler for slots 38-42 and 45-53, and slot 40 is then
        // overwritten by the heading skull.
        item.setDurability((short) 15);
        meta.setDisplayName(" ");
        item.setItemMeta(meta);

        for (int i = 38; i <= 42; i++) {
            inventory.setItem(i, item);
        }
        for (int i = 45; i <= 53; i++) {
            inventory.setItem(i, item);
        }

        skullMeta.setDisplayName("§eПоследние 5 выйгрышей");
        skull.setItemMeta(skullMeta);

        inventory.setItem(40, skull);

        // Offsets 0 to 4 read keys size down to size-4, newest first from slot 47. With 2 wins,
        // slots 47 and 48 show keys 2 and 1; keys 0, -1 and -2 are absent, so slots 49-51 get red
        // panes numbered 3 to 5.
        int offset = 0;
        for (int j = 47; j <= 51; j++) {
            if (lastwin.get(lastwin.size() - offset) != null) {
                inventory.setItem(j, lastwin.get(lastwin.size() - offset).getItem());
            } else {
                item.setDurability((short) 14);
                meta.setDisplayName("§cНет выйгрышей #" + (j - 46));
                item.setItemMeta(meta);
                inventory.setItem(j, item);

            }
            offset++;
        }
    }

    static Inventory getInventory() {
        return inventory;
    }

    /**
     * Win history keyed from 1 in win order; update only reads the five highest keys.
     */
    public static Map<Integer, LWPlayer> lastwin = new ConcurrentHashMap<>();
}
