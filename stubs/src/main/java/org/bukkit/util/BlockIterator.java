// Stand-in for the Spigot 1.20.4 API (stubs/): only the members the plugin calls, with bodies of our own.
package org.bukkit.util;

import java.util.Iterator;
import java.util.NoSuchElementException;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.LivingEntity;

/**
 * The blocks along an entity's line of sight, from the block at its eyes out to maxDistance
 * blocks, each once and in order.
 */
public class BlockIterator implements Iterator<Block> {
    private static final double STEP = 0.01;

    private final World world;
    private final double x;
    private final double y;
    private final double z;
    private final double dx;
    private final double dy;
    private final double dz;
    private final double maxDistance;
    private double travelled;
    private Block next;

    public BlockIterator(LivingEntity entity, int maxDistance) {
        Location eye = entity.getEyeLocation();
        double yaw = Math.toRadians(eye.getYaw());
        double pitch = Math.toRadians(eye.getPitch());
        this.world = eye.getWorld();
        this.x = eye.getX();
        this.y = eye.getY();
        this.z = eye.getZ();
        this.dx = -Math.sin(yaw) * Math.cos(pitch);
        this.dy = -Math.sin(pitch);
        this.dz = Math.cos(yaw) * Math.cos(pitch);
        this.maxDistance = maxDistance;
        this.next = blockAt(0);
    }

    private Block blockAt(double distance) {
        return world.getBlockAt((int) Math.floor(x + dx * distance), (int) Math.floor(y + dy * distance),
                (int) Math.floor(z + dz * distance));
    }

    @Override
    public boolean hasNext() {
        return next != null;
    }

    @Override
    public Block next() {
        if (next == null) {
            throw new NoSuchElementException();
        }
        Block current = next;
        next = null;
        while (next == null && travelled < maxDistance) {
            travelled += STEP;
            Block block = blockAt(travelled);
            if (!block.equals(current)) {
                next = block;
            }
        }
        return current;
    }
}
