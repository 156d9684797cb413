// Stand-in for a Spigot 1.20.4 server (stubs/): not part of the plugin.
package standin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.World;
import org.bukkit.block.Biome;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.BlockState;
import org.bukkit.block.data.BlockData;
import org.bukkit.block.data.type.Slab;
import org.bukkit.block.data.type.Stairs;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.entity.EntitySpawnEvent;
import org.bukkit.event.world.ChunkLoadEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Flat ground: bedrock at y -64, stone up to 59, dirt 60 to 62 and grass at 63 (GROUND), air above.
 * Blocks that differ from that ground, chunk biomes and the entities are kept; explosions and
 * particles are only recorded.
 */
public class StandInWorld implements World {
    public static final int GROUND = 63;

    private final StandInServer server;
    private final String name;
    private long time;
    public boolean daylightCycle = true;
    private final Map<List<Integer>, BlockData> changed = new HashMap<>();
    private final Map<List<Integer>, Biome> biomes = new HashMap<>();
    private final Set<List<Integer>> loadedChunks = new HashSet<>();
    public final List<StandInEntity> entities = new ArrayList<>();
    public final List<String> explosions = new ArrayList<>();
    public final List<String> particles = new ArrayList<>();

    StandInWorld(StandInServer server, String name) {
        this.server = server;
        this.name = name;
    }

    StandInServer server() {
        return server;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public long getTime() {
        return time;
    }

    @Override
    public void setTime(long time) {
        this.time = Math.floorMod(time, 24000L);
    }

    void tick() {
        if (daylightCycle) {
            setTime(time + 1);
        }
    }

    // ---- blocks ----

    private static Material ground(int y) {
        if (y == -64) {
            return Material.BEDROCK;
        }
        if (y < -64 || y > GROUND) {
            return Material.AIR;
        }
        return y == GROUND ? Material.GRASS_BLOCK : y >= GROUND - 3 ? Material.DIRT : Material.STONE;
    }

    BlockData dataAt(int x, int y, int z) {
        BlockData data = changed.get(List.of(x, y, z));
        return data != null ? data : Data.of(ground(y));
    }

    void setDataAt(int x, int y, int z, BlockData data) {
        if (data.toString().equals(ground(y).toString())) {
            changed.remove(List.of(x, y, z));
        } else {
            changed.put(List.of(x, y, z), data);
        }
    }

    static boolean isAir(Material material) {
        return material == Material.AIR || material == Material.CAVE_AIR || material == Material.VOID_AIR;
    }

    @Override
    public Block getBlockAt(int x, int y, int z) {
        return new StandInBlock(this, x, y, z);
    }

    @Override
    public Block getBlockAt(Location location) {
        return getBlockAt(location.getBlockX(), location.getBlockY(), location.getBlockZ());
    }

    @Override
    public Block getHighestBlockAt(int x, int z) {
        int top = GROUND;
        for (List<Integer> pos : changed.keySet()) {
            if (pos.get(0) == x && pos.get(2) == z) {
                top = Math.max(top, pos.get(1));
            }
        }
        while (top > -64 && isAir(dataAt(x, top, z).getMaterial())) {
            top--;
        }
        return getBlockAt(x, top, z);
    }

    @Override
    public Block getHighestBlockAt(Location location) {
        return getHighestBlockAt(location.getBlockX(), location.getBlockZ());
    }

    /**
     * Blocks that differ from the ground, by position.
     */
    public Map<String, String> changedBlocks() {
        Map<String, String> blocks = new TreeMap<>();
        changed.forEach((pos, data) -> blocks.put(pos.toString(), data.toString()));
        return blocks;
    }

    /**
     * The block of that material set in the world with the lowest x, then z, then y.
     */
    public Location find(Material material) {
        List<Integer> first = null;
        for (Map.Entry<List<Integer>, BlockData> entry : changed.entrySet()) {
            List<Integer> pos = entry.getKey();
            if (entry.getValue().getMaterial() == material && (first == null || Comparator
                    .<List<Integer>>comparingInt(p -> p.get(0)).thenComparingInt(p -> p.get(2))
                    .thenComparingInt(p -> p.get(1)).compare(pos, first) < 0)) {
                first = pos;
            }
        }
        return new Location(this, first.get(0), first.get(1), first.get(2));
    }

    // ---- chunks ----

    public Chunk getChunkAt(int chunkX, int chunkZ) {
        // Getting a chunk here neither loads it nor fires ChunkLoadEvent. Spigot's getChunkAt
        // loads the chunk.
        return new StandInChunk(this, chunkX, chunkZ);
    }

    Biome biome(int chunkX, int chunkZ) {
        return biomes.getOrDefault(List.of(chunkX, chunkZ), Biome.PLAINS);
    }

    /**
     * The biome is kept per chunk and the arguments are chunk coordinates. Spigot's
     * World.setBiome(x, z, biome) takes block coordinates and changes biomes below chunk size.
     */
    public void setBiome(int chunkX, int chunkZ, Biome biome) {
        biomes.put(List.of(chunkX, chunkZ), biome);
    }

    /**
     * Loads the chunk; its first load fires ChunkLoadEvent.
     */
    public void loadChunk(int chunkX, int chunkZ) {
        if (loadedChunks.add(List.of(chunkX, chunkZ))) {
            server.callEvent(new ChunkLoadEvent(this, getChunkAt(chunkX, chunkZ)));
        }
    }

    // ---- entities ----

    void add(StandInEntity entity) {
        entities.add(entity);
        server.print("+ " + entity.describe());
    }

    @Override
    public Entity spawnEntity(Location location, EntityType type) {
        StandInEntity entity = StandInEntity.create(this, type, location);
        add(entity);
        if (server.callEvent(new EntitySpawnEvent(entity)).isCancelled()) {
            entity.remove();
        }
        return entity;
    }

    @Override
    public Item dropItemNaturally(Location location, ItemStack item) {
        // The drop lands exactly at the location and fires no event here. Spigot's
        // dropItemNaturally adds a small random offset and fires ItemSpawnEvent.
        StandInEntity.DroppedItem drop = new StandInEntity.DroppedItem(this, location, item);
        add(drop);
        return drop;
    }

    @Override
    public List<LivingEntity> getLivingEntities() {
        List<LivingEntity> living = new ArrayList<>();
        for (StandInEntity entity : entities) {
            if (entity instanceof LivingEntity) {
                living.add((LivingEntity) entity);
            }
        }
        return living;
    }

    @Override
    public Collection<Entity> getNearbyEntities(Location location, double x, double y, double z) {
        // Only each entity's location point is tested against the box. Spigot tests whether the
        // entity's bounding box overlaps it.
        List<Entity> near = new ArrayList<>();
        for (StandInEntity entity : entities) {
            Location at = entity.getLocation();
            if (Math.abs(at.getX() - location.getX()) <= x && Math.abs(at.getY() - location.getY()) <= y
                    && Math.abs(at.getZ() - location.getZ()) <= z) {
                near.add(entity);
            }
        }
        return near;
    }

    public StandInEntity entity(int id) {
        for (StandInEntity entity : entities) {
            if (entity.id == id) {
                return entity;
            }
        }
        return null;
    }

    // ---- effects ----

    @Override
    public void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY,
            double offsetZ) {
        String text = particle + " x" + count + " at " + location;
        particles.add(text);
        server.print("* particles " + text);
    }

    @Override
    public boolean createExplosion(double x, double y, double z, float power, boolean setFire, boolean breakBlocks) {
        String text = "power " + power + " at (" + x + ", " + y + ", " + z + ") fire " + setFire + " break "
                + breakBlocks;
        explosions.add(text);
        server.print("* explosion " + text);
        return true;
    }

    /**
     * A block's data: its material, and for stairs their facing, for slabs their half.
     */
    static class Data implements BlockData {
        private final Material material;

        Data(Material material) {
            this.material = material;
        }

        static Data of(Material material) {
            // Only quartz stairs and quartz slabs carry facing or half data in this stub. Any
            // other stairs or slab material gets plain data, unlike Spigot, where every stairs and
            // slab block data implements Stairs or Slab.
            if (material == Material.QUARTZ_STAIRS) {
                return new StairsData(material, BlockFace.NORTH);
            }
            return material == Material.QUARTZ_SLAB ? new SlabData(material, Slab.Type.BOTTOM) : new Data(material);
        }

        Data copy() {
            return new Data(material);
        }

        @Override
        public Material getMaterial() {
            return material;
        }

        @Override
        public String toString() {
            return material.toString();
        }
    }

    static final class StairsData extends Data implements Stairs {
        private BlockFace facing;

        StairsData(Material material, BlockFace facing) {
            super(material);
            this.facing = facing;
        }

        @Override
        Data copy() {
            return new StairsData(getMaterial(), facing);
        }

        @Override
        public void setFacing(BlockFace facing) {
            this.facing = facing;
        }

        @Override
        public String toString() {
            return getMaterial() + "[facing=" + facing + "]";
        }
    }

    static final class SlabData extends Data implements Slab {
        private Slab.Type half;

        SlabData(Material material, Slab.Type half) {
            super(material);
            this.half = half;
        }

        @Override
        Data copy() {
            return new SlabData(getMaterial(), half);
        }

        @Override
        public void setType(Slab.Type type) {
            half = type;
        }

        @Override
        public String toString() {
            return getMaterial() + "[type=" + half + "]";
        }
    }

    static final class StandInChunk implements Chunk {
        private final StandInWorld world;
        private final int x;
        private final int z;

        StandInChunk(StandInWorld world, int x, int z) {
            this.world = world;
            this.x = x;
            this.z = z;
        }

        @Override
        public Block getBlock(int x, int y, int z) {
            return world.getBlockAt(this.x * 16 + x, y, this.z * 16 + z);
        }

        @Override
        public boolean equals(Object obj) {
            return obj instanceof StandInChunk && ((StandInChunk) obj).world == world && ((StandInChunk) obj).x == x
                    && ((StandInChunk) obj).z == z;
        }

        @Override
        public int hashCode() {
            return Objects.hash(x, z);
        }

        @Override
        public String toString() {
            return "Chunk{x=" + x + ",z=" + z + "}";
        }
    }

    static final class StandInBlock implements Block {
        private final StandInWorld world;
        private final int x;
        private final int y;
        private final int z;

        StandInBlock(StandInWorld world, int x, int y, int z) {
            this.world = world;
            this.x = x;
            this.y = y;
            this.z = z;
        }

        @Override
        public World getWorld() {
            return world;
        }

        @Override
        public Chunk getChunk() {
            return world.getChunkAt(Math.floorDiv(x, 16), Math.floorDiv(z, 16));
        }

        @Override
        public Location getLocation() {
            return new Location(world, x, y, z);
        }

        @Override
        public Material getType() {
            return world.dataAt(x, y, z).getMaterial();
        }

        @Override
        public void setType(Material type) {
            world.setDataAt(x, y, z, Data.of(type));
        }

        @Override
        public BlockData getBlockData() {
            return ((Data) world.dataAt(x, y, z)).copy();
        }

        @Override
        public void setBlockData(BlockData data) {
            world.setDataAt(x, y, z, ((Data) data).copy());
        }

        @Override
        public BlockState getState() {
            BlockData snapshot = getBlockData();
            // The returned state writes the snapshot back and returns true whatever the block has
            // become. Spigot's BlockState.update() returns false and leaves the block alone when
            // its type changed since the snapshot.
            return () -> {
                setBlockData(snapshot);
                return true;
            };
        }

        @Override
        public Biome getBiome() {
            return world.biome(Math.floorDiv(x, 16), Math.floorDiv(z, 16));
        }

        @Override
        public boolean equals(Object obj) {
            return obj instanceof StandInBlock && ((StandInBlock) obj).world == world && ((StandInBlock) obj).x == x
                    && ((StandInBlock) obj).y == y && ((StandInBlock) obj).z == z;
        }

        @Override
        public int hashCode() {
            return Objects.hash(x, y, z);
        }

        @Override
        public String toString() {
            return getType() + " at (" + x + ", " + y + ", " + z + ")";
        }
    }
}
