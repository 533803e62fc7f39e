// Stand-in for CraftBukkit's CraftMagicNumbers of v1_8_R3: the server-side block of a Bukkit block.
package org.bukkit.craftbukkit.v1_8_R3.util;

import net.minecraft.server.v1_8_R3.Block;

public final class CraftMagicNumbers {

    private CraftMagicNumbers() {
    }

    public static Block getBlock(org.bukkit.block.Block block) {
        return new Block(block.getType());
    }
}
