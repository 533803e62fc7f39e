// Stand-in for the Bukkit API: the static facade over the one stand-in Server.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public final class Bukkit {

    /**
     * The running server, set when it is made.
     */
    public static Server server;

    private Bukkit() {
    }

    public static List<World> getWorlds() {
        return Collections.singletonList(server.world);
    }

    /**
     * Only the main world is found by name, so worlds made by a join line give null, unlike
     * Bukkit, which finds any loaded world.
     */
    public static World getWorld(String name) {
        return server.world.getName().equals(name) ? server.world : null;
    }

    public static Collection<Player> getOnlinePlayers() {
        List<Player> players = new ArrayList<>();
        for (Entity entity : server.world.getEntities()) {
            if (entity instanceof Player) {
                players.add((Player) entity);
            }
        }
        return players;
    }

    public static Server getPluginManager() {
        return server;
    }

    public static Server getMessenger() {
        return server;
    }

    public static Server getScheduler() {
        return server;
    }

    public static CommandSender getConsoleSender() {
        return server.console;
    }

    public static boolean dispatchCommand(CommandSender sender, String line) {
        return server.dispatchCommand(sender, line);
    }

    public static void broadcastMessage(String message) {
        server.print("[broadcast] " + message);
    }

    public static Inventory createInventory(InventoryHolder owner, int size, String title) {
        return new Inventory(title, size);
    }
}
