/*
 * Builds the plugin's main menu as a 27-slot chest view. initialize, called from Main.onEnable,
 * sets the title and creates an untitled template inventory that all calls share. Gui then writes
 * six buttons and alternating lime and black glass into that template through Utils.createItem,
 * and copies its contents into a new inventory that carries the title. initialize has to run
 * before Gui, which writes into inv and reads inventory_name.
 */
package me.selmerio.ZombiesPl.GUI;

import me.selmerio.ZombiesPl.GUI.Utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class MainGui {

    /**
     * Template that every Gui call rewrites; it is never opened itself, only its contents are
     * copied out.
     */
    public static Inventory inv;

    public static String inventory_name;
    /**
     * Bukkit takes this as a slot count, which must be a multiple of 9, so 27 gives three rows of
     * nine.
     */
    public static int inv_rows = 27;

    public static void initialize() {
        inventory_name = Utils.chat("&2&1Zombie Apocalypse Menu");
        inv = Bukkit.createInventory(null, inv_rows);

    }

    public static Inventory Gui(Player p) {
        // A new inventory on each call, since a Bukkit inventory gets its title when it is created
        // and the template has none.
        Inventory invv = Bukkit.createInventory(null, inv_rows, inventory_name);
        // The fourth argument is the position: buttons go to 5, 10, 13, 15, 18 and 23, and the
        // glass calls below cover the rest.
        Utils.createItem(inv, "EMERALD", 1,5, ChatColor.GREEN + "Start Apocalypse", "&7Click to start the plugin");
        Utils.createItem(inv, "RAIL", 1,13, ChatColor.DARK_GRAY + "Settings", "&7Click to change settings");
        Utils.createItem(inv, "ZOMBIE_HEAD", 1,15, ChatColor.BLUE + "Zombies", "&7Click to view the zombies and their abilties");
        Utils.createItem(inv, "BARRIER", 1,23, ChatColor.DARK_RED + "Stop Apocalypse", "&7Click to stop the plugin");
        Utils.createItem(inv, "CRAFTING_TABLE", 1,10, ChatColor.YELLOW + "Recipes", "&7Click to see the recipes");
        Utils.createItem(inv, "BOOK", 1,18, ChatColor.LIGHT_PURPLE + "About", "&7Plugin Created by Jordan Miller");
        Utils.createItem(inv, "LIME_STAINED_GLASS_PANE", 1,1, " ");
        Utils.createItem(inv, "BLACK_STAINED_GLASS_PANE", 1,2, " ");
        Utils.createItem(inv, "LIME_STAINED_GLASS_PANE", 1,3, " ");
        Utils.createItem(inv, "LIME_STAINED_GLASS_PANE", 1,7, " ");
        Utils.createItem(inv, "BLACK_STAINED_GLASS_PANE", 1,14, " ");
        Utils.createItem(inv, "BLACK_STAINED_GLASS_PANE", 1,8, " ");
        Utils.createItem(inv, "LIME_STAINED_GLASS_PANE", 1,9, " ");
        Utils.createItem(inv, "LIME_STAINED_GLASS_PANE", 1,11, " ");
        Utils.createItem(inv, "BLACK_STAINED_GLASS_PANE", 1,12, " ");
        Utils.createItem(inv, "BLACK_STAINED_GLASS_PANE", 1,16, " ");
        Utils.createItem(inv, "LIME_STAINED_GLASS_PANE", 1,17, " ");
        Utils.createItem(inv, "LIME_STAINED_GLASS_PANE", 1,19, " ");
        Utils.createItem(inv, "BLACK_STAINED_GLASS_PANE", 1,20, " ");
        Utils.createItem(inv, "LIME_STAINED_GLASS_PANE", 1,21, " ");
        Utils.createItem(inv, "BLACK_STAINED_GLASS_PANE", 1,22, " ");
        Utils.createItem(inv, "LIME_STAINED_GLASS_PANE", 1,25, " ");
        Utils.createItem(inv, "BLACK_STAINED_GLASS_PANE", 1,26, " ");
        Utils.createItem(inv, "LIME_STAINED_GLASS_PANE", 1,27, " ");

        Utils.createItem(inv, "BLACK_STAINED_GLASS_PANE", 1,4, " ");
        Utils.createItem(inv, "BLACK_STAINED_GLASS_PANE", 1,6, " ");
        Utils.createItem(inv, "BLACK_STAINED_GLASS_PANE", 1,22, " ");
        Utils.createItem(inv, "BLACK_STAINED_GLASS_PANE", 1,24, " ");
        invv.setContents(inv.getContents());

        return invv;
    }


}
