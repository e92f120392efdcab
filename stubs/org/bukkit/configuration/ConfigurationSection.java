// Stand-in for Bukkit's ConfigurationSection: values at dotted paths.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ConfigurationSection {

    private final Map<String, Object> map = new LinkedHashMap<>();

    public ConfigurationSection(Map<?, ?> values) {
        if (values != null) values.forEach((key, value) -> set(String.valueOf(key), value));
    }

    public Set<String> getKeys(boolean deep) {
        // Ignores deep and gives only top-level keys, where Bukkit with true also lists nested
        // paths.
        return map.keySet();
    }

    public Object get(String path) {
        String[] keys = path.split("\\.", 2);
        if (keys.length == 1) return map.get(path);
        ConfigurationSection section = getConfigurationSection(keys[0]);
        return section == null ? null : section.get(keys[1]);
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(get(path));
    }

    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<>();
        // Turns every element into text; Bukkit keeps only strings and primitive wrappers.
        if (get(path) instanceof List) ((List<?>) get(path)).forEach(value -> list.add(String.valueOf(value)));
        return list;
    }

    public ConfigurationSection getConfigurationSection(String path) {
        Object value = get(path);
        return value instanceof ConfigurationSection ? (ConfigurationSection) value : null;
    }

    public void set(String path, Object value) {
        String[] keys = path.split("\\.", 2);
        if (keys.length == 2) {
            if (getConfigurationSection(keys[0]) == null) map.put(keys[0], new ConfigurationSection(null));
            getConfigurationSection(keys[0]).set(keys[1], value);
        } else if (value == null) map.remove(path);
        else map.put(path, value instanceof Map ? new ConfigurationSection((Map<?, ?>) value) : value);
    }

    protected Map<String, Object> toMap() {
        Map<String, Object> values = new LinkedHashMap<>();
        map.forEach((key, value) -> values.put(key, value instanceof ConfigurationSection ? ((ConfigurationSection) value).toMap() : value));
        return values;
    }
}
