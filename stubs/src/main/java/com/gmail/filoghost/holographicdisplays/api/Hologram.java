// Stand-in for a HolographicDisplays hologram: lines, a location and visibility; it is also its own visibility manager.
package com.gmail.filoghost.holographicdisplays.api;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class Hologram {

    private static final AtomicInteger count = new AtomicInteger();

    final JavaPlugin plugin;
    private final String name = "[hologram " + count.incrementAndGet() + "]";
    private final List<Object> lines = new CopyOnWriteArrayList<>();
    private volatile Location location;
    private volatile boolean visibleByDefault = true;

    Hologram(JavaPlugin plugin, Location location) {
        this.plugin = plugin;
        this.location = location.clone();
        Bukkit.server.print(this.name + " made at " + location);
    }

    public void appendTextLine(String text) {
        this.lines.add(text);
        Bukkit.server.print(this.name + " line " + text);
    }

    public void appendItemLine(ItemStack item) {
        this.lines.add(item);
        Bukkit.server.print(this.name + " item " + item);
    }

    public List<Object> getLines() {
        return this.lines;
    }

    public Location getLocation() {
        return this.location.clone();
    }

    public void teleport(Location location) {
        this.location = location.clone();
    }

    public void delete() {
        HologramsAPI.holograms.remove(this);
        Bukkit.server.print(this.name + " deleted");
    }

    /**
     * Returns the hologram itself, unlike HolographicDisplays, which gives a separate
     * VisibilityManager.
     */
    public Hologram getVisibilityManager() {
        return this;
    }

    public boolean isVisibleByDefault() {
        return this.visibleByDefault;
    }

    public void setVisibleByDefault(boolean visibleByDefault) {
        this.visibleByDefault = visibleByDefault;
        Bukkit.server.print(this.name + (visibleByDefault ? " shown" : " hidden"));
    }
}
