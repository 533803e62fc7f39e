/*
 * Runs one real roll of the box and checks its effects. A single test instance enables the plug-in
 * once, and the ordered tests start the roll, wait for it, then inspect the menu it updated. State
 * carries from test to test, so the orders must stay as they are.
 */
package mw.TravoQur.caseq;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import com.gmail.filoghost.holographicdisplays.api.HologramsAPI;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInstance;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

/**
 * One roll, about 20 s, started by the first test and awaited by the second; the menu tests read
 * its win.
 */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class RollTest extends PluginTest {

    @TempDir
    static File folder;
    private Main main;

    @BeforeAll
    void enable() throws Exception {
        // The data folder comes from the static temporary folder, so the plug-in uses the same
        // folder for all four tests.
        this.plugins = folder;
        // lastwin is static and outlives each enabling, so it is emptied to keep wins from other
        // test classes out of the menu.
        BoxMenu.lastwin.clear();
        enable("setblock 0 64 0 ENDER_CHEST", "join Steve 0 64 -2", "join Far 0 64 0 world_nether",
                "join Watcher 3 64 0", "join Alex 20 64 20",
                "join Bob 30 64 30", "case give Steve 2", "case give Bob 1");
        this.main = Main.getInstance();
    }

    @Test
    @Order(1)
    void refusalsWithoutKeysAndDuringARoll() throws Exception {
        this.server.run("right Alex 0 64 0");
        assertTrue(printed("[to Alex] §5[Мистический сундук] §cПссс, остановись! У тебя нет ключей!"));
        assertFalse(this.main.getBox().isWork());

        // Steve's click starts the roll, so Bob's click lands while it runs and is answered with
        // the queue message, and he keeps his key.
        this.server.run("right Steve 0 64 0");
        this.server.run("right Bob 0 64 0");
        assertTrue(printed("[to Bob] " + this.main.getConfigBox().getQueue()));
        assertEquals(1, this.main.getConfigBox().getPlayer("Bob"));
    }

    @Test
    @Order(2)
    @Timeout(60)
    void rollAwardsOnePrizeForOneKey() throws Exception {
        // The roll ends off the test thread, so its flag is polled; the 60 s timeout bounds a roll
        // that never stops.
        while (this.main.getBox().isWork()) {
            Thread.sleep(100);
        }
        // An empty line does nothing on the one server thread, but waiting for it lets every task
        // the roll queued there run first.
        this.server.run("");
        ConfigBox config = this.main.getConfigBox();
        assertEquals(1, config.getPlayer("Steve"));
        assertTrue(printed("[block action] ENDER_CHEST at 0 64 0: 1, 1"));
        assertTrue(printed("[block action] ENDER_CHEST at 0 64 0: 1, 0"));

        String won = this.main.getBox().name;
        int id = 0;
        while (!config.getName(id).equals(won)) {
            id++;
        }
        assertTrue(printed("[command] CONSOLE runs /" + config.getCommands(id).replace("%player%", "Steve")));
        assertTrue(printed("[broadcast] §5[Мистический сундук] §dSteve §7выиграл §d" + won + "§7!"));
        assertTrue(this.server.log.stream().anyMatch(line -> line.startsWith("[particle] 30 FLAME") && line.endsWith("to Steve")));

        assertEquals(Collections.singletonList(this.main.getBox().hologram), new ArrayList<>(HologramsAPI.getHolograms(this.main)));
        assertTrue(this.main.getBox().hologram.isVisibleByDefault());
        // Watcher, 3 blocks east, was pushed along x away from the chest.
        assertTrue(printed("[velocity] Watcher pushed 0.60 0.20 0.00"));

        ItemMeta head = BoxMenu.getInventory().getItem(47).getItemMeta();
        assertEquals("§7Steve", head.getDisplayName());
        assertEquals("§7Won: " + won, head.getLore().get(1));
    }

    @Test
    @Order(3)
    void menuShowsPrizesAndTheLastWins() throws Exception {
        this.server.run("left Steve 0 64 0");
        assertTrue(printed("[inventory] Steve opens \"Case\""));
        Inventory menu = BoxMenu.getInventory();
        assertEquals(Material.SKULL_ITEM, menu.getItem(47).getType());
        for (int slot = 48; slot <= 51; slot++) {
            assertEquals(14, menu.getItem(slot).getDurability());
            // Unused win slots 48 to 51 are numbered from 2, as slot minus 46, since slot 47 holds
            // Steve's win.
            assertEquals("§cНет выйгрышей #" + (slot - 46), menu.getItem(slot).getItemMeta().getDisplayName());
        }
        for (int id = 0; id < 4; id++) {
            assertEquals(this.main.getConfigBox().getName(id), menu.getItem(10 + id).getItemMeta().getDisplayName());
        }
        assertEquals("§8Пустой слот", menu.getItem(14).getItemMeta().getDisplayName());
    }

    @Test
    @Order(4)
    void clicksAreCancelledOnlyInTheMenu() throws Exception {
        this.server.run("left Steve 0 64 0");
        this.server.run("click Steve 10");
        assertTrue(printed("[Server] Steve clicked slot 10, cancelled: true"));

        Inventory chest = Bukkit.createInventory(null, 9, "Chest");
        chest.setItem(0, new ItemStack(Material.DIAMOND));
        // Steve joined first after enabling, so he is the first online player.
        Bukkit.getOnlinePlayers().iterator().next().openInventory(chest);
        this.server.run("click Steve 0");
        assertTrue(printed("[Server] Steve clicked slot 0, cancelled: false"));
    }
}
