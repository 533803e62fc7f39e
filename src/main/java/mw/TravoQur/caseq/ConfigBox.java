/*
 * Reads box.yml from the plugin's data folder, copying the bundled default first when the file is
 * missing. Title, rewards, queue message, prize keys and chest location are cached by load and
 * reload. Each prize's name, icon and command, and each player's key count, are read from the file
 * again on every call. Key count changes are written back immediately.
 */
package mw.TravoQur.caseq;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import mw.TravoQur.caseq.utils.Utils;

import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class ConfigBox {

    private final Main main = Main.getInstance();

    private List<String> title = new ArrayList<>();
    private List<String> rewards = new ArrayList<>();
    private String queue;

    /**
     * Static but assigned through this, so every instance shares the last location loaded.
     */
    public static Location location;

    /**
     * Only the prize section's top-level keys. BoxMenu parses each one as an integer id, and
     * BoxListener indexes them from 0. A missing prize section makes loading throw.
     */
    private Set<String> prize;

    public ConfigBox() {
        load();
    }

    private void load() {
        File file = new File(this.main.getDataFolder(), "box.yml");
        if (!file.exists()) {
            this.main.saveResource("box.yml", false);
        }
        if (file.exists()) {
            YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
            this.title = config.getStringList("title");
            this.rewards = config.getStringList("rewards");
            this.queue = config.getString("queue");

            this.prize = config.getConfigurationSection("prize").getKeys(false);

            this.location = Utils.StringToLocation(config.getString("location"));
        }
    }

    /**
     * Repeats load step for step; callers rebuild Box and the menu themselves, as Main's reload
     * does.
     */
    public void reload() {
        File file = new File(this.main.getDataFolder(), "box.yml");
        if (!file.exists()) {
            this.main.saveResource("box.yml", false);
        }
        if (file.exists()) {
            YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
            this.title = config.getStringList("title");
            this.rewards = config.getStringList("rewards");
            this.queue = config.getString("queue");

            this.prize = config.getConfigurationSection("prize").getKeys(false);

            this.location = Utils.StringToLocation(config.getString("location"));
        }
    }

    public List<String> getTitle() {
        return this.title;
    }

    public List<String> getRewards() {
        return this.rewards;
    }

    public String getQueue() {
        return this.queue;
    }

    public Set<String> getPrize() {
        return this.prize;
    }

    public Location getLocation() {
        return this.location;
    }

    /**
     * The §cError default is kept only when no file exists after the copy attempt; a missing key
     * returns null instead.
     */
    public String getName(int id) {
        String name = "§cError";
        File file = new File(this.main.getDataFolder(), "box.yml");
        if (!file.exists()) {
            this.main.saveResource("box.yml", false);
        }
        if (file.exists()) {
            YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
            name = config.getString("prize." + id + ".name");
        }
        return name;
    }

    /**
     * The icon is a numeric material id stored as a string. A missing or non-numeric value makes
     * parseInt throw, and 7 is used only when the file is absent.
     */
    public int getIcon(int id) {
        int icon = 7;
        File file = new File(this.main.getDataFolder(), "box.yml");
        if (!file.exists()) {
            this.main.saveResource("box.yml", false);
        }
        if (file.exists()) {
            YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
            icon = Integer.parseInt(config.getString("prize." + id + ".icon"));
        }
        return icon;
    }

    /**
     * Returns the raw command; Box substitutes %player% into it at payout.
     */
    public String getCommands(int id) {
        String command = null;
        File file = new File(this.main.getDataFolder(), "box.yml");
        if (!file.exists()) {
            this.main.saveResource("box.yml", false);
        }
        if (file.exists()) {
            YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
            command = config.getString("prize." + id + ".command");
        }
        return command;
    }

    /**
     * A player with no entry counts as 0 keys, since getInt defaults to 0.
     */
    public int getPlayer(String player) {
        int cases = 0;
        File file = new File(this.main.getDataFolder(), "box.yml");
        if (!file.exists()) {
            this.main.saveResource("box.yml", false);
        }
        if (file.exists()) {
            YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
            cases = config.getInt("players." + player);
        }
        return cases;
    }

    /**
     * Adds casesNew to the stored count instead of replacing it: 3 keys and -1 give 2, and the sum
     * is stored even when negative. A failed save is ignored, which leaves the old count on disk.
     */
    public void setPlayer(String player, int casesNew) {
        int cases = getPlayer(player);
        File file = new File(this.main.getDataFolder(), "box.yml");
        if (!file.exists()) {
            this.main.saveResource("box.yml", false);
        }
        if (file.exists()) {
            YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
            config.set("players." + player, cases + casesNew);
            try {
                config.save(file);
            } catch (IOException e) {
            }
        }
    }

    /**
     * Saves the block coordinates where the player stands as the chest position.
     */
    public void setLocations(Player player) {
        File file = new File(this.main.getDataFolder(), "box.yml");
        if (!file.exists()) {
            this.main.saveResource("box.yml", false);
        }
        if (file.exists()) {
            YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
            Location l = player.getLocation();
            // Stored as world;x;y;z in block coordinates, for example "world;10;64;-3". The cached
            // location is not updated here, only on the next load or reload.
            config.set("location", l.getWorld().getName() + ";" + l.getBlockX() + ";" + l.getBlockY() + ";" + l.getBlockZ());
            try {
                config.save(file);
            } catch (IOException e) {
            }
        }
    }
}
