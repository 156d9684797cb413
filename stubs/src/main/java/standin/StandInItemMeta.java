// Stand-in for a Spigot 1.20.4 server (stubs/): not part of the plugin.
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.bukkit.ChatColor;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * An item's display name, lore and version.
 */
public class StandInItemMeta implements ItemMeta {
    private String displayName;
    private List<String> lore;
    private int version;

    @Override
    public String getDisplayName() {
        return displayName == null ? "" : displayName;
    }

    @Override
    public void setDisplayName(String name) {
        displayName = name;
    }

    @Override
    public List<String> getLore() {
        return lore == null ? null : new ArrayList<>(lore);
    }

    @Override
    public void setLore(List<String> lore) {
        this.lore = lore == null ? null : new ArrayList<>(lore);
    }

    @Override
    public void setVersion(int version) {
        this.version = version;
    }

    @Override
    public StandInItemMeta clone() {
        StandInItemMeta copy = new StandInItemMeta();
        copy.displayName = displayName;
        copy.setLore(lore);
        copy.version = version;
        return copy;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof StandInItemMeta)) {
            return false;
        }
        StandInItemMeta other = (StandInItemMeta) obj;
        return Objects.equals(displayName, other.displayName) && Objects.equals(lore, other.lore)
                && version == other.version;
    }

    @Override
    public int hashCode() {
        return Objects.hash(displayName, lore, version);
    }

    @Override
    public String toString() {
        // Gives the uncoloured name in quotes, then each lore line after a bar. Spigot's
        // ItemMeta.toString gives a type tag and a serialized map instead.
        String text = "\"" + ChatColor.stripColor(getDisplayName()) + "\"";
        if (lore != null) {
            for (String line : lore) {
                text += " | " + ChatColor.stripColor(line);
            }
        }
        return text;
    }
}
