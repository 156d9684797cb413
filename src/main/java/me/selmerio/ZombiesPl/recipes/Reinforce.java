/*
 * Provides a crafted "Block Reinforcer" tool that marks blocks as reinforced in an in-memory list,
 * with each tool's durability kept in the plugin config. The constructor loads saved locations
 * from "Reinforce.Blocks" into reinforcedBlocks and then deletes that key. When a reinforcer is
 * taken from a crafting table's result slot, pulled stamps it with durability 10 and a new id from
 * the counter "Reinfocer.version", and stores "Reinforce.<id>" = 10. Left-clicking a block with
 * the tool adds it to the list and lowers durability through durablity(false, p); right-clicking a
 * listed block removes it and raises durability through durablity(true, p), capped at 10. idGetter
 * reads the id back from the fourth lore line, so pulled and durablity must keep writing the same
 * four-line lore.
 */
package me.selmerio.ZombiesPl.recipes;

import java.util.ArrayList;

import me.selmerio.ZombiesPl.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;

public class Reinforce implements Listener{
	private Main plugin;
	public Object Durablitys;
	/**
	 * Lookups use Block equality through contains; the list lives only in memory once loaded.
	 */
	public ArrayList<Block> reinforcedBlocks = new ArrayList<Block>();
	/**
	 * Holds the next tool id, refreshed from config on each workbench click that has a reinforcer
	 * as the result; toolRecipe copies whatever value it holds at that moment into the recipe
	 * result.
	 */
	public int version;
	
	public Reinforce(Main plugin){
		this.plugin = plugin;
		if(plugin.getConfig().contains("Reinforce.Blocks") && reinforcedBlocks.isEmpty()){
			// Each saved entry is cast to Location. Clearing the key and saving straight after
			// means the locations are read only once.
			ArrayList<Location> locs = (ArrayList<Location>)(plugin.getConfig().getList("Reinforce.Blocks"));
			for(Location l : locs){
				reinforcedBlocks.add(l.getBlock());
			}
			plugin.getConfig().set("Reinforce.Blocks", null);
			plugin.saveConfig();
		}
		
		Bukkit.getPluginManager().registerEvents(this, plugin);
	}
	
	public void toolRecipe(){
		ItemStack Reinforcer = new ItemStack(Material.BLAZE_ROD);
    	ItemMeta meta = Reinforcer.getItemMeta();
    	ArrayList<String> lore = new ArrayList<String>();
    	meta.setDisplayName(ChatColor.LIGHT_PURPLE + "Block Reinforcer");
    	lore.add(ChatColor.GRAY + "Left click on block to reinforce");
    	lore.add(ChatColor.GRAY + "Right click to undo");
    	meta.setLore(lore);
    	meta.setVersion(version);
    	Reinforcer.setItemMeta(meta);
		NamespacedKey Reinforcekey = new NamespacedKey(plugin, "reinforcer_key");
		ShapedRecipe recipe = new ShapedRecipe(Reinforcekey, Reinforcer);
		recipe.shape(" EC", " SE", "S  ");
		recipe.setIngredient('E', Material.IRON_BARS);
		recipe.setIngredient('S', Material.STICK);
		recipe.setIngredient('C', Material.DIAMOND_BLOCK);
		plugin.getServer().addRecipe(recipe);
	}
	
	@EventHandler
	public void pulled(InventoryClickEvent e){
		// Slot 0 of a workbench is the result slot. Only a click on it, while a reinforcer is the
		// result, gives the taken tool its id.
		if (e.getInventory().getType().equals(InventoryType.WORKBENCH)){
			if(e.getInventory().getItem(0) == null){
				return;
			}else if(e.getInventory().getItem(0).getItemMeta() == null){
				return;
			}
			else if(e.getInventory().getItem(0).getItemMeta().getDisplayName().equals(ChatColor.LIGHT_PURPLE + "Block Reinforcer")){
				version = (int)plugin.getConfig().get("Reinfocer.version");
				// The counter is read before this check, so clicks on other slots also read it but
				// change nothing.
				if(e.getSlotType() != InventoryType.SlotType.RESULT || e.getCurrentItem().getType() != Material.BLAZE_ROD){
					return;
				}
				ItemMeta meta = e.getCurrentItem().getItemMeta();
		    	ArrayList<String> lore = new ArrayList<String>();
		    	lore.add(ChatColor.GRAY + "Left click on block to reinforce");
		    	lore.add(ChatColor.GRAY + "Right click to undo");
		    	lore.add(ChatColor.GRAY + "Durability: " + 10);
		    	// The id goes on the fourth line after the colour code; for example, with the
		    	// counter at 3 the line is grey "3", config gets Reinforce.3 = 10, and the counter
		    	// becomes 4.
		    	lore.add(ChatColor.GRAY + "" + version);
		    	meta.setLore(lore);
		    	e.getCurrentItem().setItemMeta(meta);
		    	plugin.getConfig().set("Reinforce." + version, 10);
		    	version++;
		    	plugin.getConfig().set("Reinfocer.version", version);
		    	plugin.saveConfig();
			}
		}
	}
	
	@EventHandler
	public void reinforced(PlayerInteractEvent e){
		Player p = e.getPlayer();
		Action a = e.getAction();
		if(p.getInventory().getItemInMainHand() == null){
			return;
		}
		else if(p.getInventory().getItemInMainHand().getItemMeta() == null){
			return;
		}
		boolean item = p.getInventory().getItemInMainHand().getItemMeta().getDisplayName().equals(ChatColor.LIGHT_PURPLE + "Block Reinforcer");
		if(item && a.equals(Action.LEFT_CLICK_BLOCK)){
			Block b = e.getClickedBlock();
			if(reinforcedBlocks.contains(b)){
				p.sendMessage(ChatColor.GRAY + "The block you have selected is already reinforced");
				e.setCancelled(true);
			}
			else{
				reinforcedBlocks.add(b);
				p.sendMessage(ChatColor.GRAY + "Block reinforced");
				e.setCancelled(true);
				this.durablity(false, p);
			}
		}
		// A right click fires the event once for each hand, so skipping the off hand keeps one
		// click from toggling the block twice.
		if(item && a.equals(Action.RIGHT_CLICK_BLOCK) && !e.getHand().equals(EquipmentSlot.OFF_HAND)){
			Block b = e.getClickedBlock();
			if(reinforcedBlocks.contains(b)){
				p.sendMessage(ChatColor.GRAY + "This block is no longer reinforced");
				e.setCancelled(true);
				reinforcedBlocks.remove(b);
				this.durablity(true, p);
			}
			else{
				p.sendMessage(ChatColor.GRAY + "The block you have selected is already not reinforced");
				e.setCancelled(true);
			}
		}
	}
	
	/**
	 * The id comes from the held tool's lore and its durability from config. Worked cases: 10 with
	 * add stays 10 because change is 0; 4 with add becomes 5; 1 without add becomes 0, so the tool
	 * is taken away and its config entry deleted.
	 */
	public void durablity(boolean add, Player p){
		Integer id = idGetter(p);
		if(plugin.getConfig().contains("Reinforce")){
			if(plugin.getConfig().contains("Reinforce." + id)){
				Object at = plugin.getConfig().get("Reinforce." + id);
				if(at == null){
					remove(p);
					return;
				}
				int durability = (int) at;
				int change = 0;
				if(add == true){
					if(durability >= 10){
						change = 0;
					}
					else{
						change = 1;
					}
				}
				else{
					change = -1;
				}
				int now = durability + change;
				// At zero or below, the lore is not rewritten; the tool is removed instead.
				if(now <= 0){
					remove(p);
					plugin.getConfig().set("Reinforce." + id, null);
					plugin.saveConfig();
				}
				else{
					ItemMeta meta = p.getInventory().getItemInMainHand().getItemMeta();
			    	ArrayList<String> lore = new ArrayList<String>();
			    	lore.add(ChatColor.GRAY + "Left click on block to reinforce");
			    	lore.add(ChatColor.GRAY + "Right click to undo");
			    	lore.add(ChatColor.GRAY + "Durability: " + now);
			    	lore.add(ChatColor.GRAY + "" + id);
			    	meta.setLore(lore);
			    	p.getInventory().getItemInMainHand().setItemMeta(meta);
			    	// Lore and config are updated together so the displayed durability matches the
			    	// stored one.
			    	plugin.getConfig().set("Reinforce." + id, now);
			    	plugin.saveConfig();
				}
			}
		}
	}
	
	/**
	 * Inventory.remove takes every stack in the inventory that matches the held item, not just the
	 * one in hand.
	 */
	public void remove(Player p){
		if(p.getInventory().getItemInMainHand().getItemMeta().getDisplayName().equals(ChatColor.LIGHT_PURPLE + "Block Reinforcer")){
			ItemStack main = p.getInventory().getItemInMainHand();
    		p.getInventory().remove(main);
		}
	}
	
	/**
	 * The held item must have at least four lore lines with a number on the fourth, as the lore
	 * written by pulled and durablity does; otherwise getting or parsing the line throws.
	 */
	public Integer idGetter(Player p){
		ItemStack item = p.getInventory().getItemInMainHand();
		ItemMeta meta = item.getItemMeta();
		ArrayList<String> lore = new ArrayList<String>();
		lore.addAll(meta.getLore());
		String combo = lore.get(3);
		// the fourth lore line is the colour code followed by the id
		return Integer.parseInt(combo.substring(2));
	}
}
