package mw.TravoQur.caseq.utils;

import java.util.List;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public enum ParticleEffect {

    FLAME(Effect.FLAME);

    private final Effect effect;

    ParticleEffect(Effect effect) {
        this.effect = effect;
    }

    /**
     * Shows amount particles, spread by the offsets, at the centre to each of the players.
     */
    public void display(float offsetX, float offsetY, float offsetZ, float speed, int amount, Location center, List<Player> players) {
        for (Player player : players) {
            player.spigot().playEffect(center, this.effect, 0, 0, offsetX, offsetY, offsetZ, speed, amount, 64);
        }
    }
}
