/*
 * Checks what enabling does on its own: the default box.yml is written with the box at 0, 64, 0,
 * and non-player entities are removed while players stay. It also checks that the box's title and
 * menu are built from that file.
 */
package mw.TravoQur.caseq;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.Arrays;

import com.gmail.filoghost.holographicdisplays.api.Hologram;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Entity;
import org.junit.jupiter.api.Test;

class EnableTest extends PluginTest {

    @Test
    void enablingCopiesBoxYmlClearsEntitiesAndBuildsTheBoxAndMenu() throws Exception {
        Entity mob = new Entity(new Location(this.server.world, 5, 64, 5));
        this.server.world.getEntities().add(mob);
        this.server.run("join Steve 1 64 1");
        enable();

        YamlConfiguration box = boxYml();
        assertEquals("world;0;64;0", box.getString("location"));
        assertFalse(this.server.world.getEntities().contains(mob));
        assertEquals("Steve", Bukkit.getOnlinePlayers().iterator().next().getName());

        Hologram title = Main.getInstance().getBox().hologram;
        assertEquals(box.getStringList("title"), title.getLines());
        Location at = title.getLocation();
        // Block 0, 64, 0 gives 0.5, 66.0, 0.5, which is the block's centre two blocks up.
        assertEquals(Arrays.asList(0.5, 66.0, 0.5), Arrays.asList(at.getX(), at.getY(), at.getZ()));

        for (String id : box.getConfigurationSection("prize").getKeys(false)) {
            // Prize id n lands in menu slot 10 + n, so id 0 is slot 10.
            int slot = 10 + Integer.parseInt(id);
            assertEquals(box.getString("prize." + id + ".name"), BoxMenu.getInventory().getItem(slot).getItemMeta().getDisplayName());
        }
    }
}
