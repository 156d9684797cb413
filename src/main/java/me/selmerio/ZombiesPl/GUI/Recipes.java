/*
 * Builds the menu that lists the plugin's two crafted items, a block reinforcer and a grenade, in
 * the same way as the main menu. initialize prepares the title and an untitled 27-slot template.
 * Gui fills that template with gray glass, a back arrow and the two items, then copies the
 * contents into a new inventory that carries the title.
 */
package me.selmerio.ZombiesPl.GUI;

import me.selmerio.ZombiesPl.GUI.Utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class Recipes {

    public static Inventory inv;

    public static String inventory_name;
    public static int inv_rows = 27;

    public static void initialize() {
        inventory_name = Utils.chat("Recipes Menu");
        inv = Bukkit.createInventory(null, inv_rows);

    }

    public static Inventory Gui(Player p) {
        Inventory invv = Bukkit.createInventory(null, inv_rows, inventory_name);
        // Every position from 1 to 27 is set. The arrow takes 1, the blaze rod and snowball take
        // 13 and 15, and gray glass takes all others, including 14 between the two items. That
        // leaves three entries in the view that are not filler.
        Utils.createItem(inv, "ARROW", 1,1, "Back");
        Utils.createItem(inv, "GRAY_STAINED_GLASS_PANE", 1,2, " ");
        Utils.createItem(inv, "GRAY_STAINED_GLASS_PANE", 1,3, " ");
        Utils.createItem(inv, "GRAY_STAINED_GLASS_PANE", 1,7, " ");
        Utils.createItem(inv, "GRAY_STAINED_GLASS_PANE", 1,14, " ");
        Utils.createItem(inv, "GRAY_STAINED_GLASS_PANE", 1,8, " ");
        Utils.createItem(inv, "GRAY_STAINED_GLASS_PANE", 1,9, " ");
        Utils.createItem(inv, "GRAY_STAINED_GLASS_PANE", 1,10, " ");
        Utils.createItem(inv, "GRAY_STAINED_GLASS_PANE", 1,11, " ");
        Utils.createItem(inv, "GRAY_STAINED_GLASS_PANE", 1,12, " ");
        Utils.createItem(inv, "GRAY_STAINED_GLASS_PANE", 1,16, " ");
        Utils.createItem(inv, "GRAY_STAINED_GLASS_PANE", 1,17, " ");
        Utils.createItem(inv, "GRAY_STAINED_GLASS_PANE", 1,18, " ");
        Utils.createItem(inv, "GRAY_STAINED_GLASS_PANE", 1,19, " ");
        Utils.createItem(inv, "GRAY_STAINED_GLASS_PANE", 1,20, " ");
        Utils.createItem(inv, "GRAY_STAINED_GLASS_PANE", 1,21, " ");
        Utils.createItem(inv, "GRAY_STAINED_GLASS_PANE", 1,22, " ");
        Utils.createItem(inv, "GRAY_STAINED_GLASS_PANE", 1,25, " ");
        Utils.createItem(inv, "GRAY_STAINED_GLASS_PANE", 1,26, " ");
        Utils.createItem(inv, "GRAY_STAINED_GLASS_PANE", 1,27, " ");

        Utils.createItem(inv, "GRAY_STAINED_GLASS_PANE", 1,4, " ");
        Utils.createItem(inv, "GRAY_STAINED_GLASS_PANE", 1,5, " ");
        Utils.createItem(inv, "GRAY_STAINED_GLASS_PANE", 1,6, " ");

        Utils.createItem(inv, "BLAZE_ROD", 1,13, ChatColor.LIGHT_PURPLE+"Block Reinforcer");
        Utils.createItem(inv, "SNOWBALL", 1,15, ChatColor.DARK_GREEN+"Grenade");

        Utils.createItem(inv, "GRAY_STAINED_GLASS_PANE", 1,23, " ");
        Utils.createItem(inv, "GRAY_STAINED_GLASS_PANE", 1,22, " ");
        Utils.createItem(inv, "GRAY_STAINED_GLASS_PANE", 1,24, " ");
        // The copy goes into invv because the template has no title and a Bukkit inventory cannot
        // be retitled after creation.
        invv.setContents(inv.getContents());

        return invv;
    }


}
