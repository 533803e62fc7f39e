package mw.TravoQur.caseq;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.gmail.filoghost.holographicdisplays.api.Hologram;
import com.gmail.filoghost.holographicdisplays.api.HologramsAPI;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CommandsTest extends PluginTest {

    @BeforeEach
    void enable() throws Exception {
        // The trailing op makes Admin an operator. His position floors to block 10, 64, -3 (10.3
        // to 10, 64.875 to 64, -2.6 to -3), which is the spot setcase saves.
        enable("join Bob 0 64 5", "join Admin 10.3 64.875 -2.6 op");
    }

    @Test
    void caseListsTheCommandsOnlyForAdmins() throws Exception {
        this.server.run("case");
        assertTrue(printed("[to CONSOLE] §d/case reload §8- reload configuration."));
        this.server.run("as Bob case");
        assertTrue(printed("[to Bob] §5[mCase] §cError, you don't have permission!"));
        assertFalse(printed("[to Bob] §d/case reload §8- reload configuration."));
    }

    @Test
    void giveAddsToTheStoredKeys() throws Exception {
        this.server.run("case give Steve 3");
        // A negative amount is not refused: 3 then -1 leaves 2 keys.
        this.server.run("case give Steve -1");
        assertEquals(2, boxYml().getInt("players.Steve"));
        assertTrue(printed("[to CONSOLE] §5[mCase] §aYou give \"Steve\" player -1 key(s)."));
    }

    @Test
    void getTellsTheKeysOrAsksForTheNickname() throws Exception {
        this.server.run("case give Steve 2");
        this.server.run("case get Steve");
        assertTrue(printed("[to CONSOLE] §5[mCase] §aYou give \"Steve\" 2 key(s)"));
        this.server.run("case get");
        assertTrue(printed("[to CONSOLE] §5[mCase] §cError, enter the player's nickname"));
    }

    @Test
    void setcaseSavesTheAdminsBlock() throws Exception {
        this.server.run("as Admin case setcase");
        assertEquals("world;10;64;-3", boxYml().getString("location"));
        assertTrue(printed("[to Admin] §5[mCase] §aSet location case, reload your server"));
    }

    @Test
    void reloadMovesTheBoxToTheSavedSpot() throws Exception {
        this.server.run("setblock 10 64 -3 ENDER_CHEST");
        this.server.run("as Admin case setcase");
        this.server.run("case reload");
        assertTrue(printed("[to CONSOLE] §5[mCase] §aConfiguration reloaded."));
        // Reload reads the saved spot back, so the box's block becomes the ender chest placed
        // there.
        assertEquals(this.server.world.getBlockAt(10, 64, -3), Main.getInstance().getBox().getBlock());
        // Only the moved box's title is left.
        for (Hologram hologram : HologramsAPI.getHolograms(Main.getInstance())) {
            // x 10.5 is block x 10 plus half a block, so the title hangs over the block's centre.
            assertEquals(10.5, hologram.getLocation().getX());
        }
        // The menu opening on a left-click at the new spot shows the box listens there after
        // reload.
        this.server.run("left Admin 10 64 -3");
        assertTrue(printed("[inventory] Admin opens \"Case\""));
    }
}
