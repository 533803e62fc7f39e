// Stand-in for the Bukkit YamlConfiguration: a YAML file read and saved through SnakeYAML, as UTF-8.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends ConfigurationSection {

    private YamlConfiguration(Map<Object, Object> map) {
        super(map);
    }

    /**
     * An unreadable file gives an empty configuration, and the error is printed.
     */
    public static YamlConfiguration loadConfiguration(File file) {
        try {
            Object root = new Yaml().load(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            if (root instanceof Map) {
                return new YamlConfiguration((Map<Object, Object>) root);
            }
        } catch (IOException | RuntimeException e) {
            Bukkit.server.print("[Server] Cannot load " + file + ": " + e);
        }
        return new YamlConfiguration(new LinkedHashMap<>());
    }

    public void save(File file) throws IOException {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        options.setAllowUnicode(true);
        // Bukkit first makes any missing parent folders, but this stub throws an IOException when
        // the file's folder does not exist.
        Files.write(file.toPath(), new Yaml(options).dump(this.map).getBytes(StandardCharsets.UTF_8));
    }
}
