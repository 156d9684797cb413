/*
 * Replaces many passive and hostile spawns with zombies, some of them special kinds that are
 * chosen by random rolls and switched on by plugin flags. The constructor registers the instance
 * as a listener. After the stop, world and cleaned-chunk checks, each mob type has a branch that
 * removes the spawned mob and spawns zombies at its location. Most branches first drop mobs below
 * plugin.height when under is off. Bat spawns are capped by counting nearby zombies into the
 * shared Ents list and comparing the count with plugin.Zombs.
 */
package me.selmerio.ZombiesPl.types;

import java.util.ArrayList;
import java.util.Iterator;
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
import org.bukkit.event.entity.EntitySpawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Rest implements Listener{
	private Main plugin;
	public Rest(Main plugin) {
		this.plugin = plugin;
		Bukkit.getServer().getPluginManager().registerEvents(this, plugin);
	}
	/**
	 * Scratch list for the bat cap count; it is cleared on both outcomes, so each count starts
	 * empty.
	 */
	ArrayList<Entity> Ents = new ArrayList<>();
	@EventHandler
	public void onCreatureSpawnEvent(EntitySpawnEvent e) {
		if (plugin.Stop()) {
			return;
		}
		if (!plugin.allowedWorlds.contains(e.getEntity().getWorld().getName())) {
			return;
		}
		EntityType type = e.getEntityType();
		Entity mob = e.getEntity();
		Location loc = mob.getLocation();
		World world = mob.getWorld();
        // Chunks listed under Cleaned, keyed by the chunk's string form, are skipped.
        if (plugin.getConfig().contains("Cleaned." + e.getEntity().getLocation().getChunk())) {
        		return;
		}
		// Most branches return on the first pass. Only the witch/chicken Miner path goes around
		// again, up to plugin.Zombies times with a fresh roll.
		for (int i = 1; i <= plugin.Zombies; i++) {
		if ((type == EntityType.COW)||(type == EntityType.SHEEP)) {
			// With under off, a cow or sheep below plugin.height, say at Y 40 with a height of 50,
			// is removed with no replacement.
			if ((plugin.under != true)&&(!(e.getEntity().getLocation().getY() >= plugin.height))) {
				mob.remove();
				return;
			}
			// With BreakerZom on, plugin.Zombies Miners spawn. With it off, the return spawns just
			// one plain zombie.
			for (int ii = 1; ii <= plugin.Zombies; ii++) {
				if (plugin.BreakerZom != true) {
					world.spawnEntity(loc, EntityType.ZOMBIE);
					mob.remove();
					return;
				}
				Zombie zombie = (Zombie) world.spawnEntity(loc, EntityType.ZOMBIE);
				zombie.setCustomName("Miner");
				zombie.setCustomNameVisible(true);
				// The name is shown and then hidden straight after, so the Miner name ends up not
				// shown.
				zombie.setCustomNameVisible(false);
				zombie.addScoreboardTag("Breaker");
				// The shovel is worn in the helmet slot.
				zombie.getEquipment().setHelmet(new ItemStack(Material.DIAMOND_SHOVEL));
			mob.remove();
			}
			return;
		}
		if ((type == EntityType.MULE)||(type == EntityType.RABBIT)) {
			if ((plugin.under != true)&&(!(e.getEntity().getLocation().getY() >= plugin.height))) {
				mob.remove();
				return;
			}
			// This branch and the next three spawn plugin.Zombies plain zombies and then return,
			// so Zombies 3 gives three.
			for (int ii = 1; ii <= plugin.Zombies; ii++) {
				world.spawnEntity(loc, EntityType.ZOMBIE);
				mob.remove();
			}
			return;
		}
		if ((type == EntityType.DONKEY)||(type == EntityType.HORSE)) {
			if ((plugin.under != true)&&(!(e.getEntity().getLocation().getY() >= plugin.height))) {
				mob.remove();
				return;
			}
			for (int ii = 1; ii <= plugin.Zombies; ii++) {
				
				world.spawnEntity(loc, EntityType.ZOMBIE);
				mob.remove();
			}
			return;
		}
		// Magma cubes and zoglins have no height check, so they convert at any Y.
		if ((type == EntityType.MAGMA_CUBE)||(type == EntityType.ZOGLIN)) {
			for (int ii = 1; ii <= plugin.Zombies; ii++) {
				
				world.spawnEntity(loc, EntityType.ZOMBIE);
				mob.remove();
			}
			return;
		}
		if ((type == EntityType.CAVE_SPIDER)||(type == EntityType.WOLF)) {
			if ((plugin.under != true)&&(!(e.getEntity().getLocation().getY() >= plugin.height))) {
				mob.remove();
				return;
			}
			for (int ii = 1; ii <= plugin.Zombies; ii++) {
				
				world.spawnEntity(loc, EntityType.ZOMBIE);
				mob.remove();
			}
			return;
		}
		if ((type == EntityType.WITCH)||(type == EntityType.CHICKEN)) {
			if ((plugin.under != true)&&(!(e.getEntity().getLocation().getY() >= plugin.height))) {
				mob.remove();
				return;
			}
			Random ran = new Random();
			// The roll is 0 or 1. A 1 with BreakerZom on makes a Miner and does not return, so the
			// outer loop rolls again; a 0 gives a plain zombie and ends. With Zombies 3, rolls 1,
			// 1, 0 give two Miners and a plain zombie. With BreakerZom off, either roll gives one
			// plain zombie.
			int number = ran.nextInt(2);
			if (number == 1) {
				if (plugin.BreakerZom != true) {
					world.spawnEntity(loc, EntityType.ZOMBIE);
					mob.remove();
					return;
				}
				Zombie zombie = (Zombie) world.spawnEntity(loc, EntityType.ZOMBIE);
				zombie.addScoreboardTag("Breaker");
				zombie.setCustomName("Miner");
				zombie.getEquipment().setHelmet(new ItemStack(Material.DIAMOND_SHOVEL));
				mob.remove();
			}
			else {
				world.spawnEntity(loc, EntityType.ZOMBIE);
				mob.remove();
				return;
			}
		}
		// A bat pass also ends without returning unless the cap is reached or a disabled type
		// falls back. A bat can therefore yield up to plugin.Zombies zombies, with a fresh count
		// and roll on each pass.
		if (type == EntityType.BAT) {
			if ((plugin.under != true)&&(!(e.getEntity().getLocation().getY() >= plugin.height))) {
				mob.remove();
				return;
			}
			// Counts the zombies in a box reaching 16 blocks on each axis around the spawn.
			Iterator<Entity> nearbyIter = e.getEntity().getWorld().getNearbyEntities(e.getLocation(), 16, 16, 16).iterator();
			while (nearbyIter.hasNext()) {
		        Entity ent = nearbyIter.next();
		        if (ent.getType().equals(EntityType.ZOMBIE)) {
		        	Ents.add(ent);
		        }
			}
			// With plugin.Zombs or more zombies nearby, the bat is neither removed nor replaced.
			if (Ents.size() >= plugin.Zombs) {
				Ents.clear();
				return;
			}
			Ents.clear();
			Random ran = new Random();
			// number is 0 to 43. Values 1 to 9 each map to one special type, and the final else
			// gives a plain zombie for every other value.
			int number = ran.nextInt(44);
			// Each special type has a 1 in 44 chance, and plain zombies take the other 35 in 44. A
			// special type whose flag is off becomes one plain zombie and returns.
			if (number == 1) {
				if (plugin.Jumper != true) {
					world.spawnEntity(loc, EntityType.ZOMBIE);
					mob.remove();
					return;
				}
				Zombie zombie = (Zombie) world.spawnEntity(loc, EntityType.ZOMBIE);
				// Jump Boost at amplifier 5 for 100000000 ticks, with 30 max health.
				zombie.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 1 * 100000000, 5), false);
				zombie.setMaxHealth(30);
				zombie.setHealth(30);
				zombie.getEquipment().setItemInHand(new ItemStack(Material.STONE_AXE));
				mob.remove();
			}
			else if (number == 2) {
				if (plugin.Speedster != true) {
					world.spawnEntity(loc, EntityType.ZOMBIE);
					mob.remove();
					return;
				}
				Zombie zombie = (Zombie) world.spawnEntity(loc, EntityType.ZOMBIE);
				zombie.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 1 * 100000000, 3), false);
				// Health is set to 10 without lowering max health.
				zombie.setHealth(10);
				mob.remove();
			}
			else if (number == 3) {
				if (plugin.Juggernaut != true) {
					world.spawnEntity(loc, EntityType.ZOMBIE);
					mob.remove();
					return;
				}
				Zombie zombie = (Zombie) world.spawnEntity(loc, EntityType.ZOMBIE);
				// 120 max health, plus one diamond item from the roll below, each item with a 0.1
				// drop chance.
				zombie.setMaxHealth(120);
				zombie.setHealth(120);
				// A second roll picks the diamond piece.
				number = ran.nextInt(5);
				if (number == 0) {
					zombie.getEquipment().setHelmet(new ItemStack (Material.DIAMOND_HELMET));
					zombie.getEquipment().setHelmetDropChance(0.1f);
				} else if (number == 1) {
					zombie.getEquipment().setChestplate(new ItemStack (Material.DIAMOND_CHESTPLATE));
					zombie.getEquipment().setChestplateDropChance(0.1f);
				} else if (number == 2) {
					zombie.getEquipment().setLeggings(new ItemStack (Material.DIAMOND_LEGGINGS));
					zombie.getEquipment().setLeggingsDropChance(0.1f);
				} else if (number == 3) {
					zombie.getEquipment().setBoots(new ItemStack (Material.DIAMOND_BOOTS));
					zombie.getEquipment().setBootsDropChance(0.1f);
				} else if (number == 4) {
					zombie.getEquipment().setItemInMainHand(new ItemStack (Material.DIAMOND_SWORD));
					zombie.getEquipment().setItemInMainHandDropChance(0.1f);
				}
			}
			else if (number == 4) {
				if (plugin.StrongZom != true) {
					world.spawnEntity(loc, EntityType.ZOMBIE);
					mob.remove();
					return;
				}
				Zombie zombie = (Zombie) world.spawnEntity(loc, EntityType.ZOMBIE);
				zombie.getEquipment().setHelmet(new ItemStack(Material.LEATHER_HELMET));
				zombie.setCustomName("Damager");
				zombie.addScoreboardTag("Damager");
				mob.remove();
			}
			else if (number == 5) {
				if (plugin.Exploder != true) {
					world.spawnEntity(loc, EntityType.ZOMBIE);
					mob.remove();
					return;
				}
				// Here the bat is removed before the zombie is spawned, unlike in the other
				// branches.
				mob.remove();
				Zombie zombie = (Zombie) world.spawnEntity(loc, EntityType.ZOMBIE);
				zombie.addScoreboardTag("Explosion");
				zombie.getEquipment().setItemInMainHand(new ItemStack(Material.GUNPOWDER));
			}
			else if (number == 6) {
				if (plugin.Preggo != true) {
					world.spawnEntity(loc, EntityType.ZOMBIE);
					mob.remove();
					return;
				}
				Zombie zombie = (Zombie) world.spawnEntity(loc, EntityType.ZOMBIE);
				zombie.getEquipment().setHelmet(new ItemStack(Material.POPPY));
				zombie.addScoreboardTag("Summoner");
				mob.remove();
			}
			else if (number == 7) {
				if (plugin.Regen != true) {
					world.spawnEntity(loc, EntityType.ZOMBIE);
					mob.remove();
					return;
				}
				Zombie zombie = (Zombie) world.spawnEntity(loc, EntityType.ZOMBIE);
				// This Bewitched zombie gets no Regen tag, so Pig's damage handler does not act on
				// it.
				zombie.setCustomName("Bewitched");
				zombie.getEquipment().setItemInMainHand(new ItemStack(Material.SPLASH_POTION));
				zombie.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 1 * 100000000, 2), false);
				mob.remove();
			}
			else if (number == 8) {
				if (plugin.Stacked != true) {
					world.spawnEntity(loc, EntityType.ZOMBIE);
					mob.remove();
					return;
				}
				Zombie zombie = (Zombie) world.spawnEntity(loc, EntityType.ZOMBIE);
				Zombie middle = (Zombie) world.spawnEntity(loc, EntityType.ZOMBIE);
				Zombie top = (Zombie) world.spawnEntity(loc, EntityType.ZOMBIE);
				// Three zombies are stacked: the middle one rides the bottom one, and the top one
				// rides the middle one.
				zombie.setPassenger(middle);
				middle.setPassenger(top);
				mob.remove();
			}
			else if (number == 9) {
				if (plugin.BreakerZom != true) {
					world.spawnEntity(loc, EntityType.ZOMBIE);
					mob.remove();
					return;
				}
				Zombie zombie = (Zombie) world.spawnEntity(loc, EntityType.ZOMBIE);
				zombie.addScoreboardTag("Breaker");
				// Unlike the cow and witch Miners, this one gets no shovel helmet.
				zombie.setCustomName("Miner");
				mob.remove();
			}
			else {
				// Rolls of 0 and of 10 to 43 land here.
				world.spawnEntity(loc, EntityType.ZOMBIE);
				mob.remove();
			}
		}
		}
	}
}
