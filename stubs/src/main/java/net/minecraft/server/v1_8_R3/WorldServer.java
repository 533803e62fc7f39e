// Stand-in for the Minecraft server's world of v1_8_R3: prints the block actions sent to players.
package net.minecraft.server.v1_8_R3;

import org.bukkit.Bukkit;

public class WorldServer {

    public void playBlockAction(BlockPosition position, Block block, int action, int data) {
        Bukkit.server.print("[block action] " + block + " at " + position + ": " + action + ", " + data);
    }
}
