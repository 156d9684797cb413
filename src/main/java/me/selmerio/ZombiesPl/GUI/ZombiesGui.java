/*
 * Builds the 27-slot menu of special zombie types. Each type has a fixed slot that shows its own
 * item when the matching flag on the plugin is true and BEDROCK when it is false. As with the
 * other menus, initialize() must run first to create the shared template and title. Gui fills that
 * template, copies it into a new titled inventory and returns it. The clicked method has no body.
 */
package me.selmerio.ZombiesPl.GUI;

import me.selmerio.ZombiesPl.GUI.Utils.Utils;
import me.selmerio.ZombiesPl.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class ZombiesGui {
    public static Inventory inv; // make inventory
    public static String inventory_name;// inventory name
    public static int inv_rows= 27; // inventory size in slots

    public static void initialize(){
        inventory_name= Utils.chat("&a&1Zombie Menu");
        inv= Bukkit.createInventory(null,inv_rows);
    }

    public static Inventory Gui(Player p) {
        final Inventory invv= Bukkit.createInventory(null,inv_rows,inventory_name);
        // Slot 1 always holds the Back arrow, which has no lore.
        Utils.createItem(inv,"ARROW",1, 1, "Back");
        // Each block below follows one pattern: enabled shows the type's item with a light purple
        // name; disabled shows BEDROCK with a dark gray name and a click-to-enable line. For
        // example, Speedster false puts BEDROCK named Speedster in slot 13.
        if(JavaPlugin.getPlugin(Main.class).Speedster){
            Utils.createItem(inv, "POTION", 1, 13, ChatColor.LIGHT_PURPLE+"Speedster", "&7Zombie with speed 4");
        }else {
            Utils.createItem(inv, "BEDROCK", 1,13, ChatColor.DARK_GRAY+"Speedster","&7Click to Enable");
        }
        if(JavaPlugin.getPlugin(Main.class).Jumper){
            Utils.createItem(inv, "STONE_AXE", 1, 4, ChatColor.LIGHT_PURPLE+"Jumper", "&7Mans got the hops and an axe");
        }else {
            Utils.createItem(inv, "BEDROCK", 1,4, ChatColor.DARK_GRAY+"Jumper","&7Click to Enable");
        }
        if(JavaPlugin.getPlugin(Main.class).StrongZom){
            Utils.createItem(inv, "LEATHER_CHESTPLATE", 1,5, ChatColor.LIGHT_PURPLE+"Strong Zom","&7Mans will two shot you");
        }else {
            Utils.createItem(inv, "BEDROCK", 1,5, ChatColor.DARK_GRAY+"Strong Zom","&7Click to Enable");
        }
        if(JavaPlugin.getPlugin(Main.class).Exploder){
            Utils.createItem(inv, "GUNPOWDER", 1, 6, ChatColor.LIGHT_PURPLE+"Exploder", "&7Watch out he will explode when he hits you");
        }else {
            Utils.createItem(inv, "BEDROCK", 1,6, ChatColor.DARK_GRAY+"Exploder","&7Click to Enable");
        }
        if(JavaPlugin.getPlugin(Main.class).Preggo){
            Utils.createItem(inv, "POPPY", 1, 14, ChatColor.LIGHT_PURPLE+"Preggo", "&7This zombie will summon 3 zombies on death");
        }else {
            Utils.createItem(inv, "BEDROCK", 1,14, ChatColor.DARK_GRAY+"Preggo","&7Click to Enable");
        }
        if(JavaPlugin.getPlugin(Main.class).Juggernaut){
            Utils.createItem(inv, "DIAMOND_CHESTPLATE", 1, 15, ChatColor.LIGHT_PURPLE+"Juggernaut", "&7This zombie has over double the health");
        }else {
            Utils.createItem(inv, "BEDROCK", 1,15, ChatColor.DARK_GRAY+"Juggernaut","&7Click to Enable");
        }
        // The Regen flag appears under the label Witch Zombie, and the Stacked flag below it
        // appears as Sky Zombie, so flag names and menu labels differ here.
        if(JavaPlugin.getPlugin(Main.class).Regen){
            Utils.createItem(inv, "SPLASH_POTION", 1, 22, ChatColor.LIGHT_PURPLE+"Witch Zombie", "&7Counteracts any attacks");
        }else {
            Utils.createItem(inv, "BEDROCK", 1,22, ChatColor.DARK_GRAY+"Witch Zombie","&7Click to Enable");
        }
        if(JavaPlugin.getPlugin(Main.class).Stacked){
            Utils.createItem(inv, "ELYTRA", 1, 23, ChatColor.LIGHT_PURPLE+"Sky Zombie", "&7He's just flying around");
        }else {
            Utils.createItem(inv, "BEDROCK", 1,23, ChatColor.DARK_GRAY+"Sky Zombie","&7Click to Enable");
        }
        if(JavaPlugin.getPlugin(Main.class).BreakerZom){
            Utils.createItem(inv, "DIAMOND_SHOVEL", 1, 24, ChatColor.LIGHT_PURPLE+"Breaker Zombie", "&7Can break blocks");
        }else {
            Utils.createItem(inv, "BEDROCK", 1,24, ChatColor.DARK_GRAY+"Breaker Zombie","&7Click to Enable");
        }
        // The ten toggle slots are 4, 5, 6, 13, 14, 15, 16, 22, 23 and 24.
        if(JavaPlugin.getPlugin(Main.class).Teleporter){
            Utils.createItem(inv, "ENDER_PEARL", 1, 16, ChatColor.LIGHT_PURPLE+"Teleporter Zombie", "&7Can teleport");
        }else {
            Utils.createItem(inv, "BEDROCK", 1,16, ChatColor.DARK_GRAY+"Teleporter Zombie","&7Click to Enable");
        }
        // Red panes go in slots 2, 8, 10, 18, 20 and 26, and black panes in the remaining free
        // slots. Together with the Back arrow, the paper hint and the ten toggles, every slot
        // number from 1 to 27 gets an item on each call.
        Utils.createItem(inv, "RED_STAINED_GLASS_PANE", 1, 2, " ");
        Utils.createItem(inv, "BLACK_STAINED_GLASS_PANE", 1, 3, " ");
        Utils.createItem(inv, "BLACK_STAINED_GLASS_PANE", 1, 7, " ");
        Utils.createItem(inv, "RED_STAINED_GLASS_PANE", 1, 8, " ");
        Utils.createItem(inv, "BLACK_STAINED_GLASS_PANE", 1, 9, " ");
        Utils.createItem(inv, "RED_STAINED_GLASS_PANE", 1, 10, " ");
        Utils.createItem(inv, "BLACK_STAINED_GLASS_PANE", 1, 11, " ");
        // The paper in slot 12 is a hint with only a name and no lore line.
        Utils.createItem(inv, "PAPER", 1, 12, ChatColor.GRAY+"Click the zombies to disable them");
        Utils.createItem(inv, "BLACK_STAINED_GLASS_PANE", 1, 17, " ");
        Utils.createItem(inv, "RED_STAINED_GLASS_PANE", 1, 18, " ");
        Utils.createItem(inv, "BLACK_STAINED_GLASS_PANE", 1, 19, " ");
        Utils.createItem(inv, "RED_STAINED_GLASS_PANE", 1, 20, " ");
        Utils.createItem(inv, "BLACK_STAINED_GLASS_PANE", 1, 21, " ");
        Utils.createItem(inv, "BLACK_STAINED_GLASS_PANE", 1, 25, " ");
        Utils.createItem(inv, "RED_STAINED_GLASS_PANE", 1, 26, " ");
        Utils.createItem(inv, "BLACK_STAINED_GLASS_PANE", 1, 27, " ");
        // Copies the filled template into the titled inventory. The template keeps its items for
        // later calls.
        invv.setContents(inv.getContents());
        return invv;
    }



    public static void clicked(Player p, int slot, ItemStack clicked, Inventory inv) {

    }
}
