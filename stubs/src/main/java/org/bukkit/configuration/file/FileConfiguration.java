// Stand-in for the Spigot 1.20.4 API (stubs/): only the members the plugin calls, with bodies of our own.
package org.bukkit.configuration.file;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Values under dotted paths; every name before the last dot is a section.
 */
public abstract class FileConfiguration {
    protected final Map<String, Object> root = new LinkedHashMap<>();

    public boolean contains(String path) {
        return get(path) != null;
    }

    @SuppressWarnings("unchecked")
    public Object get(String path) {
        Object node = root;
        for (String name : path.split("\\.", -1)) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<String, Object>) node).get(name);
        }
        return node;
    }

    public List<?> getList(String path) {
        Object value = get(path);
        return value instanceof List ? (List<?>) value : null;
    }

    /**
     * Sets the value, making the sections on its path; null removes the value and makes nothing.
     */
    @SuppressWarnings("unchecked")
    public void set(String path, Object value) {
        String[] names = path.split("\\.", -1);
        Map<String, Object> section = root;
        for (int i = 0; i < names.length - 1; i++) {
            Object child = section.get(names[i]);
            if (!(child instanceof Map)) {
                if (value == null) {
                    return;
                }
                child = new LinkedHashMap<String, Object>();
                section.put(names[i], child);
            }
            section = (Map<String, Object>) child;
        }
        if (value == null) {
            section.remove(names[names.length - 1]);
        } else {
            section.put(names[names.length - 1], value);
        }
    }
}
