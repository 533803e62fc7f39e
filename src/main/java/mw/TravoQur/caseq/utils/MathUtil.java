package mw.TravoQur.caseq.utils;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;

public class MathUtil {

    /**
     * Amount points, evenly spaced and in order, on a circle of the radius around the centre, at
     * the centre's height.
     */
    public static List<Location> getCircleUp(Location center, double radius, int amount) {
        List<Location> locations = new ArrayList<>();
        for (int i = 0; i < amount; i++) {
            double angle = 2 * Math.PI * i / amount;
            locations.add(center.clone().add(radius * Math.cos(angle), 0, radius * Math.sin(angle)));
        }
        return locations;
    }
}
