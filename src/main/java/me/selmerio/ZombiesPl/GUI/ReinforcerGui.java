/*
 * Shows the block reinforcer recipe as a picture, using the same template-then-copy pattern as
 * Recipe. Barriers fill the border around a back arrow at position 1. Iron bars, a diamond block
 * and sticks go into the 3x3 grid made of positions 4-6, 13-15 and 22-24.
 */
package me.selmerio.ZombiesPl.GUI;

import me.selmerio.ZombiesPl.GUI.Utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class ReinforcerGui {

    public static Inventory inv;
    public static String inventory_name;
    public static int inv_rows = 27;

    public static void initialize() {
        // The colour comes from ChatColor and is prepended before the text passes through
        // Utils.chat.
        inventory_name = Utils.chat(ChatColor.LIGHT_PURPLE+"Reinforcer Recipe");
        inv = Bukkit.createInventory(null, inv_rows);

    }

    public static Inventory GUI(Player p) {
        Inventory toReturn = Bukkit.createInventory(null, inv_rows, inventory_name);
        Utils.createItem(inv, "ARROW", 1,1, "Back");
        Utils.createItem(inv, "BARRIER", 1,2, " ");
        Utils.createItem(inv, "BARRIER", 1,3, " ");
        Utils.createItem(inv, "BARRIER", 1,7, " ");
        Utils.createItem(inv, "STICK", 1,14, "Stick");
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
        // Position 22 gets a barrier here, but the stick call further down comes later and is the
        // last call for it.
        Utils.createItem(inv, "BARRIER", 1,22, " ");
        Utils.createItem(inv, "BARRIER", 1,25, " ");
        Utils.createItem(inv, "BARRIER", 1,26, " ");
        Utils.createItem(inv, "BARRIER", 1,27, " ");

        // This method never sets 4, 13, 23 or 24. Read in rows of nine, the sticks at 22 and 14
        // and the diamond block at 6 run diagonally, with iron bars at 5 and 15 beside them.
        Utils.createItem(inv,"IRON_BARS", 1,5, "Iron Bars");
        Utils.createItem(inv, "DIAMOND_BLOCK", 1,6, "Diamond Block");
        Utils.createItem(inv, "IRON_BARS", 1,15, "Iron Bars");
        Utils.createItem(inv, "STICK", 1,22, "Stick");
        toReturn.setContents(inv.getContents());
        return toReturn;
    }


}
