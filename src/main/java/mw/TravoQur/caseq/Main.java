/*
 * Plugin entry point that holds the single ConfigBox and Box and handles the admin /case command.
 * onEnable sets the static instance first, because ConfigBox, Box, BoxListener and BoxMenu reach
 * the plugin through getInstance while they are being built. Then it loads the config, removes
 * entities, registers the listener, and builds the chest and the menu. Reload and setcase delete
 * the old Box's title hologram before replacing the Box, so only one title is shown.
 */
package mw.TravoQur.caseq;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    private static Main instance;

    private ConfigBox config_box;
    private Box box;

    public void onEnable() {
        instance = this;
        this.config_box = new ConfigBox();
        // On each enable, removes every non-player entity in every loaded world.
        for (World world : Bukkit.getWorlds()) {
            for (Entity e : world.getEntities()) {
                if (!(e instanceof Player)) {
                    if (e != null) {
                        e.remove();
                    }
                }
            }
        }
        Bukkit.getPluginManager().registerEvents(new BoxListener(), this);
        Bukkit.getMessenger().registerOutgoingPluginChannel(this, "BungeeCord");


        // Box must come after ConfigBox, whose location it reads, and BoxMenu after the config it
        // lists prizes from.
        this.box = new Box(this.config_box.getLocation());

        new BoxMenu();
    }

    public ConfigBox getConfigBox() {
        return this.config_box;
    }

    public Box getBox() {
        return this.box;
    }

    public static Main getInstance() {
        return instance;
    }

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (cmd.getName().equalsIgnoreCase("case")) {
            // Besides operators and mcase.admin holders, the console is let through explicitly.
            if ((sender.isOp()) || (sender.hasPermission("mcase.admin")) || (Bukkit.getConsoleSender() == sender)) {
                if (args.length == 0) {
                    sender.sendMessage("§5---§d---§5---§d---§5---§d---§5---§d---");
                    sender.sendMessage("§d/case give [Player] [Amount] §8- give the player keys.");
                    sender.sendMessage("§d/case get [Player] §8- get the number of keys from the player.");
                    sender.sendMessage("§d/case setcase §8- set location of the chest with cases.");
                    sender.sendMessage("§d/case reload §8- reload configuration.");
                    sender.sendMessage("§5---§d---§5---§d---§5---§d---§5---§d---");
                } else if (args.length > 0) {
                    if (args[0].equalsIgnoreCase("give")) {
                        // With fewer than three arguments, give falls through and no message is
                        // sent. The amount is added to the stored count, so a negative number
                        // takes keys away.
                        if (args.length > 2) {
                            int givecase;
                            try {
                                givecase = Integer.parseInt(args[2]);
                            } catch (NumberFormatException e) {
                                sender.sendMessage("§5[mCase] §cError, enter the number of keys");
                                return true;
                            }
                            getConfigBox().setPlayer(args[1], givecase);
                            sender.sendMessage("§5[mCase] §aYou give " + "\"" + args[1] + "\"" + " player " + givecase + " key(s).");
                            return true;
                        }
                    } else if (args[0].equalsIgnoreCase("get")) {
                        if (args.length > 1) {
                            sender.sendMessage("§5[mCase] §aYou give " + "\"" + args[1] + "\" " + getConfigBox().getPlayer(args[1]) + " key(s)");
                            return true;
                        }
                        sender.sendMessage("§5[mCase] §cError, enter the player's nickname");
                    } else if (args[0].equalsIgnoreCase("setcase")) {
                        if (!(sender instanceof Player)) {
                            sender.sendMessage("§5[mCase] §cError, only a player can set the location");
                            return true;
                        }
                        getConfigBox().setLocations((Player) sender);
                        this.box.hologram.delete();
                        // Box reads ConfigBox's cached location, which setLocations does not
                        // refresh, so the new spot takes effect after /case reload.
                        this.box = new Box(this.config_box.getLocation());
                        sender.sendMessage("§5[mCase] §aSet location case, reload your server");
                    } else if (args[0].equalsIgnoreCase("reload")) {
                        // Order matters: the config is reloaded first so the new Box and the menu
                        // see fresh values, and the old title hologram is deleted before its Box
                        // is replaced.
                        getConfigBox().reload();
                        this.box.hologram.delete();
                        this.box = new Box(this.config_box.getLocation());
                        BoxMenu.update();
                        sender.sendMessage("§5[mCase] §aConfiguration reloaded.");
                    }
                }
            } else {
                sender.sendMessage("§5[mCase] §cError, you don't have permission!");
            }
        }
        // Always returns true, so Bukkit never shows the command's usage message.
        return true;
    }
}
