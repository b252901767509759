// Stand-in for Bukkit's ConfigurationSection: YAML data under dotted paths.
package org.bukkit.configuration;

import java.util.*;

public class ConfigurationSection {
    public final Map<String, Object> map;

    public ConfigurationSection(Map<String, Object> map) { this.map = map; }

    public Object get(String path) {
        Object value = map;
        for(String key : path.split("\\.")) value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        return value;
    }

    public ConfigurationSection getConfigurationSection(String path) {
        return get(path) instanceof Map map ? new ConfigurationSection(map) : null;
    }

    /**
     * Ignores deep, whereas Bukkit's getKeys(true) also lists nested paths.
     */
    public Set<String> getKeys(boolean deep) { return map.keySet(); }

    public int getInt(String path) { return get(path) instanceof Number n ? n.intValue() : 0; }

    public List<String> getStringList(String path) {
        return get(path) instanceof List<?> list ? list.stream().map(String::valueOf).toList() : List.of();
    }

    /**
     * A null value is stored, where Bukkit removes the key.
     */
    public void set(String path, Object value) {
        String[] keys = path.split("\\.");
        Map<String, Object> section = map;
        for(int i = 0; i < keys.length - 1; i++) section = (Map<String, Object>) section.computeIfAbsent(keys[i], k -> new LinkedHashMap<>());
        section.put(keys[keys.length - 1], value);
    }
}
