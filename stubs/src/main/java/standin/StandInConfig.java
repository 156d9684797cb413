// Stand-in for a Spigot 1.20.4 server (stubs/): not part of the plugin.
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;

/**
 * A plugin's config; copy() is what saveConfig keeps and what the next load reads back, as a file
 * would hold it.
 */
public class StandInConfig extends FileConfiguration {

    public StandInConfig copy() {
        StandInConfig copy = new StandInConfig();
        copy.root.putAll(copyMap(root));
        return copy;
    }

    @SuppressWarnings("unchecked")
    private static Object copyValue(Object value) {
        if (value instanceof Map) {
            return copyMap((Map<String, Object>) value);
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object item : (List<?>) value) {
                list.add(copyValue(item));
            }
            return list;
        }
        return value instanceof Location ? ((Location) value).clone() : value;
    }

    private static Map<String, Object> copyMap(Map<String, Object> map) {
        Map<String, Object> copy = new LinkedHashMap<>();
        map.forEach((key, value) -> copy.put(key, copyValue(value)));
        return copy;
    }

    /**
     * Each value on a line of its own, under its full path.
     */
    public List<String> lines() {
        List<String> lines = new ArrayList<>();
        addLines("", root, lines);
        return lines;
    }

    @SuppressWarnings("unchecked")
    private static void addLines(String prefix, Map<String, Object> section, List<String> lines) {
        section.forEach((key, value) -> {
            if (value instanceof Map) {
                addLines(prefix + key + ".", (Map<String, Object>) value, lines);
            } else {
                lines.add(prefix + key + ": " + value);
            }
        });
    }
}
