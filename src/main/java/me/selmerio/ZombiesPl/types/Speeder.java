/*
 * Two handlers work from the shared plugin's flags and limits: the spawn handler makes plain,
 * jumper or speedster zombies unless the plugin is stopped, the world is not allowed or the chunk
 * is listed in the Cleaned config section, and the fire handler controls zombie burning when the
 * ZomBurn flag is off.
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
import org.bukkit.event.entity.EntityCombustByBlockEvent;
import org.bukkit.event.entity.EntityCombustByEntityEvent;
import org.bukkit.event.entity.EntityCombustEvent;
import org.bukkit.event.entity.EntitySpawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Replaces skeletons and piglins in the worlds listed in plugin.allowedWorlds with zombies. It
 * registers itself as a listener when constructed.
 */
public class Speeder implements Listener{
    private Main plugin;
	public Speeder(Main plugin) {
        this.plugin = plugin;
        Bukkit.getServer().getPluginManager().registerEvents(this, plugin);
    }
	/**
	 * Runs up to plugin.Zombies rounds, each drawing num from 0 to 3: 1 makes a jumper and 2 a
	 * speedster (a quarter each), and 0 or 3 makes a plain zombie. Rounds that return end the
	 * conversion, but the enhanced and final plain branches fall through, so one spawn can leave
	 * several zombies at the same spot.
	 */
	@EventHandler
	public void onCreatureSpawnEvent(EntitySpawnEvent e) {
		if(!plugin.Stop()){
		if(!plugin.allowedWorlds.contains(e.getEntity().getWorld().getName())) {
			return;
		}else{
		
		// The key is Cleaned. plus the chunk's string form, and any entry for it leaves the
		// chunk's mobs untouched.
		if (plugin.getConfig().contains("Cleaned." + e.getEntity().getLocation().getChunk())) {
			return;
		}else {
		EntityType type = e.getEntityType();
		Entity mob = e.getEntity();
		Location loc = mob.getLocation();
		World world = mob.getWorld();
		for(int i = 1;i <= plugin.Zombies;i++) {
		    Random random = new Random();
			int num = random.nextInt(4);
			if(type == EntityType.SKELETON || type == EntityType.PIGLIN) {
				// A skeleton below plugin.height is just deleted unless plugin.under is set;
				// piglins never take this path.
				if(EntityType.SKELETON == type && !plugin.under && !(e.getEntity().getLocation().getY() >= plugin.height)) {
					mob.remove();
					return;
				}else if(num == 1) {
				    	if(!plugin.Jumper) {
				    		world.spawnEntity(loc, EntityType.ZOMBIE);
					        mob.remove();
					        return;
				    	}else{
				    		Zombie zombie = (Zombie) world.spawnEntity(loc, EntityType.ZOMBIE);
					    	// The amplifier is zero-based, so 5 gives jump boost level six.
					    	zombie.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 999999999, 5),false);
					    	zombie.setMaxHealth(30);
					    	zombie.setHealth(30);
					    	zombie.getEquipment().setItemInHand(new ItemStack(Material.STONE_AXE));
					    	mob.remove();
				    	}
				    }else if(num == 2) {
				    	if(!plugin.Speedster) {
				    		world.spawnEntity(loc, EntityType.ZOMBIE);
					        mob.remove();
					        return;
				    	}else{
				    		Zombie zombie = (Zombie) world.spawnEntity(loc, EntityType.ZOMBIE);
					    	zombie.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 999999999, 3), false);
					    	zombie.setCustomName("Speedster");
					    	zombie.setHealth(10);
					    	mob.remove();
				    	}
				    }else {
					world.spawnEntity(loc,EntityType.ZOMBIE);
					mob.remove();
				}
			}
		}
		return;
	    }
	  }
	}
	}
	@EventHandler
	public void onFire(EntityCombustEvent e) {
    // With ZomBurn off, only zombie combustion caused by neither an entity nor a block, such as
    // sunlight, is cancelled, and a zombie wearing any non-air helmet still burns. With ZomBurn
    // on, every event passes unchanged.
    if(!plugin.ZomBurn) {
   	 if(!e.getEntity().getType().equals(EntityType.ZOMBIE)) {
   		 return;
   	 }
   	 if(e instanceof EntityCombustByEntityEvent) {
           return;
   	 }
   	 if(e instanceof EntityCombustByBlockEvent) {
          return;
   	 }
   	 Zombie zom = (Zombie) e.getEntity();
   	 if(zom.getEquipment().getHelmet() != null && !(zom.getEquipment().getHelmet().getType() == Material.AIR)) {
   		 return;
   	 }
   	 e.setCancelled(true);
    }else{
		return;
     }
	}
}
