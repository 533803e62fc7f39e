// Stand-in for a Bukkit player: an entity that takes commands and messages; an op has every permission.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.util.Vector;

public class Player extends Entity implements CommandSender {

    private final String name;
    private final boolean op;
    private Inventory openInventory;

    public Player(String name, Location location, boolean op) {
        super(location);
        this.name = name;
        this.op = op;
    }

    public String getName() {
        return this.name;
    }

    /**
     * This stub always gives the name, while a server lets the display name be changed apart from
     * it.
     */
    public String getDisplayName() {
        return this.name;
    }

    public boolean isOp() {
        return this.op;
    }

    /**
     * Only ops get any permission here, whereas Bukkit also honours permissions given to non-ops.
     */
    public boolean hasPermission(String permission) {
        return this.op;
    }

    public void sendMessage(String message) {
        Bukkit.server.print("[to " + this.name + "] " + message);
    }

    public void setVelocity(Vector velocity) {
        Bukkit.server.print("[velocity] " + this.name + " pushed " + velocity);
    }

    public void openInventory(Inventory inventory) {
        this.openInventory = inventory;
        Bukkit.server.print("[inventory] " + this.name + " opens \"" + inventory.getName() + "\"");
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            if (inventory.getItem(slot) != null) {
                Bukkit.server.print("  " + slot + ": " + inventory.getItem(slot));
            }
        }
    }

    public Inventory getOpenInventory() {
        return this.openInventory;
    }

    public Spigot spigot() {
        return new Spigot();
    }

    public class Spigot {

        public void playEffect(Location location, Effect effect, int id, int data, float offsetX, float offsetY, float offsetZ, float speed, int particleCount, int radius) {
            Bukkit.server.print("[particle] " + particleCount + " " + effect + " at " + location + " spread " + offsetX + " " + offsetY + " " + offsetZ + " to " + name);
        }
    }
}
