/*
 * Spawns a small quartz-and-oak shrine on some freshly loaded chunks and lets players turn it into
 * a protected safe zone. On each chunk load, structureSpawn marks the chunk in the plugin config
 * and skips listed biomes. With a random roll it then calls constructor, which builds at the
 * highest block of a random column and uses area to clear the space around it, and it stores that
 * base location with the string flag "false". structureActivator watches diamond block placement.
 * When all four core spots above a stored base hold diamonds, it rebuilds the core, sets the flag
 * to "true" and, through chunkAdder, writes protected flags for that chunk and its eight
 * neighbours, all kept in the plugin config under keys built from chunk strings.
 */
package me.selmerio.ZombiesPl.Structures.Build;

import java.util.ArrayList;

import me.selmerio.ZombiesPl.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Biome;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.data.type.Slab;
import org.bukkit.block.data.type.Stairs;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.world.ChunkLoadEvent;

public class AnimalSpawner implements Listener {
	private Main plugin;
	/**
	 * Every material constructor places is in this list, and the clearing pass at the end of
	 * constructor keeps only these, so a new material used in the build must be added here or it
	 * is wiped right after being placed.
	 */
	public ArrayList<Material> acceptable = new ArrayList<Material>();
	//acceptable materials that won't be cleared when a safe zone is formed
	public ArrayList<Biome> unacceptableBiomes = new ArrayList<Biome>();
	//biomes where spawns should not occur
	public AnimalSpawner(Main plugin){
		this.plugin = plugin;
		acceptable.add(Material.QUARTZ_PILLAR);
		acceptable.add(Material.QUARTZ_SLAB);
		acceptable.add(Material.OAK_LOG);
		acceptable.add(Material.OAK_LEAVES);
		acceptable.add(Material.QUARTZ_STAIRS);
		
		// Chunks whose sampled biome is in this list never get a structure; this check happens
		// before the random roll.
		unacceptableBiomes.add(Biome.BASALT_DELTAS);
		unacceptableBiomes.add(Biome.COLD_OCEAN);
		unacceptableBiomes.add(Biome.DEEP_COLD_OCEAN);
		unacceptableBiomes.add(Biome.DEEP_FROZEN_OCEAN);
		unacceptableBiomes.add(Biome.DEEP_LUKEWARM_OCEAN);
		unacceptableBiomes.add(Biome.DEEP_OCEAN);
		unacceptableBiomes.add(Biome.DRIPSTONE_CAVES);
		unacceptableBiomes.add(Biome.ERODED_BADLANDS);
		unacceptableBiomes.add(Biome.FROZEN_OCEAN);
		unacceptableBiomes.add(Biome.FROZEN_RIVER);
		unacceptableBiomes.add(Biome.ICE_SPIKES);
		unacceptableBiomes.add(Biome.LUKEWARM_OCEAN);
		unacceptableBiomes.add(Biome.OCEAN);
		unacceptableBiomes.add(Biome.RIVER);
		unacceptableBiomes.add(Biome.BEACH);
		// Registering here means creating one instance is enough to start receiving chunk load and
		// block place events; a second instance would register too and handle each event again.
		Bukkit.getPluginManager().registerEvents(this, plugin);
	}
	/**
	 * Fires for every chunk load, including chunks loaded again later, which is why the Loaded
	 * mark is checked before anything else.
	 */
	@EventHandler
	public void structureSpawn(ChunkLoadEvent e){
		if(!plugin.getConfig().contains("SafeZones")){
			plugin.getConfig().set("SafeZones.Loaded", null);
			plugin.getConfig().set("SafeZones.SafeChunks", null);
			plugin.saveConfig();
			
		}
		// Chunks are keyed by their string form, and the Loaded mark gives each chunk at most one
		// roll; the mark stays in memory until the next saveConfig call.
		if(!plugin.getConfig().contains("SafeZones.Loaded." + e.getChunk())){//if this chunk has not been loaded yet
			plugin.getConfig().set("SafeZones.Loaded." + e.getChunk(), true);//marks this chunk as already loaded
	
			// Only local column (8, 0, 8) is sampled, so a chunk spanning several biomes is judged
			// by that one spot.
			Biome bio = e.getChunk().getBlock(8, 0, 8).getBiome();//gets the chunk's biome
			if(!unacceptableBiomes.contains(bio)){
				int chance = 2;
				// With frequency 10 the cast gives 0 to 9 and only 2 spawns, about one chunk in
				// ten; the value 2 can't be reached when frequency is 2 or less.
				if((int)(Math.random()*plugin.frequency) == chance){//randomly spawns a substructure
					// Local coordinates 0 to 15 keep the spot inside the loading chunk;
					// getHighestBlockAt uses only x and z, and its top block becomes the
					// structure's base.
					int x = (int)(Math.random()*16);
					int z = (int)(Math.random()*16);
					Location loc = e.getChunk().getBlock(x, 0, z).getLocation();//gets a random location
					Block b = e.getWorld().getHighestBlockAt(loc);//gets the highest block there
					constructor(b);//construct the SafeZone substructure at that spot
					// The stored Location is the base block itself; structureActivator reads it
					// back and checks the 2x2 core one level above it.
					plugin.getConfig().set("SafeZones.SafeChunks.middle."+e.getChunk()+".block", b.getLocation());
					//records the location of where the structure was spawned
					plugin.getConfig().set("SafeZones.SafeChunks.middle."+e.getChunk()+".value", "false"); 
					//and records if the player has unboxed it or not
					plugin.saveConfig();
				}
			}
		}
			
	
	}
	/**
	 * Runs for every block placed anywhere, so the cheap config and material checks come first and
	 * return early.
	 */
	@EventHandler
	public void structureActivator(BlockPlaceEvent e){
		if(!plugin.getConfig().contains("SafeZones")){
			plugin.getConfig().set("SafeZones.Loaded", null);
			plugin.getConfig().set("SafeZones.SafeChunks", null);
			plugin.saveConfig();
			
		}
		// Before any structure has spawned there is no middle section, so nothing can unlock.
		if(!plugin.getConfig().contains("SafeZones.SafeChunks.middle"))
			return;
		if(!e.getBlock().getType().equals(Material.DIAMOND_BLOCK))
			return;
		// Looks up the player's chunk, not the placed block's chunk, so the player must stand in
		// the chunk recorded at spawn time; the protection flags below use the placed block's
		// chunk instead.
		if(plugin.getConfig().contains("SafeZones.SafeChunks.middle."+e.getPlayer().getLocation().getChunk())){
			//not yet unlocked
			if(plugin.getConfig().get("SafeZones.SafeChunks.middle."+e.getPlayer().getLocation().getChunk()+".value").equals("false")){
				// Only reached while the stored flag is the string "false"; once it is set to
				// "true" below, later diamond placements here do nothing.
				Location loc = (Location)plugin.getConfig().get("SafeZones.SafeChunks.middle."+e.getPlayer().getLocation().getChunk()+".block");
				Block block = loc.getBlock();//now this is the 0,0 corner of the structure
				// The four checks cover base plus (0..1, 1, 0..1), the core that constructor's
				// clearing pass normally left as air; for a base at (100, 64, 200) the diamonds go
				// at y 65 on x 100 to 101 and z 200 to 201.
				int enuff = 0;//counts the diamond blocks placed on top of the structure's base
				if(block.getLocation().add(0, 1, 0).getBlock().getType().equals(Material.DIAMOND_BLOCK))
					enuff++;
				if(block.getLocation().add(1, 1, 0).getBlock().getType().equals(Material.DIAMOND_BLOCK))
					enuff++;
				if(block.getLocation().add(1, 1,1).getBlock().getType().equals(Material.DIAMOND_BLOCK))
					enuff++;
				if(block.getLocation().add(0, 1, 1).getBlock().getType().equals(Material.DIAMOND_BLOCK))
					enuff++;
				// enuff can reach 4 at most, so this holds only when all four spots are diamond.
				if(enuff>=4){// it's convoluted but this is basically an AND gate for four boxes, and is ready to unlock
					//unboxes the cube
					block.getLocation().add(0, 2, 0).getBlock().setType(Material.QUARTZ_SLAB);
					block.getLocation().add(1, 2, 0).getBlock().setType(Material.QUARTZ_SLAB);
					block.getLocation().add(1, 2, 1).getBlock().setType(Material.QUARTZ_SLAB);
					block.getLocation().add(0, 2, 1).getBlock().setType(Material.QUARTZ_SLAB);
					// The core's y+2 spots were left open by constructor and now get slabs, while
					// overwriting y+1 with quartz blocks consumes the four diamonds.
					block.getLocation().add(0, 1, 0).getBlock().setType(Material.QUARTZ_BLOCK);
					block.getLocation().add(1, 1, 0).getBlock().setType(Material.QUARTZ_BLOCK);
					block.getLocation().add(1, 1,1).getBlock().setType(Material.QUARTZ_BLOCK);
					block.getLocation().add(0, 1, 1).getBlock().setType(Material.QUARTZ_BLOCK);
					enuff = 0;
					// Writing "true" ends unlocking for this chunk key; the save below persists it
					// together with the protection flags.
					plugin.getConfig().set("SafeZones.SafeChunks.middle."+e.getPlayer().getLocation().getChunk()+".value", "true");
					//marks as unlocked
					chunkAdder(e.getBlock().getChunk());//protects the surrounding chunks
					// Protection flags live under a separate Cleaned section, keyed by the same
					// chunk string form.
					plugin.getConfig().set("Cleaned." +e.getBlock().getChunk()+".protected", "true");//protects this chunk
					plugin.saveConfig();
					Bukkit.broadcastMessage(ChatColor.GREEN + "New safe zone created");//broadcasts this to alert the community
				}
			}
		}
	}
	/**
	 * Builds around block as origin: a 2x2 core at x and z 0..1 one level up, corner pillars at -1
	 * and 2, stairs two blocks out on each side and a slab roof at levels 4 to 6, then clears the
	 * surroundings. The core itself gets no blocks, so structureActivator can have it filled.
	 */
	public void constructor(Block block){
		//awful, feels very naive but it works
		block.getLocation().add(0, 1, 0).subtract(1, 0, 1).getBlock().setType(Material.OAK_LOG);
		block.getLocation().add(0, 2, 0).subtract(1, 0, 1).getBlock().setType(Material.QUARTZ_PILLAR);
		block.getLocation().add(0, 3, 0).subtract(1, 0, 1).getBlock().setType(Material.QUARTZ_PILLAR);
		block.getLocation().add(0, 4, 0).subtract(1, 0, 1).getBlock().setType(Material.QUARTZ_SLAB);
		block.getLocation().add(0, 1, 0).subtract(2, 0, 1).getBlock().setType(Material.OAK_LEAVES);
		block.getLocation().add(0, 1, 0).subtract(1, 0, 2).getBlock().setType(Material.OAK_LEAVES);
		
		block.getLocation().add(2, 1, 0).subtract(0, 0, 1).getBlock().setType(Material.OAK_LOG);
		block.getLocation().add(2, 2, 0).subtract(0, 0, 1).getBlock().setType(Material.QUARTZ_PILLAR);
		block.getLocation().add(2, 3, 0).subtract(0, 0, 1).getBlock().setType(Material.QUARTZ_PILLAR);
		block.getLocation().add(2, 4, 0).subtract(0, 0, 1).getBlock().setType(Material.QUARTZ_PILLAR);
		block.getLocation().add(3, 1, 0).subtract(0, 0, 1).getBlock().setType(Material.OAK_LEAVES);
		block.getLocation().add(2, 1, 0).subtract(0, 0, 2).getBlock().setType(Material.OAK_LEAVES);

		block.getLocation().add(0, 1, 2).subtract(1, 0, 0).getBlock().setType(Material.OAK_LOG);
		block.getLocation().add(0, 2, 2).subtract(1, 0, 0).getBlock().setType(Material.QUARTZ_PILLAR);
		block.getLocation().add(0, 3, 2).subtract(1, 0, 0).getBlock().setType(Material.QUARTZ_PILLAR);
		block.getLocation().add(0, 4, 2).subtract(1, 0, 0).getBlock().setType(Material.QUARTZ_PILLAR);
		block.getLocation().add(0, 1, 3).subtract(1, 0, 0).getBlock().setType(Material.OAK_LEAVES);
		block.getLocation().add(0, 1, 2).subtract(2, 0, 0).getBlock().setType(Material.OAK_LEAVES);

		// Both offsets of the +x +z corner are positive, so no subtract is needed, and its pillar
		// rises one level higher, to y+5.
		block.getLocation().add(2, 1, 2).getBlock().setType(Material.OAK_LOG);
		block.getLocation().add(2, 2, 2).getBlock().setType(Material.QUARTZ_PILLAR);
		block.getLocation().add(2, 3, 2).getBlock().setType(Material.QUARTZ_PILLAR);
		block.getLocation().add(2, 4, 2).getBlock().setType(Material.QUARTZ_PILLAR);
		block.getLocation().add(2, 5, 2).getBlock().setType(Material.QUARTZ_PILLAR);
		block.getLocation().add(2, 1, 3).getBlock().setType(Material.OAK_LEAVES);
		block.getLocation().add(3, 1, 2).getBlock().setType(Material.OAK_LEAVES);
		
		//the stairs around the base, facing inwards
		block.getLocation().add(0, 1, 0).subtract(2, 0, 0).getBlock().setType(Material.QUARTZ_STAIRS);
		// Stairs take three steps: place the type, read its block data as Stairs and set the
		// facing, then write that data back, because setType alone gives the default facing. EAST
		// faces +x, toward the core from the -x side.
		Stairs s1 = (Stairs)block.getWorld().getBlockAt(block.getLocation().add(0, 1, 0).subtract(2, 0, 0)).getBlockData();
		s1.setFacing(BlockFace.EAST);
		block.getLocation().add(0, 1, 0).subtract(2, 0, 0).getBlock().setBlockData(s1);
		block.getWorld().getBlockAt(block.getLocation().add(0, 1, 0).subtract(2, 0, 0)).getState().update();
		
		block.getLocation().add(0, 1, 1).subtract(2, 0, 0).getBlock().setType(Material.QUARTZ_STAIRS);
		Stairs s2 = (Stairs)block.getWorld().getBlockAt(block.getLocation().add(0, 1, 1).subtract(2, 0, 0)).getBlockData();
		s2.setFacing(BlockFace.EAST);
		block.getLocation().add(0, 1, 1).subtract(2, 0, 0).getBlock().setBlockData(s2);
		block.getWorld().getBlockAt(block.getLocation().add(0, 1, 1).subtract(2, 0, 0)).getState().update();
		
		// SOUTH faces +z, toward the core from the -z side.
		block.getLocation().add(0, 1, 0).subtract(0, 0, 2).getBlock().setType(Material.QUARTZ_STAIRS);
		Stairs s3 = (Stairs)block.getWorld().getBlockAt(block.getLocation().add(0, 1, 0).subtract(0, 0, 2)).getBlockData();
		s3.setFacing(BlockFace.SOUTH);
		block.getLocation().add(0, 1, 0).subtract(0, 0, 2).getBlock().setBlockData(s3);
		block.getWorld().getBlockAt(block.getLocation().add(0, 1, 0).subtract(0, 0, 2)).getState().update();
	
		block.getLocation().add(1, 1, 0).subtract(0, 0, 2).getBlock().setType(Material.QUARTZ_STAIRS);
		Stairs s4 = (Stairs)block.getWorld().getBlockAt(block.getLocation().add(1, 1, 0).subtract(0, 0, 2)).getBlockData();
		s4.setFacing(BlockFace.SOUTH);
		block.getLocation().add(1, 1, 0).subtract(0, 0, 2).getBlock().setBlockData(s4);
		block.getWorld().getBlockAt(block.getLocation().add(1, 1, 0).subtract(0, 0, 2)).getState().update();
		
		// WEST faces -x, toward the core from the +x side.
		block.getLocation().add(3, 1, 1).getBlock().setType(Material.QUARTZ_STAIRS);
		Stairs s5 = (Stairs)block.getWorld().getBlockAt(block.getLocation().add(3, 1, 1)).getBlockData();
		s5.setFacing(BlockFace.WEST);
		block.getLocation().add(3, 1, 1).getBlock().setBlockData(s5);
		block.getWorld().getBlockAt(block.getLocation().add(3, 1, 1)).getState().update();
		
		block.getLocation().add(3, 1, 0).getBlock().setType(Material.QUARTZ_STAIRS);
		Stairs s6 = (Stairs)block.getWorld().getBlockAt(block.getLocation().add(3, 1, 0)).getBlockData();
		s6.setFacing(BlockFace.WEST);
		block.getLocation().add(3, 1, 0).getBlock().setBlockData(s6);
		block.getWorld().getBlockAt(block.getLocation().add(3, 1, 0)).getState().update();
		
		// These two stairs on the +z side keep the default facing from setType, unlike the other
		// six.
		block.getLocation().add(0, 1, 3).getBlock().setType(Material.QUARTZ_STAIRS);
		block.getLocation().add(1, 1, 3).getBlock().setType(Material.QUARTZ_STAIRS);
		
		
		// The y+2 slabs form a ring one block out from the core, over the gaps between pillars;
		// the core's own y+2 spots stay open until structureActivator fills them.
		block.getLocation().add(0, 2, 0).subtract(1, 0, 0).getBlock().setType(Material.QUARTZ_SLAB);
		block.getLocation().add(2, 2, 0).getBlock().setType(Material.QUARTZ_SLAB);
		
		block.getLocation().add(0, 2, 1).subtract(1, 0, 0).getBlock().setType(Material.QUARTZ_SLAB);
		block.getLocation().add(2, 2, 1).getBlock().setType(Material.QUARTZ_SLAB);
		
		block.getLocation().add(0, 2, 0).subtract(0, 0, 1).getBlock().setType(Material.QUARTZ_SLAB);
		block.getLocation().add(1, 2, 0).subtract(0, 0, 1).getBlock().setType(Material.QUARTZ_SLAB);
		
		block.getLocation().add(0, 2, 2).getBlock().setType(Material.QUARTZ_SLAB);
		block.getLocation().add(1, 2, 2).getBlock().setType(Material.QUARTZ_SLAB);
		
		//Second layer of slabs on the roof
		block.getLocation().add(0, 5, 2).subtract(1, 0, 0).getBlock().setType(Material.QUARTZ_SLAB);
		block.getLocation().add(0, 5, 2).getBlock().setType(Material.QUARTZ_SLAB);
		// Slab.Type.TOP puts the slab in the upper half of its block, so it meets the bottom slabs
		// one level higher, as at (1, 6, 2) and (2, 6, 2).
		Slab sl1 = (Slab) block.getWorld().getBlockAt(block.getLocation().add(0, 5, 2)).getBlockData();
		sl1.setType(Slab.Type.TOP);
		block.getLocation().add(0, 5, 2).getBlock().setBlockData(sl1);
		block.getWorld().getBlockAt(block.getLocation().add(0, 5, 2)).getState().update();
		
		block.getLocation().add(1, 6, 2).getBlock().setType(Material.QUARTZ_SLAB);
		block.getLocation().add(2, 6, 2).getBlock().setType(Material.QUARTZ_SLAB);
		
		block.getLocation().add(0, 5, 1).subtract(1, 0, 0).getBlock().setType(Material.QUARTZ_SLAB);
		block.getLocation().add(0, 5, 1).getBlock().setType(Material.QUARTZ_SLAB);
		block.getLocation().add(1, 5, 1).getBlock().setType(Material.QUARTZ_SLAB);
		Slab sl2 = (Slab) block.getWorld().getBlockAt(block.getLocation().add(1, 5, 1)).getBlockData();
		sl2.setType(Slab.Type.TOP);
		block.getLocation().add(1, 5, 1).getBlock().setBlockData(sl2);
		block.getWorld().getBlockAt(block.getLocation().add(1, 5, 1)).getState().update();
		
		block.getLocation().add(2, 6, 1).getBlock().setType(Material.QUARTZ_SLAB);
		
		//First layer of slabs on the roof
		block.getLocation().add(0, 4, 0).subtract(1, 0, 0).getBlock().setType(Material.QUARTZ_SLAB);
		Slab sl3 = (Slab) block.getWorld().getBlockAt(block.getLocation().add(0, 4, 0).subtract(1, 0, 0)).getBlockData();
		sl3.setType(Slab.Type.TOP);
		block.getLocation().add(0, 4, 0).subtract(1, 0, 0).getBlock().setBlockData(sl3);
		block.getWorld().getBlockAt(block.getLocation().add(0, 4, 0).subtract(1, 0, 0)).getState().update();

		block.getLocation().add(0, 5, 0).getBlock().setType(Material.QUARTZ_SLAB);
		block.getLocation().add(1, 5, 0).getBlock().setType(Material.QUARTZ_SLAB);
		block.getLocation().add(2, 5, 0).getBlock().setType(Material.QUARTZ_SLAB);
		Slab sl4 = (Slab) block.getWorld().getBlockAt(block.getLocation().add(2, 5, 0)).getBlockData();
		sl4.setType(Slab.Type.TOP);
		block.getLocation().add(2, 5, 0).getBlock().setBlockData(sl4);
		block.getWorld().getBlockAt(block.getLocation().add(2, 5, 0)).getState().update();
		
		block.getLocation().add(2, 5, 0).subtract(0, 0, 1).getBlock().setType(Material.QUARTZ_SLAB);
		
		block.getLocation().add(1, 4, 0).subtract(0, 0, 1).getBlock().setType(Material.QUARTZ_SLAB);
		Slab sl5 = (Slab) block.getWorld().getBlockAt(block.getLocation().add(1, 4, 0).subtract(0, 0, 1)).getBlockData();
		sl5.setType(Slab.Type.TOP);
		block.getLocation().add(1, 4, 0).subtract(0, 0, 1).getBlock().setBlockData(sl5);
		block.getWorld().getBlockAt(block.getLocation().add(1, 4, 0).subtract(0, 0, 1)).getState().update();

		block.getLocation().add(0, 4, 0).subtract(0, 0, 1).getBlock().setType(Material.QUARTZ_SLAB);
		Slab sl6 = (Slab) block.getWorld().getBlockAt(block.getLocation().add(0, 4, 0).subtract(0, 0, 1)).getBlockData();
		sl6.setType(Slab.Type.TOP);
		block.getLocation().add(0, 4, 0).subtract(0, 0, 1).getBlock().setBlockData(sl6);
		block.getWorld().getBlockAt(block.getLocation().add(0, 4, 0).subtract(0, 0, 1)).getState().update();
		
		
		// area loops inclusively, so 8, 7, 8 give 9 by 8 by 9 = 648 blocks. Starting from base
		// plus (-3, 1, -3), the box spans x and z -3 to 5 and y 1 to 8, which covers the whole
		// build at x and z -2 to 3 and y 1 to 6.
		int difX = 8, difY = 7, difZ = 8;//calculates a big area to clear
		ArrayList<Block> area = area(difX, difY, difZ, block.getLocation().subtract(3, 0, 3).add(0, 1, 0));
		for(Block bb : area){
			// Runs after the build so the structure survives; any oak logs or leaves already in
			// the box also survive, and every other block in it becomes air.
			if(!acceptable.contains(bb.getType())){//does not clear acceptable blocks
				bb.setType(Material.AIR);
			}
		}
	}
	/**
	 * Returns (x + 1) * (y + 1) * (z + 1) blocks because each bound is inclusive; with all three
	 * at 0 it still returns the single block at loc.
	 */
	public ArrayList<Block> area(int x, int y, int z, Location loc){
		//gets an area of blocks in an x by y by z rectangle
		ArrayList<Block> bls = new ArrayList<Block>();
		for(int xx = 0; xx <=x; xx++){
			for(int yy = 0; yy <=y; yy++){
				for(int zz = 0; zz <=z; zz++){
					// loc.getBlock().getLocation() snaps loc to its block corner first, so a
					// fractional loc still yields whole-block offsets.
					Block b = loc.getBlock().getLocation().add(xx, yy, zz).getBlock();
					bls.add(b);
				}
			}
		}
		return bls;
	}
	/**
	 * Each neighbour is reached by stepping one block past an edge or corner of the chunk's 16x16
	 * grid: local (15, 0, 15) plus (1, 0, 0) lands in the +x chunk, and plus (1, 0, 1) in the +x
	 * +z diagonal.
	 */
	public void chunkAdder(Chunk ch){
		//marks the eight chunks around the given chunk as protected
		plugin.getConfig().set("Cleaned." + ch.getBlock(15,0,15).getLocation().add(1, 0, 0).getChunk()+".protected", "true");
		plugin.getConfig().set("Cleaned." + ch.getBlock(15,0,15).getLocation().add(1, 0,1).getChunk()+".protected", "true");
		plugin.getConfig().set("Cleaned." + ch.getBlock(15,0,15).getLocation().add(0, 0,1).getChunk()+".protected", "true");
		
		// From local (0, 0, 0), stepping back one block reaches the -x, -z and -x -z chunks.
		plugin.getConfig().set("Cleaned." + ch.getBlock(0, 0, 0).getLocation().subtract(1, 0, 0).getChunk()+".protected", "true");
		plugin.getConfig().set("Cleaned." + ch.getBlock(0, 0, 0).getLocation().subtract(0, 0, 1).getChunk()+".protected", "true");
		plugin.getConfig().set("Cleaned." + ch.getBlock(0, 0, 0).getLocation().subtract(1, 0, 1).getChunk()+".protected", "true");
		
		// The last two come from the other two corners and cover the remaining diagonals, +x -z
		// here and -x +z next.
		plugin.getConfig().set("Cleaned." + ch.getBlock(15, 0, 0).getLocation().add(1, 0, 0).subtract(0, 0, 1).getChunk()+".protected", "true");
		
		plugin.getConfig().set("Cleaned." + ch.getBlock(0, 0, 15).getLocation().add(0, 0, 1).subtract(1, 0, 0).getChunk()+".protected", "true");
		
		// Saves once after all eight writes; the caller saves again for the centre chunk's flag.
		plugin.saveConfig();
	}
}
