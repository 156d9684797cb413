// Stand-in for the Spigot 1.20.4 API (stubs/): only the members the plugin calls, with bodies of our own.
package org.bukkit.entity;

import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public interface Entity extends CommandSender {
    UUID getUniqueId();

    EntityType getType();

    World getWorld();

    Location getLocation();

    boolean teleport(Location location);

    /**
     * Entities within x, y and z blocks on each axis, this one left out.
     */
    List<Entity> getNearbyEntities(double x, double y, double z);

    void remove();

    boolean isDead();

    Set<String> getScoreboardTags();

    boolean addScoreboardTag(String tag);

    void setCustomName(String name);

    void setCustomNameVisible(boolean flag);

    /**
     * Makes the given entity the only one riding this one.
     */
    boolean setPassenger(Entity passenger);

    void setInvulnerable(boolean flag);
}
