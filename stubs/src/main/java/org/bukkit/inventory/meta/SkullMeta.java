// Stand-in for Bukkit skull meta: a head's name, lore and the player whose skin it wears.
package org.bukkit.inventory.meta;

public class SkullMeta extends ItemMeta {

    private String owner;

    public boolean setOwner(String owner) {
        this.owner = owner;
        return true;
    }

    @Override
    public String toString() {
        return super.toString() + " head of " + this.owner;
    }
}
