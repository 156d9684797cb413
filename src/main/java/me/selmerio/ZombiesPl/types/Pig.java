/*
 * Turns pig and piglin brute spawns into zombies, and makes Regen-tagged zombies adapt to the
 * damage they take. The constructor registers the instance as a listener. The spawn handler
 * removes the spawned mob and makes one roll per pass, for up to plugin.Zombies passes, to get a
 * plain, Bewitched or bat-riding zombie. The damage handler gathers the zombies near a damaged
 * Regen zombie into shared lists, then gives it and them a buff or armour that matches the damage
 * cause.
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
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.EntitySpawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Pig implements Listener{
	private Main plugin;
	public Pig(Main plugin) {
		this.plugin = plugin;
		Bukkit.getServer().getPluginManager().registerEvents(this, plugin);
	}
	/**
	 * Scratch lists reused by every damage event; both are cleared before each fill, so nothing
	 * carries over between events.
	 */
	ArrayList<Entity> ents = new ArrayList<>();
	ArrayList<Entity> zoms = new ArrayList<>();
	@EventHandler
	public void onCreatureSpawnEvent(EntitySpawnEvent e) {
		if (plugin.Stop()) {
			return;
		}
		if (!plugin.allowedWorlds.contains(e.getEntity().getWorld().getName())) {
			return;
		}
		// Chunks listed under Cleaned in the config, keyed by the chunk's string form, are left
		// untouched.
		if (plugin.getConfig().contains("Cleaned." + e.getEntity().getLocation().getChunk())) {
			return;
		}
		EntityType type = e.getEntityType();
		Entity mob = e.getEntity();
		Location loc = mob.getLocation();
		World world = mob.getWorld();
		// Each pass makes a new roll of 0 to 3, and for other entity types the loop runs but does
		// nothing. Example with Zombies 3 and Stacked on: rolls 0, 2 and 3 give a plain zombie,
		// then a bat with a zombie rider, then a plain zombie.
		for (int i = 1; i <= plugin.Zombies; i++) {
			Random random = new Random();
			int num = random.nextInt(4);
			if ((type == EntityType.PIG)||(type == EntityType.PIGLIN_BRUTE)) {
				// With under off, a pig below plugin.height is removed and nothing replaces it;
				// piglin brutes skip this check.
				if ((EntityType.PIG == type)&&(plugin.under == false)) {
					if (!(e.getEntity().getLocation().getY() >= plugin.height)) {
					mob.remove();
					return;
					}
				}
				mob.remove();
				if (num == 1) {
					// If Regen is off, roll 1 spawns one plain zombie and returns, which ends the
					// remaining passes.
					if (plugin.Regen != true) {
						world.spawnEntity(loc, EntityType.ZOMBIE);
						mob.remove();
						return;
					}
					Zombie zombie = (Zombie) world.spawnEntity(loc, EntityType.ZOMBIE);
					// This tag is what onEntityDamaged looks for.
					zombie.addScoreboardTag("Regen");
					zombie.setCustomName("Bewitched");
					zombie.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 999999999, 2), true);
					zombie.getEquipment().setItemInMainHand(new ItemStack(Material.SPLASH_POTION));
				}
				else if ((num == 2) || (num == 1)) {
					if (plugin.Stacked != true) {
						world.spawnEntity(loc, EntityType.ZOMBIE);
						mob.remove();
						return;
					}
					Entity	bat = world.spawnEntity(loc, EntityType.BAT);
					Entity	rider = world.spawnEntity(loc, EntityType.ZOMBIE);
					bat.setPassenger(rider);
				}
					else {
						world.spawnEntity(loc, EntityType.ZOMBIE);
				}
			}
		}
	}
	@EventHandler
	public void onEntityDamaged(EntityDamageEvent e) {
		if (plugin.Stop()) {
			return;
		}
		if (e.getEntityType().equals(EntityType.ZOMBIE)) {
		if (e.getEntity().getScoreboardTags().contains("Regen")) {
		ents.clear();
		zoms.clear();
		// Zombies within 10 blocks on each axis are collected so that the damaged zombie's
		// response is shared with them.
		ents.addAll(e.getEntity().getNearbyEntities(10, 10, 10));
		for (Iterator<Entity> entIter = ents.iterator(); entIter.hasNext();) {
			Entity es = entIter.next();
			if (es.getType().equals(EntityType.ZOMBIE)) {
				zoms.add(es);
			}
		}
		// Each cause check is independent, and buffs last 20 * 120 = 2400 ticks, which is two
		// minutes at 20 ticks per second.
		DamageCause cause = e.getCause();
			if (cause.equals(DamageCause.LAVA)) {
				((LivingEntity) e.getEntity()).addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE, 20 * 120, 0), true);
				for (Iterator<Entity> zomIter = zoms.iterator(); zomIter.hasNext();) {
					Entity ent = zomIter.next();
					((LivingEntity) ent).addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE, 20 * 120, 0), true);
				}
			}
			if (cause.equals(DamageCause.PROJECTILE)) {
				// One chestplate with Projectile Protection III goes on the damaged zombie and on
				// every nearby zombie, replacing any chestplate they wore, with no chance to drop.
				ItemStack proj = new ItemStack(Material.CHAINMAIL_CHESTPLATE);
		        proj.addEnchantment(Enchantment.PROTECTION_PROJECTILE, 3);
				((LivingEntity) e.getEntity()).getEquipment().setChestplate(proj);
				((LivingEntity) e.getEntity()).getEquipment().setChestplateDropChance(0.0f);
				for (Iterator<Entity> zomIter = zoms.iterator(); zomIter.hasNext();) {
					Entity ent = zomIter.next();
					((LivingEntity) ent).getEquipment().setChestplate(proj);
					((LivingEntity) ent).getEquipment().setChestplateDropChance(0.0f);
				}
			}
			if (cause.equals(DamageCause.FALL)) {
				((LivingEntity) e.getEntity()).addPotionEffect(new PotionEffect(PotionEffectType.SLOW_FALLING, 20 * 120, 0), true);
				for (Iterator<Entity> zomIter = zoms.iterator(); zomIter.hasNext();) {
					Entity ent = zomIter.next();
					((LivingEntity) ent).addPotionEffect(new PotionEffect(PotionEffectType.SLOW_FALLING, 20 * 120, 0), true);
				}
			}
			if (cause.equals(DamageCause.HOT_FLOOR)) {
				((LivingEntity) e.getEntity()).addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE, 20 * 120, 0), true);
				for (Iterator<Entity> zomIter = zoms.iterator(); zomIter.hasNext();) {
					Entity ent = zomIter.next();
					((LivingEntity) ent).addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE, 20 * 120, 0), true);
				}
			}
			if (cause.equals(DamageCause.BLOCK_EXPLOSION)||cause.equals(DamageCause.ENTITY_EXPLOSION)) {
				// Same as the projectile case but with Blast Protection III, for block and entity
				// explosions alike.
				ItemStack proj = new ItemStack(Material.CHAINMAIL_CHESTPLATE);
		        proj.addEnchantment(Enchantment.PROTECTION_EXPLOSIONS, 3);
				((LivingEntity) e.getEntity()).getEquipment().setChestplate(proj);
				((LivingEntity) e.getEntity()).getEquipment().setChestplateDropChance(0.0f);
				for (Iterator<Entity> zomIter = zoms.iterator(); zomIter.hasNext();) {
					Entity ent = zomIter.next();
					((LivingEntity) ent).getEquipment().setChestplate(proj);
					((LivingEntity) ent).getEquipment().setChestplateDropChance(0.0f);
				}
			}
			// The damaged zombie gets Resistance and Regeneration at amplifier 0, while nearby
			// zombies get amplifier 2.
			if (cause.equals(DamageCause.ENTITY_ATTACK)) {
				((LivingEntity) e.getEntity()).addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 20 * 120, 0), true);
				((LivingEntity) e.getEntity()).addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 20 * 120, 0), true);
				for (Iterator<Entity> zomIter = zoms.iterator(); zomIter.hasNext();) {
					Entity ent = zomIter.next();
					((LivingEntity) ent).addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 20 * 120, 2), true);
					((LivingEntity) ent).addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 20 * 120, 2), true);
				}
			}
			if ((cause.equals(DamageCause.FIRE))||(cause.equals(DamageCause.FIRE_TICK))) {
				((LivingEntity) e.getEntity()).addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE, 20 * 120, 0), true);
				for (Iterator<Entity> zomIter = zoms.iterator(); zomIter.hasNext();) {
					Entity ent = zomIter.next();
					((LivingEntity) ent).addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE, 20 * 120, 0), true);
				}
			}
		}
	}
  }
}
