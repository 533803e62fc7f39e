// Stand-in for a Bukkit entity: something at a location in a world.
package org.bukkit.entity;

import org.bukkit.Location;

public class Entity {

    protected final Location location;

    public Entity(Location location) {
        this.location = location;
    }

    public Location getLocation() {
        return this.location.clone();
    }

    public void remove() {
        this.location.getWorld().getEntities().remove(this);
    }
}
