/*
 * Builds the 27-slot time menu the same way as the other menus. initialize() prepares a shared
 * untitled template and a title, and each Gui call fills the template and returns a freshly titled
 * copy. Three slots reflect the plugin's Time, Night and normaltime flags: an active item when the
 * flag is true, a BARRIER with a click-to-enable line when it is false. initialize() must run
 * before Gui.
 */
package me.selmerio.ZombiesPl.GUI;

import me.selmerio.ZombiesPl.GUI.Utils.Utils;
import me.selmerio.ZombiesPl.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.java.JavaPlugin;

public class TimeGui {
    public static Inventory inv; // make inventory
    public static String inventory_name;// inventory name
    public static int inv_rows= 27; // inventory size in slots

    public static void initialize(){
        inventory_name= Utils.chat("&e&1Time Menu");
        inv= Bukkit.createInventory(null,inv_rows);
    }

    public static Inventory Gui(Player p) {
        final Inventory invv= Bukkit.createInventory(null,inv_rows,inventory_name);
        // The three flags are checked independently, so any mix of them can appear enabled or
        // disabled at once.
        if (JavaPlugin.getPlugin(Main.class).Time){
            Utils.createItem(inv,"CLOCK",1,14,ChatColor.GOLD+"Zombie Time","&7Makes daytime shorter");
            // The last lore line names org.bukkit.ChatColor in full, because the ChatColor
            // imported here is the BungeeCord one.
            Utils.createItem(inv,"PAPER",1,23,ChatColor.BLUE+"Change Rate","&7Changes daytime speed", ChatColor.GRAY+"Default: 3", org.bukkit.ChatColor.GRAY+"1 is normal: 3 is 3x");
        }
        else{
            Utils.createItem(inv, "BARRIER",1, 14, ChatColor.DARK_GRAY+"Zombie Time", "&7Click to Enable");
            // With Time off, this pane takes slot 23, where the Change Rate paper sits when Time
            // is on, so a paper left in the shared template by an earlier call is covered.
            Utils.createItem(inv, "YELLOW_STAINED_GLASS_PANE", 1,23, "");
        }
        if (JavaPlugin.getPlugin(Main.class).Night){
            Utils.createItem(inv,"NETHER_STAR",1,12,ChatColor.DARK_RED+"Night Only","&7Makes the time always night");
        }
        else{
            Utils.createItem(inv, "BARRIER",1, 12, ChatColor.DARK_GRAY+"Night Only", "&7Click to Enable");
        }
        if (JavaPlugin.getPlugin(Main.class).normaltime){
            Utils.createItem(inv, "GRASS_BLOCK", 1,16,ChatColor.GREEN+"Normal", "&7Normal Minecraft time");
        } else {
            Utils.createItem(inv, "BARRIER",1, 16, ChatColor.DARK_GRAY+"Normal", "&7Click to Enable");
        }
        Utils.createItem(inv,"ARROW",1,1, "Back");
        // Filler follows slot parity: even slots get lime and odd slots yellow. Slots 12, 14, 16
        // and 23 are skipped for the toggles, and slot 1 for the Back arrow.
        Utils.createItem(inv, "LIME_STAINED_GLASS_PANE",1, 2, " ");
        Utils.createItem(inv, "LIME_STAINED_GLASS_PANE", 1,4, " ");
        Utils.createItem(inv, "LIME_STAINED_GLASS_PANE", 1,6, " ");
        Utils.createItem(inv, "LIME_STAINED_GLASS_PANE", 1,8, " ");
        Utils.createItem(inv, "LIME_STAINED_GLASS_PANE", 1,10, " ");
        Utils.createItem(inv, "LIME_STAINED_GLASS_PANE", 1,18, " ");
        Utils.createItem(inv, "LIME_STAINED_GLASS_PANE", 1,20, " ");
        Utils.createItem(inv, "LIME_STAINED_GLASS_PANE", 1,22, " ");
        Utils.createItem(inv, "LIME_STAINED_GLASS_PANE", 1,24, " ");
        Utils.createItem(inv, "LIME_STAINED_GLASS_PANE", 1,26, " ");
        Utils.createItem(inv, "YELLOW_STAINED_GLASS_PANE", 1,3, " ");
        Utils.createItem(inv, "YELLOW_STAINED_GLASS_PANE", 1,5, " ");
        Utils.createItem(inv, "YELLOW_STAINED_GLASS_PANE", 1,7, " ");
        Utils.createItem(inv, "YELLOW_STAINED_GLASS_PANE", 1,9, " ");
        Utils.createItem(inv, "YELLOW_STAINED_GLASS_PANE", 1,11, " ");
        Utils.createItem(inv, "YELLOW_STAINED_GLASS_PANE", 1,13, " ");
        Utils.createItem(inv, "YELLOW_STAINED_GLASS_PANE", 1,15, " ");
        Utils.createItem(inv, "YELLOW_STAINED_GLASS_PANE", 1,17, " ");
        Utils.createItem(inv, "YELLOW_STAINED_GLASS_PANE", 1,19, " ");
        Utils.createItem(inv, "YELLOW_STAINED_GLASS_PANE", 1,21, " ");
        Utils.createItem(inv, "YELLOW_STAINED_GLASS_PANE", 1,25, " ");
        Utils.createItem(inv, "YELLOW_STAINED_GLASS_PANE", 1,27, " ");
        // Only the copy is returned; the template keeps its items for the next call.
        invv.setContents(inv.getContents());
        return invv;
    }

}
