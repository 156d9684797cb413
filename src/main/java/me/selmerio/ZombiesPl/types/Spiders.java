/*
 * Turns spiders and zombified piglins in allowed worlds into zombies: plain ones, a Damager
 * variant and a high-health juggernaut with one random diamond piece. The Damager scoreboard tag
 * written at spawn is what the hit handler later matches to multiply that zombie's melee damage
 * against players. The death handler, unlike the others, skips the plugin's Stop check and gives a
 * zombie or drowned tagged Breaker exactly one random item drop.
 */
package me.selmerio.ZombiesPl.types;

import java.util.Random;

import me.selmerio.ZombiesPl.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.EntitySpawnEvent;
import org.bukkit.inventory.ItemStack;

public class Spiders implements Listener{
    private Main plugin;
	public Spiders(Main plugin) {
        this.plugin = plugin;
        Bukkit.getServer().getPluginManager().registerEvents(this, plugin);
    }
	/**
	 * Uses up to plugin.Zombies rounds, drawing num from 0 to 3 and number from 0 to 5 in each.
	 * The Cleaned check sits inside the loop but returns on the first round, so it works as a
	 * gate. The original mob is removed at the start of every round, before that round's zombie is
	 * made.
	 */
	@EventHandler
	public void onCreatureSpawnEvent(EntitySpawnEvent e) {
		if(!plugin.Stop()){
		if(!plugin.allowedWorlds.contains(e.getEntity().getWorld().getName())) {
			return;
		}else{
		EntityType type = e.getEntityType();
		Entity mob = e.getEntity();
		Location loc = mob.getLocation();
		World world = mob.getWorld();
		for(int i = 1;i <= plugin.Zombies;i++) {
		    Random random = new Random();
			int num = random.nextInt(4);
			Random ran = new Random();
			int number = ran.nextInt(6);
			if (plugin.getConfig().contains("Cleaned." + e.getEntity().getLocation().getChunk())) {
				return;
			}else {
			if(type == EntityType.SPIDER || type == EntityType.ZOMBIFIED_PIGLIN) {
				// Only spiders are height-checked; zombified piglins always convert.
				if(EntityType.SPIDER == type && !plugin.under && !(e.getEntity().getLocation().getY() >= plugin.height)) {
					mob.remove();
					return;
				}else {
					mob.remove();
					if(num == 1) {
						if(!plugin.StrongZom) {
							world.spawnEntity(loc, EntityType.ZOMBIE);
							mob.remove();
							return;
						}else{
							Zombie zombie = (Zombie) world.spawnEntity(loc, EntityType.ZOMBIE);
					    	zombie.getEquipment().setHelmet(new ItemStack(Material.LEATHER_HELMET));
					    	zombie.setCustomName("Damager");
					    	// The tag, not the visible name, is what onHit matches.
					    	zombie.addScoreboardTag("Damager");
						}
				    }else if(num == 2) {
				    	if(!plugin.Juggernaut) {
				    		world.spawnEntity(loc, EntityType.ZOMBIE);
				    		mob.remove();
				    		return;
				    	}else{
				    		Zombie zombie = (Zombie) world.spawnEntity(loc, EntityType.ZOMBIE);
						    zombie.setMaxHealth(120);
						    zombie.setHealth(120);
							
						    // number picks one diamond piece: 0 helmet, 1 chestplate, 2 leggings,
						    // 3 boots, 4 sword, each with a 10% drop chance, while 5 leaves the
						    // juggernaut unarmoured.
						    if(number == 0) {
								zombie.getEquipment().setHelmet(new ItemStack(Material.DIAMOND_HELMET));
								zombie.getEquipment().setHelmetDropChance(0.1f);
							}else if(number == 1) {
								zombie.getEquipment().setChestplate(new ItemStack(Material.DIAMOND_CHESTPLATE));
								zombie.getEquipment().setChestplateDropChance(0.1f);
							}else if(number == 2) {
								zombie.getEquipment().setLeggings(new ItemStack(Material.DIAMOND_LEGGINGS));
								zombie.getEquipment().setLeggingsDropChance(0.1f);
							}else if(number == 3) {
								zombie.getEquipment().setBoots(new ItemStack(Material.DIAMOND_BOOTS));
								zombie.getEquipment().setBootsDropChance(0.1f);
							}else if(number == 4) {
								zombie.getEquipment().setItemInMainHand(new ItemStack(Material.DIAMOND_SWORD));
								zombie.getEquipment().setItemInMainHandDropChance(0.1f);
							}
							}
				    		}else{
				    		world.spawnEntity(loc,EntityType.ZOMBIE);
				    	}}
				    }
				  }
	
				}
			}
		}
	}
	/**
	 * When a player is struck in melee by an entity tagged Damager, the original hit is cancelled
	 * and four times its damage is applied directly, so a 3-point hit costs 12. The reapplied
	 * damage names no attacker.
	 */
	@EventHandler
	public void onHit(EntityDamageByEntityEvent e) {
		if(!plugin.Stop()) {
		if(e.getEntityType() == EntityType.PLAYER) {
	    EntityDamageEvent.DamageCause cause = e.getCause();
		if(cause.equals(EntityDamageEvent.DamageCause.ENTITY_ATTACK)) {
			if(e.getDamager().getScoreboardTags().contains("Damager")) {
				Player p = (Player) e.getEntity();
				Double damage = e.getDamage();
				e.setCancelled(true);
				p.damage(damage*4);
			}
		   }
		}
	   }
    }
	@EventHandler
	public void onDeath(EntityDeathEvent e) {
		if((e.getEntity().getType().equals(EntityType.ZOMBIE)) || (e.getEntity().getType().equals(EntityType.DROWNED))){
			if(e.getEntity().getScoreboardTags().contains("Breaker")) {
				// Math.random() is below 1, so ran runs from 0 to 34 and exactly one range
				// matches: iron block 5 in 35, gold block and iron pickaxe 4 each, diamond
				// pickaxe, diamond and emerald 2 each, and coal the other 16.
				int ran = (int) (Math.random() * 35);
		    	if(ran <= 4) {
		    		e.getEntity().getWorld().dropItemNaturally(e.getEntity().getLocation(), new ItemStack(Material.IRON_BLOCK));
		    	}
		    	 if(ran > 4 && ran <= 8) {
			    		e.getEntity().getWorld().dropItemNaturally(e.getEntity().getLocation(), new ItemStack(Material.GOLD_BLOCK));
			    	}
		    	 if(ran > 8 && ran <= 12) {
			    		e.getEntity().getWorld().dropItemNaturally(e.getEntity().getLocation(), new ItemStack(Material.IRON_PICKAXE));
			    	}
		    	 if(ran > 12 && ran <= 14) {
			    		e.getEntity().getWorld().dropItemNaturally(e.getEntity().getLocation(), new ItemStack(Material.DIAMOND_PICKAXE));
			    	}
		    	 if(ran > 14 && ran <= 16) {
			    		e.getEntity().getWorld().dropItemNaturally(e.getEntity().getLocation(), new ItemStack(Material.DIAMOND));
			    	}
		    	 if(ran > 16 && ran <= 18) {
			    		e.getEntity().getWorld().dropItemNaturally(e.getEntity().getLocation(), new ItemStack(Material.EMERALD));
			    	}
		    	 if(ran > 18 && ran <= 35) {
			    		e.getEntity().getWorld().dropItemNaturally(e.getEntity().getLocation(), new ItemStack(Material.COAL));
			    	}
		    	}
		    }
		    }   
        }
