/*
 * Shows the grenade recipe as a picture in a 27-slot view, with the same initialize-then-GUI
 * pattern as the other menus. A static template is filled on each GUI call, and its contents are
 * copied into a new titled inventory. A back arrow takes position 1, barriers fill the border, and
 * the ingredients go in the middle square.
 */
package me.selmerio.ZombiesPl.GUI;

import me.selmerio.ZombiesPl.GUI.Utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Recipe {
    public static Inventory inv;
    public static String inventory_name;
    public static int inv_rows = 27;

    public static void initialize() {
        inventory_name = Utils.chat("&2&1Grenade Recipe");
        inv = Bukkit.createInventory(null, inv_rows);
    }

    public static Inventory GUI(Player p) {
        Inventory toReturn = Bukkit.createInventory(null, inv_rows, inventory_name);
        Utils.createItem(inv, "ARROW", 1,1, "Back");
        Utils.createItem(inv, "BARRIER", 1,2, " ");
        Utils.createItem(inv, "BARRIER", 1,3, " ");
        Utils.createItem(inv, "BARRIER", 1,7, " ");
        Utils.createItem(inv, "COAL", 1,14, "Coal");
        Utils.createItem(inv, "BARRIER", 1,8, " ");
        Utils.createItem(inv, "BARRIER", 1,9, " ");
        Utils.createItem(inv, "BARRIER", 1,10, " ");
        Utils.createItem(inv, "BARRIER", 1,11, " ");
        Utils.createItem(inv, "BARRIER", 1,12, " ");
        Utils.createItem(inv, "BARRIER", 1,16, " ");
        Utils.createItem(inv, "BARRIER", 1,17, " ");
        Utils.createItem(inv, "BARRIER", 1,18, " ");
        Utils.createItem(inv, "BARRIER", 1,19, " ");
        Utils.createItem(inv, "BARRIER", 1,20, " ");
        Utils.createItem(inv, "BARRIER", 1,21, " ");
        Utils.createItem(inv, "BARRIER", 1,22, " ");
        Utils.createItem(inv, "BARRIER", 1,25, " ");
        Utils.createItem(inv, "BARRIER", 1,26, " ");
        Utils.createItem(inv, "BARRIER", 1,27, " ");

        // Positions 4-6, 13-15 and 22-24 are three runs of three, each 9 apart, so with nine
        // positions to a row they stack into a 3x3 square. Leather and iron alternate around the
        // coal at 14.
        Utils.createItem(inv, "LEATHER", 1,4, "Leather");
        Utils.createItem(inv, "IRON_INGOT", 1,5, "Iron");
        Utils.createItem(inv, "LEATHER", 1,6, "Leather");

        Utils.createItem(inv, "IRON_INGOT", 1,13, "Iron");
        Utils.createItem(inv, "IRON_INGOT", 1,15, "Iron");
        Utils.createItem(inv, "IRON_INGOT", 1,23, "Iron");

        // Position 22 already got a barrier in the border fill above; this leather call comes
        // after it, so it is the last call for that position.
        Utils.createItem(inv, "LEATHER", 1,22, "Leather");
        Utils.createItem(inv, "LEATHER", 1,24, "Leather");

        // Only toReturn carries the title; the template from initialize was created without one.
        toReturn.setContents(inv.getContents());
        return toReturn;
    }

    public static void clicked(Player p, int slot, ItemStack clicked, Inventory inv) {
    }

}
