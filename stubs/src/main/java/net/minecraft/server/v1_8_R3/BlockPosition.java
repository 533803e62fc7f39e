// Stand-in for the Minecraft server's block position of v1_8_R3.
package net.minecraft.server.v1_8_R3;

public class BlockPosition {

    private final int x;
    private final int y;
    private final int z;

    public BlockPosition(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public String toString() {
        return this.x + " " + this.y + " " + this.z;
    }
}
