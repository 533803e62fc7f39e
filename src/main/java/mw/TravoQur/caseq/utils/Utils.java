package mw.TravoQur.caseq.utils;

import org.bukkit.Bukkit;
import org.bukkit.Location;

public class Utils {

    /**
     * Reads "world;X;Y;Z", the format ConfigBox.setLocations writes, as a location in that world.
     */
    public static Location StringToLocation(String string) {
        String[] parts = string.split(";");
        return new Location(Bukkit.getWorld(parts[0]), Double.parseDouble(parts[1]), Double.parseDouble(parts[2]), Double.parseDouble(parts[3]));
    }
}
