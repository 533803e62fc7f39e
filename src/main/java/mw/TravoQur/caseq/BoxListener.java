/*
 * Turns clicks on the configured ender chest into a prize roll or the prize menu, and stops items
 * being taken from the menu. A right click checks keys, then whether a roll is running, draws
 * seven random prizes, starts the roll and takes one key. A left click opens the menu.
 */
package mw.TravoQur.caseq;

import java.util.ArrayList;
import java.util.Random;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class BoxListener implements Listener {

    private final Main main = Main.getInstance();

    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent e) {
        if (e.getClickedBlock() == null) {
            return;
        }
        if (e.getClickedBlock().getType() == null) {
            return;
        }
        // Both branches act only on the block Box holds; other ender chests behave normally.
        if ((e.getAction() == Action.RIGHT_CLICK_BLOCK) && (e.getClickedBlock().getType() == Material.ENDER_CHEST)) {
            Box box = main.getBox();
            if (box.getBlock().equals(e.getClickedBlock())) {
                e.setCancelled(true);
                Player player = e.getPlayer();

                // Keys are checked before the busy state, so a player without keys gets the no-key
                // message even while a roll runs.
                if (this.main.getConfigBox().getPlayer(player.getName()) <= 0) {
                    player.sendMessage("§5[Мистический сундук] §cПссс, остановись! У тебя нет ключей!");
                    return;
                }
                if (box.isWork()) {
                    player.sendMessage(this.main.getConfigBox().getQueue());
                    return;
                }

                ArrayList<ItemBox> items = new ArrayList<>();
                // random_id is a 0-based index used as a prize key, so the prize section's keys
                // must be 0 to n-1. An empty prize section makes nextInt throw.
                for (int i = 1; i <= 7; i++) {
                    int random_id = new Random().nextInt(this.main.getConfigBox().getPrize().size());

                    String name = this.main.getConfigBox().getName(random_id);
                    String command = this.main.getConfigBox().getCommands(random_id);
                    int icon = this.main.getConfigBox().getIcon(random_id);

                    // Material.getMaterial(int) looks the icon up by its numeric id.
                    items.add(new ItemBox(name, new ItemStack(Material.getMaterial(icon))));

                    // The seventh item is the one left last in the roll, so its command and name
                    // are the ones paid out.
                    if (i == 7) {
                        this.main.getBox().command = command;
                        this.main.getBox().name = name;
                    }
                }

                box.start(player, items);
                // Adds -1 to the stored count, after the roll has been started.
                this.main.getConfigBox().setPlayer(player.getName(), -1);
            }
        }
        // LEFT_CLICK_AIR has no clicked block, so the null check above already returns for it.
        if (((e.getAction() == Action.LEFT_CLICK_BLOCK) || (e.getAction() == Action.LEFT_CLICK_AIR)) && (e.getClickedBlock().getType() == Material.ENDER_CHEST)) {
            Box box = main.getBox();
            if (box.getBlock().equals(e.getClickedBlock())) {
                e.setCancelled(true);
                Inventory inventory = BoxMenu.getInventory();
                e.getPlayer().openInventory(inventory);
            }
        }
    }

    @EventHandler
    private void onClick(InventoryClickEvent event) {
        if ((event.getCurrentItem() == null) || (event.getCurrentItem().getItemMeta() == null)) {
            return;
        }
        // Matches any inventory whose title contains Case, the title BoxMenu uses. Items with no
        // meta stay movable.
        if (!event.getClickedInventory().getName().contains("Case")) {
            return;
        }
        event.setCancelled(true);
    }
}
