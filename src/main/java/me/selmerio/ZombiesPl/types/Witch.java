/*
 * Turns creepers and hoglins in allowed worlds into zombies, some marked to explode when they hit
 * a player and some to split into babies when they die. The Explosion and Summoner scoreboard tags
 * set at spawn are what the hit and death handlers check later.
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
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.EntitySpawnEvent;
import org.bukkit.inventory.ItemStack;

public class Witch implements Listener{
    private Main plugin;
	public Witch(Main plugin) {
        this.plugin = plugin;
        Bukkit.getServer().getPluginManager().registerEvents(this, plugin);
    }
	/**
	 * num runs from 0 to 5, so the exploder (1) and summoner (2) each come up one time in six and
	 * plain zombies four in six. Creepers below plugin.height are deleted unless plugin.under is
	 * set, and the original mob is removed before each round's zombie is made.
	 */
	@EventHandler
	public void onCreatureSpawnEvent(EntitySpawnEvent e) {
		if(!plugin.Stop()){
		if(!plugin.allowedWorlds.contains(e.getEntity().getWorld().getName())) {
			return;
		}else{
		if (plugin.getConfig().contains("Cleaned." + e.getEntity().getLocation().getChunk())) {
			return;
		}else {
		
		EntityType type = e.getEntityType();
		Entity mob = e.getEntity();
		Location loc = mob.getLocation();
		World world = mob.getWorld();
		for(int i = 1;i <= plugin.Zombies;i++) {
		    Random random = new Random();
			int num = random.nextInt(6);
			if(type == EntityType.CREEPER || type == EntityType.HOGLIN) {
				if(EntityType.CREEPER == type && !plugin.under && !(e.getEntity().getLocation().getY() >= plugin.height)) {
					mob.remove();
					return;
				}else{
					mob.remove();
					if(num == 1) {
						if(!plugin.Exploder) {
							world.spawnEntity(loc, EntityType.ZOMBIE);
							mob.remove();
							return;
						}else{
							Zombie zombie = (Zombie) world.spawnEntity(loc, EntityType.ZOMBIE);
					    	zombie.addScoreboardTag("Explosion");
					    	zombie.getEquipment().setItemInMainHand(new ItemStack(Material.GUNPOWDER));
						}
				    }else if(num == 2) {
				    	if(!plugin.Preggo) {
				    		world.spawnEntity(loc, EntityType.ZOMBIE);
				    		mob.remove();
				    		return;
				    	} else{
				    		Zombie zombie = (Zombie) world.spawnEntity(loc, EntityType.ZOMBIE);
				    	    zombie.getEquipment().setHelmet(new ItemStack(Material.POPPY));
				    	    zombie.addScoreboardTag("Summoner");
						}
				    }else {
					world.spawnEntity(loc,EntityType.ZOMBIE);
				    }
				    }
				  }
			}
		}
		}
	}
	}
	@EventHandler
	public void onHit(EntityDamageByEntityEvent e) {
		// The Stop check has no braces, so it guards the whole if that follows.
		if(!plugin.Stop())
		if(e.getEntityType() == EntityType.PLAYER) {
	    EntityDamageEvent.DamageCause cause = e.getCause();
		if(cause.equals(EntityDamageEvent.DamageCause.ENTITY_ATTACK)) {
			if(e.getDamager().getScoreboardTags().contains("Explosion")) {
				// The melee hit is replaced by a power-8 explosion at the attacker's block that
				// sets fire and breaks blocks. Only the struck player is marked invulnerable, and
				// only around the createExplosion call; the zombie and other nearby entities are
				// not.
				e.setCancelled(true);
				int x = e.getDamager().getLocation().getBlockX();
				int y = e.getDamager().getLocation().getBlockY();
				int z = e.getDamager().getLocation().getBlockZ();
				e.getEntity().setInvulnerable(true);
				e.getDamager().getLocation().getWorld().createExplosion(x, y, z, 8f, true, true);
				e.getEntity().setInvulnerable(false);
              }
			}
		}
	}
	@EventHandler
	public void onDeath(EntityDeathEvent e) {
		if(!plugin.Stop()){
		EntityType entity = e.getEntityType();
		if(entity == EntityType.ZOMBIE) {
			if(e.getEntity().getScoreboardTags().contains("Summoner")) {
						Location loc = e.getEntity().getLocation();
						// Three baby zombies spawn at the summoner's spot; being zombies, they
						// match none of the mob types converted above.
						for (int i = 0;i < 3;i++) {
							Zombie Baby = (Zombie) e.getEntity().getWorld().spawnEntity(loc, EntityType.ZOMBIE);
							Baby.setBaby();
                        }
               }else
               return;
	      }else
	      return;
        }
	}
}
