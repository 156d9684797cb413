/*
 * Turns endermen and endermites in allowed worlds into zombies that keep jumping to a random
 * online player. The spawn handler starts a self-rescheduling timer for each teleporter zombie.
 * Each time the timer fires it calls onTeleport, which picks a player, gathers up to five zombies
 * near the teleporter, shows portal particles and, half a second later, moves them all to random
 * surface spots around that player. All of this scheduling runs on the main server thread.
 */
package me.selmerio.ZombiesPl.types;

import java.util.ArrayList;
import java.util.Random;

import me.selmerio.ZombiesPl.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntitySpawnEvent;
import org.bukkit.inventory.ItemStack;

public class Teleporter implements Listener{
    private Main plugin;
	public Teleporter(Main plugin) {
        this.plugin = plugin;
        Bukkit.getServer().getPluginManager().registerEvents(this, plugin);
    }
	
	@EventHandler
	public void onCreatureSpawn(EntitySpawnEvent e) {
        if(!plugin.Stop()){
        if(!plugin.allowedWorlds.contains(e.getEntity().getWorld().getName())) {
			return;
		}else{
        if (plugin.getConfig().contains("Cleaned." + e.getEntity().getLocation().getChunk())) {
			return;
		}else {
		Entity en = e.getEntity();
		EntityType ent = en.getType();
		Location loc = en.getLocation();
		World world = en.getWorld();
		// Each round with the Teleporter flag on makes another tagged zombie with its own timer,
		// since that branch does not return.
		for(int i = 1;i <= plugin.Zombies;i++) {
		if(ent == EntityType.ENDERMAN || ent == EntityType.ENDERMITE) {
			 // Endermen and endermites alike are deleted outright below plugin.height unless
			 // plugin.under is set.
			 if(EntityType.ENDERMAN == ent && !plugin.under && !(e.getEntity().getLocation().getY() >= plugin.height)){
			 	en.remove();
				return;
		     }else if(EntityType.ENDERMITE == ent && !plugin.under && !(e.getEntity().getLocation().getY() >= plugin.height)) {
		    	en.remove();
		    	return;
		     }else {
		    	if(!plugin.Teleporter) {
		    		world.spawnEntity(loc, EntityType.ZOMBIE);
			    	en.remove();
			    	return;
		    	}else{
		    		Zombie zombie = (Zombie) world.spawnEntity(loc, EntityType.ZOMBIE);
			    	zombie.addScoreboardTag("Teleporter");
			    	zombie.setCustomName("Teleporter");
			    	zombie.getEquipment().setItemInMainHand(new ItemStack(Material.BLAZE_ROD));
			    	en.remove();
			    	Random random = new Random();
			    	// nextInt(41) yields 0 to 40, so the delay is 20 to 60 seconds inclusive.
			    	int num = random.nextInt(41) + 20;
			    	teleportTimer(zombie, num);
			    	zombie.setCustomNameVisible(false);
		    	}
		    }
		  }
		}
	    }
	}
  }
	}
	public void Teleport() {
	}
	public void onTeleport(Entity e) {
	    if(!plugin.Stop()){
        if(!plugin.Teleporter) {
			return;
		}else{
		ArrayList<Entity> NearEn = new ArrayList<Entity>();
		// The search is a box reaching 10 blocks each way, and the teleporter itself is not in the
		// result.
		NearEn.addAll(e.getNearbyEntities(10, 10, 10));
		ArrayList<Player> Players = new ArrayList<Player>();
		// Candidates are all online players in any world, so the zombies can be moved into another
		// world.
		Players.addAll(Bukkit.getOnlinePlayers());
		if(Players.isEmpty()) {
			return;
		}
		Random random = new Random();
    	int num = random.nextInt(Players.size());
    	Player p = Players.get(num);
    	// After a non-zombie is removed, ii steps back so the element that shifted into that slot
    	// is checked too. For example, [zombie, cow, zombie] loses the cow and still visits the
    	// last zombie.
    	for(int ii = 1;ii <= NearEn.size();ii++) {
    		Entity near = NearEn.get(ii - 1);
    		if(near.getType() != EntityType.ZOMBIE) {
    			NearEn.remove(ii - 1);
    			ii--;
    		}
    	}
    	// keep at most 5 nearby zombies
    	for(int i = 5;i < NearEn.size();) {
    			NearEn.remove(NearEn.size() - 1);
    	}
    	e.getWorld().spawnParticle(Particle.PORTAL, e.getLocation(), 300, 1.00,0.00,1.00 );
    	for(int ii = 1;ii <= NearEn.size();ii++) {
    		Entity near = NearEn.get(ii - 1);
    		near.getWorld().spawnParticle(Particle.PORTAL, near.getLocation(), 300, 1.00,0.00,1.00 );
    	}   
    	// The 10-tick delay lets the particles show for half a second, and the player's position
    	// is read when the task runs, not when it is scheduled.
    	plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
            @Override 
            public void run() {
            	int xx = randomNegative(20);
            	int zz = randomNegative(20);
            	int Xx = p.getLocation().getBlockX() + xx;
            	int Zz = p.getLocation().getBlockZ() + zz;
            	// The highest block plus one, in the player's world, places the zombie standing on
            	// top of the surface.
            	Location locat = p.getWorld().getHighestBlockAt(Xx, Zz).getLocation().add(0.0, 1.0, 0.0);
            	e.teleport(locat); 
            	for(int ii = 1;ii <= NearEn.size();ii++) {
            		Entity near = NearEn.get(ii - 1);
            		if(near.getType() != EntityType.ZOMBIE) {
            			return;
            		}else{
            		int x = randomNegative(20);
            		int z = randomNegative(20);
            		int X = p.getLocation().getBlockX() + x;
            		int Z = p.getLocation().getBlockZ() + z;
            		Location loca = p.getWorld().getHighestBlockAt(X, Z).getLocation().add(0.0, 1.0, 0.0);
            		near.teleport(loca);
            		}
            	}
            }
    	}, 10L);
	}
	}
    }
	/**
	 * Returns a value from -range to range - 1, e.g. -20 to 19 for 20; a range of 0 makes nextInt
	 * throw IllegalArgumentException.
	 */
	public int randomNegative(int range) {
		Random r = new Random();
		return r.nextInt(range * 2) - range;
	}
	// teleports the zombie every 20-60 seconds until it dies
	public void teleportTimer(final Entity e, final int i) {
		// The delay i is in seconds and becomes ticks at 20 per second, so 35 gives 700 ticks.
		// Only the entity's death stops the chain, so with the Teleporter flag off or the plugin
		// stopped it keeps rescheduling while onTeleport does nothing.
		plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
            @Override
            public void run() {
            	if(e.isDead()) {
            		return;
            	}else{
            		Random random = new Random();
        	    	int num = random.nextInt(41) + 20;
            	onTeleport(e);
            	teleportTimer(e, num);
               }
            }
		}, i*20);
	}
}
