/*
 * Routes clicks in the plugin's chest menus and reads numbers that players type into chat after
 * certain menu buttons. onInventoryClick finds the menu by comparing the open view's title with
 * each menu class's inventory_name, then cancels the click so items stay put. It then acts on the
 * clicked item's material or display name: it opens another menu, changes a setting on the shared
 * Main instance, or saves the allowed world list to the config. Four buttons add the player to one
 * of the waiting lists ps to ps4 and raise the matching chatlook flag on Main. onChat then writes
 * the typed integer into Main and removes the player, and a 200-tick task removes them anyway if
 * nothing valid arrives.
 */
package me.selmerio.ZombiesPl.GUI.Listener;

import java.util.ArrayList;

import me.selmerio.ZombiesPl.GUI.MainGui;
import me.selmerio.ZombiesPl.GUI.Recipe;
import me.selmerio.ZombiesPl.GUI.Recipes;
import me.selmerio.ZombiesPl.GUI.ReinforcerGui;
import me.selmerio.ZombiesPl.GUI.Settings;
import me.selmerio.ZombiesPl.GUI.TimeGui;
import me.selmerio.ZombiesPl.GUI.WorldsGUI;
import me.selmerio.ZombiesPl.GUI.ZombiesGui;
import me.selmerio.ZombiesPl.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.inventory.ItemStack;

public class clickListener implements Listener {
    /**
     * Every setting changed in this class is a field or method on this Main instance. The same
     * instance also owns the scheduled tasks and the config.
     */
    private Main plugin;
    /**
     * Players waiting to type a zombie spawn rate. Each add here sets plugin.chatlook to true, and
     * each removal recomputes it as !ps.isEmpty(), so this class keeps the flag in step with the
     * list. ps2 (height), ps3 (radius) and ps4 (speed) pair with chatlook2 to chatlook4 in the
     * same way. A second click before the timeout adds a second entry, and each removal takes out
     * one entry.
     */
    ArrayList<Player> ps = new ArrayList<>();
    ArrayList<Player> ps2 = new ArrayList<>();
    ArrayList<Player> ps3 = new ArrayList<>();
    ArrayList<Player> ps4 = new ArrayList<>();




    /**
     * Registering here means that creating the object is all that is needed to receive events.
     * Each further instance would register again and handle every event a second time.
     */
    public clickListener(Main plugin) {
        this.plugin = plugin;
        Bukkit.getPluginManager().registerEvents(this, plugin);

    }

    @EventHandler
    public void onInventoryClick(InventoryClickEvent e) {
        Player p = (Player) e.getWhoClicked();



        // A null current item ends handling before any menu check, so no null reaches the material
        // and display-name reads below.
        if (e.getCurrentItem() == null) {
            return;
        }

        ItemStack clicked = e.getCurrentItem();

        Material clickedType = clicked.getType();





        // Menus are told apart only by the view title. Each block below compares it with one
        // menu's inventory_name, and the blocks are not exclusive, so two menus with the same
        // title would both run.
        String title = e.getView().getTitle();

        // Cancelling keeps the clicked item from moving. Clicks outside the window, with slot type
        // OUTSIDE, skip the whole block and are left uncancelled.
        if(title.equals(MainGui.inventory_name) && e.getSlotType() != InventoryType.SlotType.OUTSIDE) {

            e.setCancelled(true);


            // Here Stop() returning true is treated as the plugin being off. Both paths end the
            // handler, because the return after the unbraced else runs whether or not Enable was
            // called.
            if (clickedType == Material.EMERALD) {


                // Plugin if clicked on emerald
                if (plugin.Stop()) {
                   plugin.Enable();

                    p.sendMessage(ChatColor.GREEN + "Plugin Successfully turned on");
                    return;

                } else p.sendMessage(ChatColor.DARK_RED + "Plugin is already on");
                    return;

            }


            if (clickedType == Material.ZOMBIE_HEAD) {

                p.openInventory(ZombiesGui.Gui(p));
                return;

            }


            // The unbraced else covers only Disable(). The success message after it is reached
            // only on that path, because the if branch returns. With no return afterwards, control
            // falls through the remaining checks, none of which match BARRIER.
            if (clickedType == Material.BARRIER) {

                //Plugin if clicked on barrier
                if (plugin.Stop()) {

                    p.sendMessage(ChatColor.DARK_RED + "Plugin is already off");
                    return;

                } else plugin.Disable();
                p.sendMessage(ChatColor.GREEN + "Plugin Successfully turned off");

            }
            if(clickedType.equals(Material.CRAFTING_TABLE)){
                p.openInventory(Recipes.Gui(p));
                return;
            }
            if(clickedType.equals(Material.RAIL)){
                p.openInventory(Settings.Gui(p));
                return;
            }




        }



        // Settings menu. Branches without a return fall through to the later checks, which do not
        // match because each tests a different material.
        if(title.equals(Settings.inventory_name) && e.getSlotType() != InventoryType.SlotType.OUTSIDE){
            e.setCancelled(true);


            if(clickedType == Material.DIAMOND_BLOCK) plugin.Increase(p);

            if(clickedType == Material.COAL_BLOCK) plugin.Decrease(p);
            
            if(clickedType == Material.GRASS_BLOCK){
                p.openInventory(WorldsGUI.Gui(p));
            }
            // The menu closes so the player can type, and onChat takes the next integer they send
            // as plugin.Zombs.
            if(clickedType.equals(Material.FEATHER)){
                plugin.chatlook = true;
                ps.add(p);
                p.closeInventory();
                p.sendMessage(ChatColor.GRAY + "Insert zombie spawn rate");

                // After 200 ticks (ten seconds at the normal 20 ticks per second) this player stops
                // waiting, even if no number was typed. The shared flag stays on while anyone
                // still waits.
                Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
                    @Override
                    public void run() {
                        ps.remove(p);
                        plugin.chatlook = !ps.isEmpty();
                    }
                }, 200L);

            }
            // Cobblestone and oak leaves set plugin.under to false and true. The menu is then
            // reopened through Settings.Gui, so it is built again after the change.
            if(clickedType.equals(Material.COBBLESTONE)){
                plugin.under = false;
                p.closeInventory();
                p.openInventory(Settings.Gui(p));
                return;
            }
            if(clickedType.equals(Material.OAK_LEAVES)) {
                plugin.under = true;
                p.closeInventory();
                p.openInventory(Settings.Gui(p));
                return;
            }
            // Same prompt pattern as the feather, but for plugin.height through ps2 and chatlook2,
            // with its own 200-tick timeout.
            if(clickedType.equals(Material.PAPER)){

                plugin.chatlook2 = true;
                ps2.add(p);
                p.closeInventory();
                p.sendMessage(ChatColor.GRAY + "Insert height");

                Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
                    @Override
                    public void run() {
                        ps2.remove(p);
                        plugin.chatlook2 = !ps2.isEmpty();
                    }
                }, 200L);


            }
            // Diamond shovel turns plugin.Breaker on and bedrock turns it off, each followed by a
            // rebuilt Settings menu.
            if(clickedType.equals(Material.DIAMOND_SHOVEL)) {
                plugin.Breaker = true;
                p.closeInventory();
                p.openInventory(Settings.Gui(p));
                return;
            }
            if(clickedType.equals(Material.BEDROCK)) {
                plugin.Breaker = false;
                p.closeInventory();
                p.openInventory(Settings.Gui(p));
                return;
            }
            if(clickedType.equals(Material.CLOCK)){
                p.openInventory(TimeGui.Gui(p));
                return;
            }
            if(clickedType.equals(Material.ARROW)){
                p.openInventory(MainGui.Gui(p));
                return;
            }
            // Same prompt pattern, for plugin.radius through ps3 and chatlook3.
            if(clickedType.equals(Material.BOOK)){
                plugin.chatlook3 = true;
                ps3.add(p);
                p.closeInventory();
                p.sendMessage(ChatColor.GRAY + "Insert radius");

                Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
                    @Override
                    public void run() {
                        ps3.remove(p);
                        plugin.chatlook3 = !ps3.isEmpty();
                    }
                }, 200L);


            }
            // Cycles 250 to 625 to 1000 and back to 250, one step per click, and the message names
            // the new level. The returns are needed because the checks run in sequence: without
            // them a click at 250 would pass all three and end back at 250. Any other frequency
            // value is left unchanged and no message is sent.
            if(clickedType.equals(Material.QUARTZ_BLOCK)){
                if(plugin.frequency == 250){
                    p.sendMessage(ChatColor.GRAY + "Frequency set to uncommon");
                    plugin.frequency = 625;
                    return;
                }
                if(plugin.frequency == 625){
                    p.sendMessage(ChatColor.GRAY + "Frequency set to rare");
                    plugin.frequency = 1000;
                    return;
                }
                if(plugin.frequency == 1000){
                    p.sendMessage(ChatColor.GRAY + "Frequency set to common");
                    plugin.frequency = 250;
                    return;
                }
            }
            // Toggles plugin.ZomBurn and announces the new state to every online player with
            // broadcastMessage, not just the clicker.
            if(clickedType.equals(Material.SUNFLOWER)){
                if(plugin.ZomBurn){
                    plugin.ZomBurn = false;
                    Bukkit.broadcastMessage(ChatColor.GRAY + "Zombies no longer burn during day");
                    return;
                }else{
                    plugin.ZomBurn = true;
                    Bukkit.broadcastMessage(ChatColor.GRAY + "Zombies now burn during day");
                    return;
                }
            }



        }


        // Time menu. The paper prompt has no return, so the paper's display name is also compared
        // against the mode names below.
        if(title.equals(TimeGui.inventory_name) && e.getSlotType() != InventoryType.SlotType.OUTSIDE){
            e.setCancelled(true);

            if(clickedType.equals(Material.PAPER)){
                plugin.chatlook4 = true;
                ps4.add(p);
                p.closeInventory();
                // onChat stores this speed as the typed number times 100 minus 100 in
                // plugin.timeChange.
                p.sendMessage(ChatColor.GRAY + "Insert speed");
                Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
                    @Override
                    public void run() {
                        ps4.remove(p);
                        plugin.chatlook4 = !ps4.isEmpty();
                    }
                }, 200L);
            }
            if(clickedType.equals(Material.ARROW)){
                p.openInventory(Settings.Gui(p));
                return;
            }

            // The three modes set Time, Night and normaltime so that exactly one is true, then
            // call the matching Main method. The name comparison includes the DARK_GRAY color
            // prefix and ignores case, so an item named without that color does not match.
            if(clicked.getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.DARK_GRAY + "Normal")){

                plugin.Time = false;
                plugin.Night = false;
                plugin.normaltime = true;
                plugin.NormalTime();

                p.closeInventory();
                p.openInventory(TimeGui.Gui(p));
                return;

            }


            if(clicked.getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.DARK_GRAY + "Night Only")){
                plugin.Time = false;
                plugin.Night = true;
                plugin.normaltime = false;
                plugin.NightOnlyMain();

                p.closeInventory();
                p.openInventory(TimeGui.Gui(p));
                return;
            }

            // Besides calling Time(), this mode runs the doDaylightCycle true gamerule as the
            // console sender.
            if(clicked.getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.DARK_GRAY + "Zombie Time")){
                plugin.Time = true;
                plugin.Night = false;
                plugin.normaltime = false;
                plugin.Time();

                Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "gamerule doDaylightCycle true");
                p.closeInventory();
                p.openInventory(TimeGui.Gui(p));
                return;


            }
            





        }



        // Zombies menu. Material checks turn a zombie type off and display-name checks turn it on.
        // The material checks run first, so an item of a listed material turns its type off
        // whatever it is named. The name checks only decide for items of other materials.
        if(title.equals(ZombiesGui.inventory_name) && e.getSlotType() != InventoryType.SlotType.OUTSIDE) {
            e.setCancelled(true);

            if(clickedType.equals(Material.SPLASH_POTION)){
                plugin.Regen = false;
                p.closeInventory();
                p.openInventory(ZombiesGui.Gui(p));
                return;
            }
            if(clickedType.equals(Material.DIAMOND_CHESTPLATE)) {
                plugin.Juggernaut = false;
                p.closeInventory();
                p.openInventory(ZombiesGui.Gui(p));
                return;
            }
            if(clickedType.equals(Material.DIAMOND_SHOVEL)) {
                plugin.BreakerZom = false;
                p.closeInventory();
                p.openInventory(ZombiesGui.Gui(p));
                return;
            }
            if(clickedType.equals(Material.POPPY)){
                plugin.Preggo = false;
                p.closeInventory();
                p.openInventory(ZombiesGui.Gui(p));
                return;
            }
            if(clickedType.equals(Material.LEATHER_CHESTPLATE)){
                plugin.StrongZom = false;
                p.closeInventory();
                p.openInventory(ZombiesGui.Gui(p));
                return;
            }
            if(clickedType.equals(Material.STONE_AXE)){
                plugin.Jumper = false;
                p.closeInventory();
                p.openInventory(ZombiesGui.Gui(p));
                return;
            }
            if(clickedType.equals(Material.POTION)){
                plugin.Speedster = false;
                p.closeInventory();
                p.openInventory(ZombiesGui.Gui(p));
                return;
            }
            if(clickedType.equals(Material.GUNPOWDER)){
                plugin.Exploder = false;
                p.closeInventory();
                p.openInventory(ZombiesGui.Gui(p));
                return;
            }
            if(clickedType.equals(Material.ELYTRA)){
                plugin.Stacked = false;
                p.closeInventory();
                p.openInventory(ZombiesGui.Gui(p));
                return;
            }
            if(clickedType.equals(Material.ENDER_PEARL)){
                plugin.Teleporter = false;
                p.closeInventory();
                p.openInventory(ZombiesGui.Gui(p));
                return;
            }




            // For example, an item named DARK_GRAY "Speedster" whose material is not in the list
            // above sets Speedster to true and redraws the menu.
            if(clicked.getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.DARK_GRAY + "Speedster")){
                plugin.Speedster = true;
                p.closeInventory();
                p.openInventory(ZombiesGui.Gui(p));
                return;

            }
            if(clicked.getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.DARK_GRAY + "Jumper")){
                plugin.Jumper =true;
                p.closeInventory();
                p.openInventory(ZombiesGui.Gui(p));
                return;

            }
            if(clicked.getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.DARK_GRAY + "Strong Zom")){
                plugin.StrongZom = true;
                p.closeInventory();
                p.openInventory(ZombiesGui.Gui(p));
                return;

            }
            if(clicked.getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.DARK_GRAY + "Exploder")){
                plugin.Exploder = true;
                p.closeInventory();
                p.openInventory(ZombiesGui.Gui(p));
                return;

            }
            if(clicked.getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.DARK_GRAY + "Preggo")){
                plugin.Preggo = true;
                p.closeInventory();
                p.openInventory(ZombiesGui.Gui(p));
                return;

            }
            if(clicked.getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.DARK_GRAY + "Juggernaut")){
                plugin.Juggernaut = true;
                p.closeInventory();
                p.openInventory(ZombiesGui.Gui(p));
                return;

            }
            // The labels and flags differ here: "Witch Zombie" sets Regen and "Sky Zombie" sets
            // Stacked.
            if(clicked.getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.DARK_GRAY + "Witch Zombie")){
                plugin.Regen = true;
                p.closeInventory();
                p.openInventory(ZombiesGui.Gui(p));
                return;

            }
            if(clicked.getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.DARK_GRAY + "Sky Zombie")){
                plugin.Stacked = true;
                p.closeInventory();
                p.openInventory(ZombiesGui.Gui(p));
                return;

            }
            if(clicked.getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.DARK_GRAY + "Breaker Zombie")){
                plugin.BreakerZom = true;
                p.closeInventory();
                p.openInventory(ZombiesGui.Gui(p));
                return;

            }
            if(clicked.getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.DARK_GRAY + "Teleporter Zombie")){
                plugin.Teleporter = true;
                p.closeInventory();
                p.openInventory(ZombiesGui.Gui(p));
                return;

            }

        }
        // This second block for the same title handles the back arrow. It is reached because the
        // first block returns only on a match, and cancelling a second time changes nothing.
        if(title.equals(ZombiesGui.inventory_name) && e.getSlotType() != InventoryType.SlotType.OUTSIDE){
            e.setCancelled(true);
            if(clickedType.equals(Material.ARROW)){
                p.openInventory(MainGui.Gui(p));
            }
        }

        // The back arrows in Recipe and ReinforcerGui both lead to the Recipes list.
        if(title.equals(Recipe.inventory_name) && e.getSlotType() != InventoryType.SlotType.OUTSIDE){
            e.setCancelled(true);
            if(clickedType.equals(Material.ARROW)) p.openInventory(Recipes.Gui(p));
        }
        if(title.equals(ReinforcerGui.inventory_name) && e.getSlotType() != InventoryType.SlotType.OUTSIDE){
            e.setCancelled(true);
            if(clickedType.equals(Material.ARROW)) p.openInventory(Recipes.Gui(p));
        }
        // From the Recipes list, a blaze rod opens ReinforcerGui, a snowball opens Recipe, and the
        // arrow returns to the main menu.
        if(title.equals(Recipes.inventory_name) && e.getSlotType() != InventoryType.SlotType.OUTSIDE){
            e.setCancelled(true);
            if(clickedType.equals(Material.BLAZE_ROD)){
                p.openInventory(ReinforcerGui.GUI(p));
                return;
            }
            if(clickedType.equals(Material.SNOWBALL)){
                p.openInventory(Recipe.GUI(p));
                return;
            }
            if(clickedType.equals(Material.ARROW)){
                p.openInventory(MainGui.Gui(p));
                return;
            }
        }
        if(title.equals(WorldsGUI.inventory_name) && e.getSlotType() != InventoryType.SlotType.OUTSIDE){
            e.setCancelled(true);
            // The clicked item's display name, with color codes stripped by stripColor, is taken
            // as the world name and removed from the Worlds list.
            if(clickedType.equals(Material.GRASS_BLOCK)){
                    String name = clicked.getItemMeta().getDisplayName();
                    String worldName = ChatColor.stripColor(name);
                    // The list from the config is edited in place, saved, and then the same list
                    // is handed to allowedWorlds. If the name is not in the list, remove changes
                    // nothing.
                    ArrayList<String>  worlds  = (ArrayList<String>) plugin.getConfig().get("Worlds");
                    worlds.remove(worldName);
                    plugin.getConfig().set("Worlds", worlds);
                    plugin.saveConfig();
                    plugin.allowedWorlds = worlds;

                    p.closeInventory();
                    p.openInventory(WorldsGUI.Gui(p));
            }
            // Raw slots below the top inventory's size belong to the menu, so cobblestone in the
            // player's own inventory is ignored. add appends the name even when it is already in
            // the list.
            if(clickedType.equals(Material.COBBLESTONE) && e.getRawSlot() < e.getInventory().getSize()){
                String name = clicked.getItemMeta().getDisplayName();
                String worldName = ChatColor.stripColor(name);
                ArrayList<String>  worlds  = (ArrayList<String>) plugin.getConfig().get("Worlds");
                worlds.add(worldName);
                plugin.getConfig().set("Worlds", worlds);
                plugin.saveConfig();
                plugin.allowedWorlds = worlds;

                p.closeInventory();
                p.openInventory(WorldsGUI.Gui(p));
            }
        }


    }
    /**
     * Acts on a message only when its sender is waiting for a prompt and the whole text parses as
     * an int. Other messages leave the player waiting until the timeout, and the chat message
     * itself is never cancelled. The four checks are not exclusive: a player waiting for both
     * spawn rate and height who types 5 sets both Zombs and height to 5.
     */
    @EventHandler
    public void onChat(PlayerChatEvent e){
        if (plugin.chatlook && ps.contains(e.getPlayer()) && isInt(e.getMessage())){
            plugin.Zombs = Integer.parseInt(e.getMessage());
            ps.remove(e.getPlayer());
            plugin.chatlook = !ps.isEmpty();

            // The confirmation is sent through the scheduler as a sync task 5 ticks later, not
            // directly inside the handler.
            Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
                @Override
                public void run() {
                    e.getPlayer().sendMessage(ChatColor.GREEN + "Successfully changed");
                }
            }, 5L);
        }
        if(plugin.chatlook2 && ps2.contains(e.getPlayer()) && isInt(e.getMessage())){
            plugin.height = Integer.parseInt(e.getMessage());
            ps2.remove(e.getPlayer());
            plugin.chatlook2 = !ps2.isEmpty();
            Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
                @Override
                public void run() {
                    e.getPlayer().sendMessage(ChatColor.GREEN + "Successfully changed");
                }
            }, 5L);
        }
        if(plugin.chatlook3 && ps3.contains(e.getPlayer()) && isInt(e.getMessage())){
            plugin.radius = Integer.parseInt(e.getMessage());
            ps3.remove(e.getPlayer());
            plugin.chatlook3 = !ps3.isEmpty();
            Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
                @Override
                public void run() {
                    e.getPlayer().sendMessage(ChatColor.GREEN + "Successfully changed");
                }
            }, 5L);
        }
        if(plugin.chatlook4 && ps4.contains(e.getPlayer()) && isInt(e.getMessage())){
            // For example, 1 gives 0, 3 gives 200 and 0 gives -100. Inputs above 21474836 overflow
            // int in the multiplication before the subtraction.
            plugin.timeChange =Integer.parseInt(e.getMessage()) * 100 - 100;
            ps4.remove(e.getPlayer());
            plugin.chatlook4 = !ps4.isEmpty();
            Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
                @Override
                public void run() {
                    e.getPlayer().sendMessage(ChatColor.GREEN + "Successfully changed");
                }
            }, 5L);

        }



    }


    /**
     * Returns true only when parseInt accepts the whole string: an optional sign, then digits,
     * within int range. "12" and "-3" give true, while "", " 5", "5.0" and "3000000000" give
     * false. parseInt throws NumberFormatException for null too, so null also gives false.
     */
    public static boolean isInt(String s)
    {
        try
        {
            Integer.parseInt(s);
            return true;
        }
        catch(NumberFormatException er)
        {
            return false;
        }

    }


}
