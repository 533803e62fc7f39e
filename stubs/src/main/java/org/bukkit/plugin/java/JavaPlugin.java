// Stand-in for the Bukkit JavaPlugin: a plug-in's name, data folder and bundled resources.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class JavaPlugin {

    private String name;
    private File dataFolder;

    /**
     * Called by the server once it has made the plug-in from its plugin.yml.
     */
    public void init(String name, File dataFolder) {
        this.name = name;
        this.dataFolder = dataFolder;
    }

    public String getName() {
        return this.name;
    }

    public File getDataFolder() {
        return this.dataFolder;
    }

    /**
     * Copies a resource of the plug-in's jar into its data folder, unless the file is there and
     * replace is false.
     */
    public void saveResource(String path, boolean replace) {
        File file = new File(this.dataFolder, path);
        if (file.exists() && !replace) {
            return;
        }
        URL resource = getClass().getClassLoader().getResource(path);
        if (resource == null) {
            throw new IllegalArgumentException("The plug-in has no resource " + path);
        }
        file.getParentFile().mkdirs();
        try (InputStream in = resource.openStream()) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void onEnable() {
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }
}
