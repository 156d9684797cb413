/*
 * Builds the 27-slot settings menu. initialize() sets the title and creates a shared, untitled
 * template inventory. Each Gui call writes items into that template based on the plugin's current
 * under and Breaker flags, then copies the contents into a new titled inventory and returns it.
 * initialize() must run before Gui, because Gui writes into inv. The template is reused across
 * calls, so anything an earlier call placed stays unless this call overwrites or removes it.
 */
package me.selmerio.ZombiesPl.GUI;

import me.selmerio.ZombiesPl.GUI.Utils.Utils;
import me.selmerio.ZombiesPl.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.java.JavaPlugin;

public class Settings {
    /**
     * Shared template that every Gui call fills. It has no title; players are shown the copy that
     * Gui returns.
     */
    public static Inventory inv; // make inventory
    public static String inventory_name;// inventory name
    public static int inv_rows= 27; // inventory size in slots

    public static void initialize(){
        inventory_name= Utils.chat("&2&1Setting Menu");
        // Only the untitled template is made here. The titled menu is created fresh on each Gui
        // call.
        inv= Bukkit.createInventory(null,inv_rows);
    }

    public static Inventory Gui(Player p) {
        // A new inventory per call, so each opening gets its own copy carrying the title set in
        // initialize().
        final Inventory invv= Bukkit.createInventory(null,inv_rows,inventory_name);
        Utils.createItem(inv,"DIAMOND_BLOCK",1,5, ChatColor.GREEN+"Increase Zombies","&7Click to increase the spawn of zombies");
        Utils.createItem(inv,"COAL_BLOCK",1,23, ChatColor.DARK_RED+"Decrease Zombies","&7Click to decrease the spawn of zombies");
        Utils.createItem(inv,"FEATHER",1,7, ChatColor.AQUA+"Change cave spawns","&7Click then type a number in chat", ChatColor.GRAY+"Suggested 5-30", ChatColor.GRAY+"10 is Default");
        // Flags are read from the running plugin instance on every call, so reopening the menu
        // reflects their current values.
        if (JavaPlugin.getPlugin(Main.class).under){
            Utils.createItem(inv,"COBBLESTONE",1,25,ChatColor.DARK_BLUE+"Spawn Anywhere","&7Zombies spawn everywhere");
            // Clears any PAPER left in the shared template by an earlier call made while under was
            // false. The pane then fills slot 26, where that paper sat.
            inv.remove(Material.PAPER);
            Utils.createItem(inv,"MAGENTA_STAINED_GLASS_PANE",1,26, " ");
        }
        else{
            Utils.createItem(inv,"OAK_LEAVES",1,25,ChatColor.DARK_GREEN+"Spawn Underneath","&7Zombies only spawn above ground");
            Utils.createItem(inv,"PAPER",1,26,ChatColor.DARK_GRAY+"Change spawn height","&7Type in chat",ChatColor.GRAY+"Default: 60");
        }
        if (JavaPlugin.getPlugin(Main.class).Breaker){
            Utils.createItem(inv,"BEDROCK",1,21, ChatColor.STRIKETHROUGH+"Break Always","&7Breakers only break nearby players");
            Utils.createItem(inv,"BOOK",1,20, ChatColor.GOLD+"Change radius","&7Changes the radius for breaker zombies", ChatColor.GRAY+"Default: 30");
        }
        else{
            Utils.createItem(inv,"DIAMOND_SHOVEL",1,21, ChatColor.AQUA+"Break Always","&7Breakers break always");
            // Same clean-up for the radius BOOK in slot 20, left by a call made while Breaker was
            // true.
            inv.remove(Material.BOOK);
            Utils.createItem(inv,"MAGENTA_STAINED_GLASS_PANE",1,20, " ");
        }
        Utils.createItem(inv,"QUARTZ_BLOCK",1,3, ChatColor.LIGHT_PURPLE+"Change structure spawn rate","&7Click to cycle spawn rate");
        Utils.createItem(inv,"CLOCK",1,9, ChatColor.YELLOW+"Time Settings","&7Click for time settings");
        Utils.createItem(inv,"ARROW",1,1, ChatColor.GRAY+"Back","&7Click to go back");
        Utils.createItem(inv,"CYAN_STAINED_GLASS_PANE",1,13," ");
        Utils.createItem(inv,"CYAN_STAINED_GLASS_PANE",1,15," ");
        Utils.createItem(inv,"MAGENTA_STAINED_GLASS_PANE",1,10," ");
        Utils.createItem(inv,"MAGENTA_STAINED_GLASS_PANE",1,18," ");
        Utils.createItem(inv,"MAGENTA_STAINED_GLASS_PANE",1,2," ");
        Utils.createItem(inv,"MAGENTA_STAINED_GLASS_PANE",1,14," ");
        Utils.createItem(inv,"MAGENTA_STAINED_GLASS_PANE",1,8," ");
        Utils.createItem(inv,"CYAN_STAINED_GLASS_PANE",1,11," ");
        Utils.createItem(inv,"MAGENTA_STAINED_GLASS_PANE",1,12," ");
        Utils.createItem(inv,"MAGENTA_STAINED_GLASS_PANE",1,16," ");
        Utils.createItem(inv,"CYAN_STAINED_GLASS_PANE",1,17," ");
        Utils.createItem(inv,"SUNFLOWER",1,19,ChatColor.YELLOW+"Change zombie burn in day",ChatColor.GRAY+"Click to toggle zombie combustion during day");
        Utils.createItem(inv,"MAGENTA_STAINED_GLASS_PANE",1,22," ");
        Utils.createItem(inv,"MAGENTA_STAINED_GLASS_PANE",1,4," ");
        Utils.createItem(inv,"MAGENTA_STAINED_GLASS_PANE",1,6," ");
        Utils.createItem(inv,"MAGENTA_STAINED_GLASS_PANE",1,22," ");
        Utils.createItem(inv,"MAGENTA_STAINED_GLASS_PANE",1,24," ");
        Utils.createItem(inv,"GRASS_BLOCK",1,27, "Worlds", ChatColor.GRAY+"Adjust the worlds this plugin works in");
        // Copies the template's item array into the titled inventory. The template stays filled
        // for the next call.
        invv.setContents(inv.getContents());
        return invv;
    }

}
