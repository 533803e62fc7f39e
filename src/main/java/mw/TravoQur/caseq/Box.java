/*
 * Drives a prize-roll animation at one chest: item holograms appear one by one on a ring above the
 * block, circle it while slowing down, and drop out until one is left, which pays out. The work
 * flag is set by start and cleared when the roll ends. The push-back thread polls it, and the
 * listener reads it to turn away a second roll. The command and name fields must be filled before
 * start, because the payout reads them when the last hologram wins.
 */
package mw.TravoQur.caseq;

import com.gmail.filoghost.holographicdisplays.api.Hologram;
import com.gmail.filoghost.holographicdisplays.api.HologramsAPI;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import mw.TravoQur.caseq.utils.MathUtil;
import mw.TravoQur.caseq.utils.ParticleEffect;

import net.minecraft.server.v1_8_R3.BlockPosition;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.craftbukkit.v1_8_R3.util.CraftMagicNumbers;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

/**
 * Runs the prize roll for the single chest block. Start does the animation on its own thread and
 * queues sounds, rewards and every hologram, block and player change onto the server thread with
 * runTask.
 */
public class Box {

    private final Main main = Main.getInstance();
    /**
     * Volatile because the roll thread writes it while the push-back thread and the server thread
     * read it.
     */
    private volatile boolean work = false;

    /**
     * Console command and display name of the winning prize. The listener fills them from the last
     * item it passes to start, and %player% in the command becomes the winner's name.
     */
    public String command;
    public String name;

    private final Block block;

    /**
     * Centre of the top face of the configured block. It is the ring centre and the point
     * holograms are sent to before deletion, and it comes from ConfigBox rather than the
     * constructor argument.
     */
    private Location location = Main.getInstance().getConfigBox().getLocation().clone().add(0.5, 1, 0.5);
    public final Hologram hologram;

    /**
     * Places the title hologram over the block's centre, two blocks above its base, with one text
     * line per configured title line.
     */
    public Box(Location location) {
        this.block = location.getBlock();

        this.hologram = HologramsAPI.createHologram(Main.getInstance(), location.clone().add(0.5, 2, 0.5));
        for (String line : Main.getInstance().getConfigBox().getTitle()) {
            hologram.appendTextLine(line);
        }
    }

    public boolean isWork() {
        return work;
    }

    public Block getBlock() {
        return this.block;
    }

    /**
     * Items must be non-empty and the ring must have at least as many points as there are items,
     * or step becomes zero and the modulo below fails. Start itself does not refuse a second roll;
     * callers check isWork first.
     */
    public void start(Player player, List<ItemBox> items) {
        work = true;
        (new Thread(() -> {
            try {

            // Hides the title while the roll runs; it is shown again after the chest closes.
            Bukkit.getScheduler().runTask(Main.getInstance(), () -> hologram.getVisibilityManager().setVisibleByDefault(false));

            checkNearbyPlayers(player);

            Thread.sleep(200);
            Bukkit.getScheduler().runTask(Main.getInstance(), () -> playChestAnimation(block, 1));
            Thread.sleep(800);

            // circle counts laps. Lap 0 spawns items, lap 1 only clicks, the delay grows from lap
            // 2 on, and lap 3 removes one hologram per step boundary.
            int circle = 0;
            List<Location> locations = MathUtil.getCircleUp(location, 1.5, 360);

            Iterator<ItemBox> iterator = items.iterator();
            // Ring points between neighbouring holograms, by integer division: with a ring of 360
            // points and 7 items it is 51.
            int step = locations.size() / items.size();
            // Synchronized because server-thread tasks add holograms while this thread reads and
            // removes them. A new hologram only appears in the list once its task has run.
            List<Hologram> holograms = Collections.synchronizedList(new ArrayList<>());
            // Counts removed holograms so the remaining ones keep their spacing along the ring.
            int holoRemoved = 0;
            // Milliseconds slept per ring point.
            int time = 7;
            for (int i = 0; i < locations.size(); i++) {
                // The last index is never drawn: reaching it restarts at 0 and counts a lap, so
                // the loop is normally left only through the break below.
                if (i == locations.size() - 1) {
                    i = 0;
                    circle++;
                }
                // Step boundaries are the points where holograms were spawned, so the work below
                // happens once per hologram slot on each lap.
                if (i % step == 0) {
                    if (circle == 0) {
                        if (iterator.hasNext()) {
                            ItemBox itemBox = iterator.next();
                            Bukkit.getScheduler().runTask(Main.getInstance(), () -> {
                                Hologram hologram = HologramsAPI.createHologram(Main.getInstance(), location.clone().add(0, 1.3D, 0));
                                hologram.appendTextLine(itemBox.getName());
                                hologram.appendItemLine(itemBox.getIcon());
                                holograms.add(hologram);
                            });
                            Bukkit.getScheduler().runTask(Main.getInstance(), () -> block.getWorld().playSound(block.getLocation(), Sound.ORB_PICKUP, 1.0F, 1.0F));
                        }
                    } else if (circle > 1) {
                        // From lap 2 on, every boundary adds one millisecond, so the ring slows
                        // down steadily.
                        time++;
                    }
                    // Lap 1 clicks at every boundary; later laps click only while more than one
                    // hologram is left, and not at point 0.
                    if ((circle == 1) || (circle > 1 && holograms.size() > 1 && i != 0)) {
                        Bukkit.getScheduler().runTask(Main.getInstance(), () -> block.getWorld().playSound(block.getLocation(), Sound.CLICK, 1.0F, 1.0F));
                    }
                    // Holograms are kept in spawn order and index 0 is removed first. The one left
                    // last is therefore the last item given to start, which is why the listener
                    // takes command and name from that item.
                    if (circle == 3) {
                        if (holograms.size() == 0) {
                            break;
                        }
                        // With one hologram left it is the winner. After a short pause, the
                        // flames, sound, console command, broadcast and win record run on the
                        // server thread, and the later pause keeps it visible before it is removed
                        // like the others.
                        if (holograms.size() == 1) {
                            Thread.sleep(250);
                            Location winHoloLoc = holograms.get(0).getLocation();
                            Bukkit.getScheduler().runTask(Main.getInstance(), () -> {
                                ArrayList<Player> pl = new ArrayList<>();
                                for (Player p : Bukkit.getOnlinePlayers())
                                    pl.add(p);

                                ParticleEffect.FLAME.display(0.0F, 0.0F, 0.0F, 0.05F, 30, winHoloLoc.clone().subtract(0.0D, 0.5D, 0.0D), pl);
                                block.getWorld().playSound(block.getLocation(), Sound.LEVEL_UP, 1.0F, 1.0F);
                                Bukkit.dispatchCommand(Bukkit.getConsoleSender(), command.replace("%player%", player.getName()));
                                for (String line : Main.getInstance().getConfigBox().getRewards()) {
                                    Bukkit.broadcastMessage(line.replace("%player%", player.getDisplayName()).replace("%item%", this.name));
                                }
                                // Keys run 1, 2, 3 because each win uses the current size plus
                                // one; BoxMenu reads the highest keys as the newest.
                                BoxMenu.lastwin.put(BoxMenu.lastwin.size() + 1, new LWPlayer(player.getName(), this.name, new SimpleDateFormat().format(new Date())));
                                BoxMenu.update();
                            });

                            Thread.sleep(1500);
                        }
                        Hologram front = holograms.remove(0);
                        Bukkit.getScheduler().runTask(Main.getInstance(), () -> {
                            front.teleport(location);
                            front.delete();
                        });
                        holoRemoved++;
                    }
                }
                Thread.sleep(time);
                for (int h = 0; h < holograms.size(); h++) {
                    // Hologram h trails the first by (holoRemoved + h) * step points and starts at
                    // point 0. With 360 points, step 51, i = 100, nothing removed and h = 1, the
                    // index is (360 + 100 - 51) % 360 = 49. Adding size keeps the value
                    // non-negative before the modulo.
                    int index = (locations.size() + i - (holoRemoved + h) * step) % locations.size();
                    Hologram holo = holograms.get(h);
                    Bukkit.getScheduler().runTask(Main.getInstance(), () -> holo.teleport(locations.get(index)));
                }
            }
            // Closes the lid, waits for the animation, shows the title again, then clears work,
            // which also ends the push-back thread. An InterruptedException skips all of this and
            // leaves work set.
            Bukkit.getScheduler().runTask(Main.getInstance(), () -> this.playChestAnimation(this.block, 0));
            Thread.sleep(600);
            Bukkit.getScheduler().runTask(Main.getInstance(), () -> this.hologram.getVisibilityManager().setVisibleByDefault(true));
            this.work = false;
            } catch (InterruptedException e) {}
        })).start();
    }

    /**
     * Every 50 ms while work is true, pushes each other player within 4 blocks away from the
     * block. The push is a fifth of the horizontal offset plus a fixed upward 0.2, so a player 3
     * blocks east gets an x of 0.6. Velocity is set on the server thread.
     */
    private void checkNearbyPlayers(Player player) {
        (new Thread(() -> {
            while (work) {
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {}
                for (Player nearby : getNearbyPlayers(this.block.getLocation(), 4)) {
                    if (!nearby.equals(player)) {
                        Vector from = new Vector(this.block.getLocation().getX(), this.block.getLocation().getY(), this.block.getLocation().getZ());
                        Vector to = new Vector(nearby.getLocation().getX(), nearby.getLocation().getY(), nearby.getLocation().getZ());

                        Vector vector = to.subtract(from);
                        vector.setX(vector.getX() * 0.2);
                        vector.setY(0.2);
                        vector.setZ(vector.getZ() * 0.2);
                        Bukkit.getScheduler().runTask(Main.getInstance(), () -> nearby.setVelocity(vector));
                    }
                }
            }
        })).start();
    }

    // Block action 1 moves the chest lid: state 1 opens it, state 0 closes it
    private void playChestAnimation(Block chest, int state) {
        ((CraftWorld) chest.getWorld()).getHandle().playBlockAction(new BlockPosition(chest.getX(), chest.getY(), chest.getZ()), CraftMagicNumbers.getBlock(chest), 1, state);
    }

    /**
     * Returns players in the same world whose distance is at most radius, boundary included. The
     * world test comes first because Location.distance throws across worlds.
     */
    public static Collection<Player> getNearbyPlayers(Location location, int radius) {
        ArrayList<Player> pl = new ArrayList<>();
        for (Player p : Bukkit.getOnlinePlayers()) {
            if (p.getWorld().equals(location.getWorld()) && p.getLocation().distance(location) <= radius) {
                pl.add(p);
            }
        }
        return pl;
    }
}
