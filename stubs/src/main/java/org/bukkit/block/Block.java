// Stand-in for a Bukkit block: a world and coordinates; equal when both are.
package org.bukkit.block;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Block {

    private final World world;
    private final int x;
    private final int y;
    private final int z;

    public Block(World world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    private List<Integer> key() {
        return Arrays.asList(this.x, this.y, this.z);
    }

    public Material getType() {
        return this.world.blocks.getOrDefault(key(), Material.AIR);
    }

    /**
     * Only records the type in the world's map: unlike Bukkit, no physics runs and no player is
     * sent the change.
     */
    public void setType(Material type) {
        this.world.blocks.put(key(), type);
    }

    public World getWorld() {
        return this.world;
    }

    public int getX() {
        return this.x;
    }

    public int getY() {
        return this.y;
    }

    public int getZ() {
        return this.z;
    }

    public Location getLocation() {
        return new Location(this.world, this.x, this.y, this.z);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Block && ((Block) other).world == this.world && ((Block) other).key().equals(key());
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.world.getName(), this.x, this.y, this.z);
    }
}
