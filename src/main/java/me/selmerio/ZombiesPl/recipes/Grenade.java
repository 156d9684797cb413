/*
 * Adds a shaped crafting recipe for a named snowball and makes snowballs launched near a holder of
 * that item explode where they land. When any projectile launches, onThrow passes the entities
 * within 5 blocks of it to scan, which reports whether any player holds an item whose display name
 * matches the grenade name; if so and the projectile is a snowball, it gets the scoreboard tag
 * "Arrow". Both hit handlers receive every ProjectileHitEvent and act only on tagged snowballs:
 * hit covers block hits and onhit covers entity hits, each creating a power-5 explosion that sets
 * fires and breaks blocks. The constructor only registers the listener, so customRecipe must be
 * called separately to add the recipe.
 */
package me.selmerio.ZombiesPl.recipes;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import me.selmerio.ZombiesPl.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;

public class Grenade implements Listener{
	private Main plugin;
	
	public Grenade(Main plugin){
		this.plugin = plugin;
		
		Bukkit.getPluginManager().registerEvents(this, plugin);
	}
	
	public void customRecipe(){
		ItemStack Grenade = new ItemStack(Material.SNOWBALL);
    	ItemMeta Meta = Grenade.getItemMeta();
    	ArrayList<String> lore = new ArrayList<String>();
    	Meta.setDisplayName(ChatColor.DARK_GREEN + "Grenade");
    	lore.add(ChatColor.GRAY + "Throw to detonate");
    	Meta.setLore(lore);
    	Grenade.setItemMeta(Meta);
		// The key ties the recipe to this plugin; the grid puts leather in the corners, iron
		// ingots on the edges and coal in the centre.
		NamespacedKey grenadeKey = new NamespacedKey(plugin, "Grenade_key");
		ShapedRecipe recipe = new ShapedRecipe(grenadeKey, Grenade);
		recipe.shape("ESE", "SCS", "ESE");
		recipe.setIngredient('E', Material.LEATHER);
		recipe.setIngredient('S', Material.IRON_INGOT);
		recipe.setIngredient('C', Material.COAL);
		plugin.getServer().addRecipe(recipe);
	}
	
	@EventHandler
	public void onThrow(ProjectileLaunchEvent e){
		// Any player within 5 blocks of the new projectile on each axis who holds a grenade
		// counts, whether or not that player threw it.
		boolean Gren = scan(e.getEntity().getNearbyEntities(5, 5, 5));
		if(Gren && e.getEntityType().equals(EntityType.SNOWBALL)){
			e.getEntity().addScoreboardTag("Arrow");
		}
	}
	
	@EventHandler
	public void hit(ProjectileHitEvent e){
		// Only block hits go on from here; entity hits are left to onhit.
		if(e.getHitBlock() == null){
			return;
		}
		if(e.getEntity().getType().equals(EntityType.SNOWBALL) && e.getEntity().getScoreboardTags().contains("Arrow")){
			e.getHitBlock().getWorld().createExplosion(e.getHitBlock().getLocation().getX(), e.getHitBlock().getLocation().getY(), e.getHitBlock().getLocation().getZ(), 5, true, true);
			// Stops at the first entity tagged "Grenade" within 10 blocks, whereas onhit removes
			// every such entity.
			for(Entity en : e.getHitBlock().getWorld().getNearbyEntities(e.getHitBlock().getLocation(), 10, 10, 10)){
				if(en.getScoreboardTags().contains("Grenade")){
					en.remove();
					return;
				}
			}
		}
	}
	@EventHandler
	public void onhit(ProjectileHitEvent e){
		if(e.getHitEntity() == null){
			return;
		}
		if(e.getEntity().getType().equals(EntityType.SNOWBALL) && e.getEntity().getScoreboardTags().contains("Arrow")){
			e.getHitEntity().getWorld().createExplosion(e.getHitEntity().getLocation().getX(), e.getHitEntity().getLocation().getY(), e.getHitEntity().getLocation().getZ(), 5, true, true);
			Iterator<Entity> nearby = e.getHitEntity().getWorld().getNearbyEntities(e.getHitEntity().getLocation(), 10, 10, 10).iterator();
			while(nearby.hasNext()){
				Entity en = nearby.next();
				if(en.getScoreboardTags().contains("Grenade")){
					en.remove();
				}
			}
		}
	}
	/**
	 * Collects every player holding an item named like the grenade, ignoring case but including
	 * the colour code, and returns true when at least one was found.
	 */
	public boolean scan(List<Entity> entities){
		ArrayList<Entity> holders = new ArrayList<Entity>();
		for(Entity en : entities){
			if(en.getType().equals(EntityType.PLAYER)){
				Player p = (Player) en;
				if(p.getInventory().getItemInMainHand() != null && p.getInventory().getItemInMainHand().getItemMeta() != null){
					if(p.getInventory().getItemInMainHand().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.DARK_GREEN + "Grenade")){
						holders.add(p);
					}
				}
			}
		}
		if(holders.isEmpty()){
			return false;
		}
		return true;
	}
}
