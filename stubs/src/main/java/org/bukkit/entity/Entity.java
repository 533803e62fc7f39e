// Stand-in for a Bukkit entity: something at a location in a world.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public class Entity {

    protected final Location location;

    public Entity(Location location) {
        this.location = location;
    }

    public Location getLocation() {
        return this.location.clone();
    }

    public World getWorld() {
        return this.location.getWorld();
    }

    public void remove() {
        this.location.getWorld().getEntities().remove(this);
    }
}
