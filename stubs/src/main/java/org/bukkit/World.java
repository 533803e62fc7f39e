// Stand-in for a Bukkit world: block types by coordinates (AIR unless set) and its entities.
package org.bukkit;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;

public class World {

    private final String name;
    private final List<Entity> entities = new CopyOnWriteArrayList<>();

    /**
     * Block types keyed by [x, y, z]; a block that is not here is AIR.
     */
    public final Map<List<Integer>, Material> blocks = new ConcurrentHashMap<>();

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public List<Entity> getEntities() {
        return this.entities;
    }

    public Block getBlockAt(int x, int y, int z) {
        return new Block(this, x, y, z);
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        Bukkit.server.print("[sound] " + sound + " at " + location);
    }
}
