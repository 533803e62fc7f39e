// Stand-in for the HolographicDisplays API: makes holograms and keeps those not deleted.
package com.gmail.filoghost.holographicdisplays.api;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.Location;
import org.bukkit.plugin.java.JavaPlugin;

public final class HologramsAPI {

    static final List<Hologram> holograms = new CopyOnWriteArrayList<>();

    private HologramsAPI() {
    }

    public static Hologram createHologram(JavaPlugin plugin, Location location) {
        Hologram hologram = new Hologram(plugin, location);
        holograms.add(hologram);
        return hologram;
    }

    public static Collection<Hologram> getHolograms(JavaPlugin plugin) {
        List<Hologram> own = new ArrayList<>();
        for (Hologram hologram : holograms) {
            if (hologram.plugin == plugin) {
                own.add(hologram);
            }
        }
        return own;
    }
}
