// Stand-in for the Minecraft server (CraftBukkit 1.8.8): makes the world "world", loads one plug-in jar
// through its plugin.yml, enables it and runs console lines on its one server thread. It is also the
// stand-in's plug-in manager, messenger and scheduler.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

    public final CraftWorld world = new CraftWorld("world");
    /**
     * Every line printed, in order.
     */
    public final List<String> log = new CopyOnWriteArrayList<>();
    public final List<String> channels = new ArrayList<>();
    public final CommandSender console = new CommandSender() {
        public String getName() {
            return "CONSOLE";
        }

        public void sendMessage(String message) {
            print("[to CONSOLE] " + message);
        }

        public boolean isOp() {
            return true;
        }

        public boolean hasPermission(String permission) {
            return true;
        }
    };

    private Thread serverThread;
    private final ExecutorService thread = Executors.newSingleThreadExecutor(task -> this.serverThread = new Thread(task, "Server thread"));
    private final Map<Method, Listener> handlers = new LinkedHashMap<>();
    private JavaPlugin plugin;
    private Map<String, Object> commands;

    public Server() {
        Bukkit.server = this;
    }

    /**
     * java -jar server.jar PLUGIN.jar: loads the plug-in with its data folder in plugins/, then runs
     * each line of standard input until "stop" or its end.
     */
    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        Server server = new Server();
        server.load(new File(args[0]), new File("plugins"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
            server.run(line.trim());
        }
        server.stop();
    }

    public void load(File jar, File pluginsFolder) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[]{jar.toURI().toURL()}, getClass().getClassLoader());
        Map<String, Object> description;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = new Yaml().load(in);
        }
        String name = (String) description.get("name");
        this.commands = (Map<String, Object>) description.get("commands");
        this.plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).newInstance();
        this.plugin.init(name, new File(pluginsFolder, name));
        this.thread.submit(this.plugin::onEnable).get();
        print("[Server] Enabled " + name + " v" + description.get("version"));
    }

    /**
     * Runs one console line on the server thread and waits for it. An empty line does nothing.
     */
    public void run(String line) throws InterruptedException, ExecutionException {
        this.thread.submit(() -> {
            try {
                console(line);
            } catch (RuntimeException e) {
                print("[Server] \"" + line + "\" failed: " + e);
            }
        }).get();
    }

    private void console(String line) {
        String[] words = line.split(" ");
        switch (words[0]) {
            case "":
                return;
            case "setblock":
                this.world.getBlockAt(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3])).setType(Material.valueOf(words[4]));
                return;
            case "join":
                World in = words.length > 5 && !words[5].equals("op") ? new CraftWorld(words[5]) : this.world;
                Location spot = new Location(in, Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
                this.world.getEntities().add(new Player(words[1], spot, words.length > 5 && words[5].equals("op")));
                print("[Server] " + words[1] + " joined at " + spot);
                return;
            case "as":
                Bukkit.dispatchCommand(player(words[1]), line.substring(words[0].length() + words[1].length() + 2));
                return;
            case "right":
            case "left":
                Action action = words[0].equals("right") ? Action.RIGHT_CLICK_BLOCK : Action.LEFT_CLICK_BLOCK;
                callEvent(new PlayerInteractEvent(player(words[1]), action, this.world.getBlockAt(Integer.parseInt(words[2]), Integer.parseInt(words[3]), Integer.parseInt(words[4]))));
                return;
            case "click":
                Player who = player(words[1]);
                InventoryClickEvent click = new InventoryClickEvent(who, who.getOpenInventory(), Integer.parseInt(words[2]));
                callEvent(click);
                print("[Server] " + who.getName() + " clicked slot " + words[2] + ", cancelled: " + click.isCancelled());
                return;
            default:
                Bukkit.dispatchCommand(this.console, line);
        }
    }

    private Player player(String name) {
        for (Player player : Bukkit.getOnlinePlayers()) {
            if (player.getName().equals(name)) {
                return player;
            }
        }
        throw new IllegalArgumentException(name + " is not online");
    }

    /**
     * Lets work still running (a roll's threads) finish, then the tasks it queued, then stops.
     */
    public void stop() throws InterruptedException {
        boolean waited = true;
        while (waited) {
            waited = false;
            for (Thread other : Thread.getAllStackTraces().keySet()) {
                if (other != Thread.currentThread() && other != this.serverThread && !other.isDaemon() && other.isAlive()) {
                    other.join();
                    waited = true;
                }
            }
        }
        this.thread.shutdown();
        this.thread.awaitTermination(1, TimeUnit.MINUTES);
        print("[Server] Stopped");
    }

    /**
     * Sends the line to the plug-in command of its first word; any other line is printed as run.
     */
    public boolean dispatchCommand(CommandSender sender, String line) {
        // Unlike Bukkit, which answers an unknown command with an error and returns false, a line
        // for no plug-in command is only printed and gives true. Aliases from plugin.yml are not
        // looked at.
        String[] words = line.split(" ");
        for (String name : this.commands.keySet()) {
            if (name.equalsIgnoreCase(words[0])) {
                return this.plugin.onCommand(sender, new Command(name), words[0], Arrays.copyOfRange(words, 1, words.length));
            }
        }
        print("[command] " + sender.getName() + " runs /" + line);
        return true;
    }

    public void print(String line) {
        this.log.add(line);
        System.out.println(line);
    }

    public void registerEvents(Listener listener, JavaPlugin owner) {
        // Only methods the listener's own class declares are scanned, and owner is ignored,
        // whereas Bukkit also takes public handlers inherited from superclasses.
        for (Method method : listener.getClass().getDeclaredMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
                method.setAccessible(true);
                this.handlers.put(method, listener);
            }
        }
    }

    public void callEvent(Object event) {
        // Handlers run in registration order, with no priority or ignoreCancelled. A handler's
        // exception escapes to the caller, while Bukkit orders by priority and only logs a failing
        // handler.
        this.handlers.forEach((method, listener) -> {
            if (method.getParameterTypes()[0].isInstance(event)) {
                try {
                    method.invoke(listener, event);
                } catch (InvocationTargetException e) {
                    throw new IllegalStateException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
    }

    public void registerOutgoingPluginChannel(JavaPlugin owner, String channel) {
        // The name is only recorded, with none of the checks Bukkit's messenger makes on it.
        this.channels.add(channel);
    }

    /**
     * Runs the task soon on the server thread, after those queued before it.
     */
    public void runTask(JavaPlugin owner, Runnable task) {
        // Runs once the one executor is free rather than on the next tick, and returns nothing
        // where Bukkit's scheduler returns the task.
        this.thread.execute(() -> {
            try {
                task.run();
            } catch (RuntimeException e) {
                print("[Server] A task of " + owner.getName() + " failed: " + e);
            }
        });
    }
}
