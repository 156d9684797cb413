/*
 * Lists every loaded server world in a 27-slot menu, one world per slot. GRASS_BLOCK marks worlds
 * in the plugin's allowedWorlds list and COBBLESTONE marks the rest. Like the other menus,
 * initialize() must create the shared template before Gui fills it and returns a titled copy.
 */
package me.selmerio.ZombiesPl.GUI;

import java.util.ArrayList;

import me.selmerio.ZombiesPl.GUI.Utils.Utils;
import me.selmerio.ZombiesPl.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.java.JavaPlugin;

public class WorldsGUI extends Main{
    public static Inventory inv; // make inventory
    public static String inventory_name;// inventory name
    public static int inv_rows= 27; // inventory size in slots

    public static void initialize(){
        inventory_name= Utils.chat("&2&1Worlds");
        inv= Bukkit.createInventory(null,inv_rows);
    }

    public static Inventory Gui(Player p) {
        final Inventory invv= Bukkit.createInventory(null,inv_rows,inventory_name);
        ArrayList<String> allowedworlds = JavaPlugin.getPlugin(Main.class).allowedWorlds;
        ArrayList<String> worlds = new ArrayList<String>();
        int spot = 1;
        // Names are gathered in the order Bukkit.getWorlds returns them, and that order decides
        // the slots: the first world gets slot 1, the second slot 2, and so on.
        for(World w: Bukkit.getWorlds() ){
            worlds.add(w.getName());
        }
        for(String w: worlds){
            // Matching is by exact, case-sensitive world name against the plugin's allowedWorlds
            // list.
            if(allowedworlds.contains(w)){
                Utils.createItem(inv,"GRASS_BLOCK",1,spot, ChatColor.GREEN+w, "&7Click to disable this world");
            }else{
                Utils.createItem(inv, "COBBLESTONE",1, spot, ChatColor.RED+w, "&7Click to enable this world");
            }
            spot++;
        }
        invv.setContents(inv.getContents());
        return invv;
    }

}
