// Stand-in for the Minecraft server's block type of v1_8_R3.
package net.minecraft.server.v1_8_R3;

import org.bukkit.Material;

public class Block {

    private final Material material;

    public Block(Material material) {
        this.material = material;
    }

    @Override
    public String toString() {
        return String.valueOf(this.material);
    }
}
