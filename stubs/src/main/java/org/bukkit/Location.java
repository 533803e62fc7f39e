// Stand-in for a Bukkit location: a point in a world.
package org.bukkit;

import org.bukkit.block.Block;

/**
 * No equals is defined, so locations compare by identity, unlike Bukkit, which compares world and
 * coordinates.
 */
public class Location {

    private final World world;
    private double x;
    private double y;
    private double z;

    public Location(World world, double x, double y, double z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public World getWorld() {
        return this.world;
    }

    public double getX() {
        return this.x;
    }

    public double getY() {
        return this.y;
    }

    public double getZ() {
        return this.z;
    }

    public int getBlockX() {
        return (int) Math.floor(this.x);
    }

    public int getBlockY() {
        return (int) Math.floor(this.y);
    }

    public int getBlockZ() {
        return (int) Math.floor(this.z);
    }

    public Block getBlock() {
        return this.world.getBlockAt(getBlockX(), getBlockY(), getBlockZ());
    }

    public Location add(double x, double y, double z) {
        this.x += x;
        this.y += y;
        this.z += z;
        return this;
    }

    public Location subtract(double x, double y, double z) {
        return add(-x, -y, -z);
    }

    public double distance(Location other) {
        if (other.world != this.world) {
            throw new IllegalArgumentException("Cannot measure distance between " + this.world.getName() + " and " + other.world.getName());
        }
        return Math.sqrt(Math.pow(this.x - other.x, 2) + Math.pow(this.y - other.y, 2) + Math.pow(this.z - other.z, 2));
    }

    @Override
    public Location clone() {
        return new Location(this.world, this.x, this.y, this.z);
    }

    @Override
    public String toString() {
        return String.format("%s %.2f %.2f %.2f", this.world.getName(), this.x, this.y, this.z);
    }
}
