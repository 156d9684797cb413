package me.selmerio.ZombiesPl.GUI.Utils;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Helpers shared by the menus.
 */
public class Utils {

    /**
     * Turns & colour codes, as in "&7Click", into the server's colour codes.
     */
    public static String chat(String s) {
        return ChatColor.translateAlternateColorCodes('&', s);
    }

    /**
     * Puts an item of the named material into inv at position slot, which counts from 1, so it
     * lands in index slot - 1. The name and each lore line go through chat.
     */
    public static ItemStack createItem(Inventory inv, String material, int amount, int slot, String displayName, String... lore) {
        ItemStack item = new ItemStack(Material.getMaterial(material), amount);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(chat(displayName));
        ArrayList<String> lines = new ArrayList<String>();
        for (String line : lore) {
            lines.add(chat(line));
        }
        meta.setLore(lines);
        item.setItemMeta(meta);
        inv.setItem(slot - 1, item);
        return item;
    }
}
