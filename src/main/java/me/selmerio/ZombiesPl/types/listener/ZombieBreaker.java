/*
 * Makes zombies tagged "Breaker" dig through the block they keep facing. breakBlocks scans the
 * living entities of the world named "world", uses getLineOfSight to find each tagged zombie's
 * first non-transparent block along its gaze, and stores that block's location in the plugin
 * config under Entities.<uuid>.Location. A block is only broken when a later call finds the same
 * location already stored, so breakBlocks has to be called repeatedly to have any effect. When
 * plugin.Breaker is true, a zombie acts only while a player is within plugin.radius of it.
 */
package me.selmerio.ZombiesPl.types.listener;

import com.google.common.collect.Sets;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import me.selmerio.ZombiesPl.Main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.util.BlockIterator;

public class ZombieBreaker {
	private Main plugin;

	LivingEntity entity;
	/**
	 * Scratch list shared across zombies within one scan, filled with a zombie's nearby entities
	 * and emptied again inside the Breaker check.
	 */
	public ArrayList<Entity> Ents = new ArrayList<>();
	/**
	 * Types of the entities in Ents, used only for the player test and emptied along with Ents.
	 */
	public ArrayList<EntityType> EntTypes = new ArrayList<>();

	public ZombieBreaker(Main plugin) {
		this.plugin = plugin;
	}



	/**
	 * Runs one pass over all tagged zombies. Two consecutive passes that see the same target block
	 * are needed before anything is broken.
	 */
	public void breakBlocks() {
		Iterator<LivingEntity> iterator = Bukkit.getWorld("world").getLivingEntities().iterator();
		while (iterator.hasNext()) {
			LivingEntity e = iterator.next();
			if (e.getType().equals(EntityType.ZOMBIE)) {
				if (e.getScoreboardTags().contains("Breaker")) {

					UUID entid = e.getUniqueId();
					// A dead zombie's stored target is removed from the config so its entry does
					// not linger. This change is not saved here but on the next saveConfig call.
					if (e.isDead()) {
						plugin.getConfig().set("Entities." + entid, null);
						continue;
					}
					// Uses a cube-shaped search extending plugin.radius from the zombie on each
					// axis.
					Ents.addAll(e.getNearbyEntities(plugin.radius, plugin.radius, plugin.radius));
					// With the Breaker option on, the zombie is skipped unless at least one entity
					// in range is a player. Both lists are cleared on each outcome so the next
					// zombie starts empty.
					if (plugin.Breaker == true) {
						for (Entity ent : Ents) {
							EntTypes.add(ent.getType());
						}
						if (EntTypes.contains(EntityType.PLAYER)) {
							Ents.clear();
							EntTypes.clear();
						} else {
							Ents.clear();
							EntTypes.clear();
							continue;
						}
					}

					// Asks for at most 112 blocks along the gaze and keeps only the last block
					// visited, so the list holds one block.
					List<Block> blocks = getLineOfSight(null, 112, 1, e);
					// This is the first solid block hit, or the block reached at the distance
					// limit if every block on the way was air, water or lava.
					Block target = blocks.get(0);

					// The first two branches handle a missing Entities section or a missing entry
					// for this zombie. Both only record the target and break nothing.
					if (!plugin.getConfig().contains("Entities")) {
						plugin.getConfig().set("Entities." + entid + ".Location", target.getLocation());
						plugin.saveConfig();
					} else if (!plugin.getConfig().contains("Entities." + entid)) {
						plugin.getConfig().set("Entities." + entid + ".Location", target.getLocation());
						plugin.saveConfig();
					} else if (plugin.getConfig().get("Entities." + entid + ".Location").equals(target.getLocation())) {
						Random random = new Random();
						int num = random.nextInt(4);
						// Blocks in the list returned by arrayGetter are never broken. The stored
						// location stays, so the zombie keeps matching and keeps being skipped
						// while it faces that block.
						if(!plugin.arrayGetter().equals(null)) {
							if (plugin.arrayGetter().contains(target)) {
								continue;
							}
						}
						// The target itself is always cleared, whichever pattern is rolled below.
						target.getLocation().getBlock().setType(Material.AIR);
						// num is drawn from 0 to 3. With 0, only the target is removed and the
						// stored location is not refreshed.
						if (num == 0) {
							continue;
						}
						// With 1, the block directly below the target is also cleared, making a
						// two-high gap.
						if (num == 1) {
							target.getLocation().subtract(0, 1, 0).getBlock().setType(Material.AIR);
						}
						// With 2, all offsets are relative to the target. The first nine calls
						// clear the 3×3 layer one block below it, and the next nine clear the 3×3
						// layer at its own height, giving a 3×3×2 hole. For example, subtract(1,
						// 1, 0).add(0, 0, 1) is dx -1, dy -1, dz +1.
						if (num == 2) {
							target.getLocation().subtract(0, 1 , 0).getBlock().setType(Material.AIR);
							target.getLocation().subtract(1, 1, 0).getBlock().setType(Material.AIR);
							target.getLocation().subtract(0, 1, 1).getBlock().setType(Material.AIR);
							target.getLocation().subtract(1, 1, 1).getBlock().setType(Material.AIR);
							target.getLocation().subtract(0, 1, 0).add(1, 0, 0).getBlock().setType(Material.AIR);
							target.getLocation().subtract(0, 1, 0).add(0, 0, 1).getBlock().setType(Material.AIR);
							target.getLocation().subtract(0, 1, 0).add(1, 0, 1).getBlock().setType(Material.AIR);
							target.getLocation().subtract(0, 1, 1).add(1, 0, 0).getBlock().setType(Material.AIR);
							target.getLocation().subtract(1, 1, 0).add(0, 0, 1).getBlock().setType(Material.AIR);
							target.getLocation().subtract(0, 0, 0).getBlock().setType(Material.AIR);
							target.getLocation().subtract(1, 0, 0).getBlock().setType(Material.AIR);
							target.getLocation().subtract(0, 0, 1).getBlock().setType(Material.AIR);
							target.getLocation().subtract(1, 0, 1).getBlock().setType(Material.AIR);
							target.getLocation().subtract(0, 0, 0).add(1, 0, 0).getBlock().setType(Material.AIR);
							target.getLocation().subtract(0, 0, 0).add(0, 0, 1).getBlock().setType(Material.AIR);
							target.getLocation().subtract(0, 0, 0).add(1, 0, 1).getBlock().setType(Material.AIR);
							target.getLocation().subtract(0, 0, 1).add(1, 0, 0).getBlock().setType(Material.AIR);
							target.getLocation().subtract(1, 0, 0).add(0, 0, 1).getBlock().setType(Material.AIR);

						}
						// With 3, the block above the target is cleared together with the same
						// 3×3×2 region as case 2. For example, subtract(1, 1, 0).add(0, 1, 0) is
						// dx -1, dy 0, which repeats a block at the target's height.
						if(num == 3){
							target.getLocation().add(0, 1, 0).getBlock().setType(Material.AIR);
							target.getLocation().subtract(1, 1, 0).add(0, 1 , 0).getBlock().setType(Material.AIR);
							target.getLocation().subtract(0, 1, 1).add(0, 1, 0).getBlock().setType(Material.AIR);
							target.getLocation().subtract(1, 1, 1).add(0, 1, 0).getBlock().setType(Material.AIR);
							target.getLocation().subtract(0, 1, 0).add(1, 1, 0).getBlock().setType(Material.AIR);
							target.getLocation().subtract(0, 1, 0).add(0, 1, 1).getBlock().setType(Material.AIR);
							target.getLocation().subtract(0, 1, 0).add(1, 1, 1).getBlock().setType(Material.AIR);
							target.getLocation().subtract(0, 1, 1).add(1, 1, 0).getBlock().setType(Material.AIR);
							target.getLocation().subtract(1, 1, 0).add(0, 1, 1).getBlock().setType(Material.AIR);
							target.getLocation().subtract(0, 0, 0).getBlock().setType(Material.AIR);
							target.getLocation().subtract(1, 0, 0).getBlock().setType(Material.AIR);
							target.getLocation().subtract(0, 0, 1).getBlock().setType(Material.AIR);
							target.getLocation().subtract(1, 0, 1).getBlock().setType(Material.AIR);
							target.getLocation().subtract(0, 0, 0).add(1, 0, 0).getBlock().setType(Material.AIR);
							target.getLocation().subtract(0, 0, 0).add(0, 0, 1).getBlock().setType(Material.AIR);
							target.getLocation().subtract(0, 0, 0).add(1, 0, 1).getBlock().setType(Material.AIR);
							target.getLocation().subtract(0, 0, 1).add(1, 0, 0).getBlock().setType(Material.AIR);
							target.getLocation().subtract(1, 0, 0).add(0, 0, 1).getBlock().setType(Material.AIR);
							target.getLocation().subtract(0, 1 , 0).getBlock().setType(Material.AIR);
							target.getLocation().subtract(1, 1, 0).getBlock().setType(Material.AIR);
							target.getLocation().subtract(0, 1, 1).getBlock().setType(Material.AIR);
							target.getLocation().subtract(1, 1, 1).getBlock().setType(Material.AIR);
							target.getLocation().subtract(0, 1, 0).add(1, 0, 0).getBlock().setType(Material.AIR);
							target.getLocation().subtract(0, 1, 0).add(0, 0, 1).getBlock().setType(Material.AIR);
							target.getLocation().subtract(0, 1, 0).add(1, 0, 1).getBlock().setType(Material.AIR);
							target.getLocation().subtract(0, 1, 1).add(1, 0, 0).getBlock().setType(Material.AIR);
							target.getLocation().subtract(1, 1, 0).add(0, 0, 1).getBlock().setType(Material.AIR);

						}
						if(num == 4){
							target.getLocation().subtract(0, 0, 0).add(0, 1, 0).getBlock().setType(Material.AIR);
							target.getLocation().subtract(1, 1, 0).add(0, 1 , 0).getBlock().setType(Material.AIR);
							target.getLocation().subtract(0, 1, 1).add(0, 1, 0).getBlock().setType(Material.AIR);
							target.getLocation().subtract(1, 1, 1).add(0, 1, 0).getBlock().setType(Material.AIR);
							target.getLocation().subtract(0, 1, 0).add(1, 1, 0).getBlock().setType(Material.AIR);
							target.getLocation().subtract(0, 1, 0).add(0, 1, 1).getBlock().setType(Material.AIR);
							target.getLocation().subtract(0, 1, 0).add(1, 1, 1).getBlock().setType(Material.AIR);
							target.getLocation().subtract(0, 1, 1).add(1, 1, 0).getBlock().setType(Material.AIR);
							target.getLocation().subtract(1, 1, 0).add(0, 1, 1).getBlock().setType(Material.AIR);
							target.getLocation().subtract(0, 0, 0).getBlock().setType(Material.AIR);
							target.getLocation().subtract(1, 0, 0).getBlock().setType(Material.AIR);
							target.getLocation().subtract(0, 0, 1).getBlock().setType(Material.AIR);
							target.getLocation().subtract(1, 0, 1).getBlock().setType(Material.AIR);
							target.getLocation().subtract(0, 0, 0).add(1, 0, 0).getBlock().setType(Material.AIR);
							target.getLocation().subtract(0, 0, 0).add(0, 0, 1).getBlock().setType(Material.AIR);
							target.getLocation().subtract(0, 0, 0).add(1, 0, 1).getBlock().setType(Material.AIR);
							target.getLocation().subtract(0, 0, 1).add(1, 0, 0).getBlock().setType(Material.AIR);
							target.getLocation().subtract(1, 0, 0).add(0, 0, 1).getBlock().setType(Material.AIR);
							target.getLocation().subtract(0, 1 , 0).getBlock().setType(Material.AIR);
							target.getLocation().subtract(1, 1, 0).getBlock().setType(Material.AIR);
							target.getLocation().subtract(0, 1, 1).getBlock().setType(Material.AIR);
							target.getLocation().subtract(1, 1, 1).getBlock().setType(Material.AIR);
							target.getLocation().subtract(0, 1, 0).add(1, 0, 0).getBlock().setType(Material.AIR);
							target.getLocation().subtract(0, 1, 0).add(0, 0, 1).getBlock().setType(Material.AIR);
							target.getLocation().subtract(0, 1, 0).add(1, 0, 1).getBlock().setType(Material.AIR);
							target.getLocation().subtract(0, 1, 1).add(1, 0, 0).getBlock().setType(Material.AIR);
							target.getLocation().subtract(1, 1, 0).add(0, 0, 1).getBlock().setType(Material.AIR);

						}
						// The broken target is recorded as the new stored location. The next pass
						// only matches again if the zombie's gaze stops at that same spot.
						plugin.getConfig().set("Entities." + entid+ ".Location", target.getLocation());
						plugin.saveConfig();
						
					} else {
						// The zombie now faces a different block than last time, so only the
						// stored target moves and the two-pass wait starts over.
						plugin.getConfig().set("Entities." + entid+ ".Location", target.getLocation());
						plugin.saveConfig();
					}

				}
			}
		}

	}

	/**
	 * Walks the blocks along the entity's line of sight and returns the last maxLength blocks
	 * visited, stopping at the first block whose material is not in transparent. A maxLength of 0
	 * keeps every visited block.
	 */
	private List<Block> getLineOfSight(Set<Material> transparent, int maxDistance, int maxLength, LivingEntity e) {

		// A null set means the walk passes through air, cave air, void air, water and lava.
		if (transparent == null) {
			transparent = Sets.newHashSet(Material.AIR, Material.CAVE_AIR, Material.VOID_AIR, Material.WATER,
					Material.LAVA);
		}

		// The distance is capped at 120 blocks. The 112 passed by breakBlocks stays unchanged.
		if (maxDistance > 120) {
			maxDistance =  120;
		}

		List<Block> blocks = new ArrayList<Block>();
		// BlockIterator starts from the entity's eye position and follows the direction it is
		// facing.
		Iterator<Block> itr = new BlockIterator(e, maxDistance);
		while (itr.hasNext()) {
			Block block = itr.next();
			blocks.add(block);
			// The oldest entry is dropped once the list grows past maxLength. With maxLength 1 the
			// list always holds just the newest block.
			if (maxLength != 0 && blocks.size() > maxLength) {
				blocks.remove(0);
			}
			Material material = block.getType();
			// The solid block is added to the list before the loop stops, so it becomes the
			// returned last element.
			if (!transparent.contains(material)) {
				break;
			}
		}
		return blocks;
	}

}
