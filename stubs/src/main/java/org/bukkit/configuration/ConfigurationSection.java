// Stand-in for a Bukkit configuration section: a YAML map read and written by dotted paths.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ConfigurationSection {

    protected final Map<Object, Object> map;

    public ConfigurationSection(Map<Object, Object> map) {
        this.map = map;
    }

    /**
     * The key of the map that reads as name: YAML reads "0:" as a number.
     */
    private static Object key(Map<Object, Object> map, String name) {
        for (Object key : map.keySet()) {
            if (String.valueOf(key).equals(name)) {
                return key;
            }
        }
        return name;
    }

    public Object get(String path) {
        Object value = this.map;
        for (String name : path.split("\\.")) {
            if (!(value instanceof Map)) {
                return null;
            }
            Map<Object, Object> section = (Map<Object, Object>) value;
            value = section.get(key(section, name));
        }
        return value;
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : String.valueOf(value);
    }

    public int getInt(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<>();
        Object value = get(path);
        if (value instanceof List) {
            for (Object item : (List<?>) value) {
                list.add(String.valueOf(item));
            }
        }
        return list;
    }

    public ConfigurationSection getConfigurationSection(String path) {
        Object value = get(path);
        return value instanceof Map ? new ConfigurationSection((Map<Object, Object>) value) : null;
    }

    /**
     * The deep flag is ignored here, so only this section's own keys come back, whereas Bukkit
     * with deep true also lists nested keys as dotted paths.
     */
    public Set<String> getKeys(boolean deep) {
        Set<String> keys = new LinkedHashSet<>();
        for (Object key : this.map.keySet()) {
            keys.add(String.valueOf(key));
        }
        return keys;
    }

    public void set(String path, Object value) {
        Map<Object, Object> section = this.map;
        String[] names = path.split("\\.");
        for (int i = 0; i < names.length - 1; i++) {
            Object key = key(section, names[i]);
            if (!(section.get(key) instanceof Map)) {
                section.put(key, new LinkedHashMap<>());
            }
            section = (Map<Object, Object>) section.get(key);
        }
        // Setting null stores a null value in this stub, while Bukkit removes the key.
        section.put(key(section, names[names.length - 1]), value);
    }
}
