// Stand-in for a Spigot 1.20.4 server (stubs/): not part of the plugin.
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Bat;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Projectile;
import org.bukkit.entity.Zombie;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * An entity of the stand-in world, known by its id. Living ones have health, equipment and potion
 * effects.
 */
public class StandInEntity implements Entity {
    public final int id;
    private final UUID uuid = UUID.randomUUID();
    private final EntityType type;
    protected final StandInWorld world;
    private Location location;
    private boolean dead;
    private final Set<String> tags = new LinkedHashSet<>();
    private String customName;
    private boolean customNameVisible;
    private boolean invulnerable;
    private final List<Entity> passengers = new ArrayList<>();

    StandInEntity(StandInWorld world, EntityType type, Location location) {
        this.id = world.server().nextEntityId();
        this.world = world;
        this.type = type;
        this.location = location.clone();
    }

    static StandInEntity create(StandInWorld world, EntityType type, Location location) {
        switch (type) {
            case ZOMBIE:
            case DROWNED:
                return new StandInZombie(world, type, location);
            case BAT:
                return new StandInBat(world, location);
            case SNOWBALL:
                return new Snowball(world, location);
            default:
                return new Living(world, type, location);
        }
    }

    @Override
    public UUID getUniqueId() {
        return uuid;
    }

    @Override
    public EntityType getType() {
        return type;
    }

    @Override
    public World getWorld() {
        return world;
    }

    @Override
    public Location getLocation() {
        return location.clone();
    }

    @Override
    public boolean teleport(Location location) {
        // Only a dead entity is refused here; Spigot also refuses to teleport an entity that
        // carries passengers, returning false.
        if (dead) {
            return false;
        }
        this.location = location.clone();
        world.server().print("~ #" + id + " " + type + " now at " + this.location);
        return true;
    }

    @Override
    public List<Entity> getNearbyEntities(double x, double y, double z) {
        List<Entity> near = new ArrayList<>(world.getNearbyEntities(location, x, y, z));
        near.remove(this);
        return near;
    }

    @Override
    public void remove() {
        if (!dead) {
            dead = true;
            world.entities.remove(this);
            world.server().print("- #" + id + " " + type + " removed");
        }
    }

    @Override
    public boolean isDead() {
        return dead;
    }

    @Override
    public Set<String> getScoreboardTags() {
        return tags;
    }

    @Override
    public boolean addScoreboardTag(String tag) {
        // Tags are not capped here, unlike the game, where adding a tag beyond 1024 returns false.
        return tags.add(tag);
    }

    @Override
    public void setCustomName(String name) {
        customName = name;
    }

    @Override
    public void setCustomNameVisible(boolean flag) {
        customNameVisible = flag;
    }

    public String getCustomName() {
        return customName;
    }

    @Override
    public boolean setPassenger(Entity passenger) {
        passengers.clear();
        passengers.add(passenger);
        return true;
    }

    public List<Entity> getPassengers() {
        return new ArrayList<>(passengers);
    }

    @Override
    public void setInvulnerable(boolean flag) {
        invulnerable = flag;
    }

    @Override
    public void sendMessage(String message) {
    }

    @Override
    public String getName() {
        return customName != null ? customName : type.toString();
    }

    /**
     * One line: id, type, name, place, tags and passengers, then what the kind of entity adds.
     */
    public String describe() {
        StringBuilder text = new StringBuilder("#" + id + " " + type);
        if (customName != null) {
            text.append(" \"").append(customName).append(customNameVisible ? "\" (shown)" : "\"");
        }
        text.append(" at ").append(location);
        if (!tags.isEmpty()) {
            text.append(" tags ").append(tags);
        }
        if (!passengers.isEmpty()) {
            text.append(" carries");
            for (Entity passenger : passengers) {
                text.append(" #").append(((StandInEntity) passenger).id);
            }
        }
        if (invulnerable) {
            text.append(" invulnerable");
        }
        return text.toString();
    }

    @Override
    public String toString() {
        return "#" + id + " " + type;
    }

    public static class Living extends StandInEntity implements LivingEntity {
        /**
         * Every living kind starts at 20 health out of 20 here; in the game the maximum depends on
         * the type, and a bat, for one, has 6.
         */
        private double health = 20;
        private double maxHealth = 20;
        private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
        private final Equipment equipment = new Equipment();
        public boolean burning;

        Living(StandInWorld world, EntityType type, Location location) {
            super(world, type, location);
        }

        @Override
        public Location getEyeLocation() {
            // A player's eye height, 1.62, is used for every living kind; in the game the eye
            // height depends on the entity type and pose.
            return getLocation().add(0, 1.62, 0);
        }

        @Override
        public EntityEquipment getEquipment() {
            return equipment;
        }

        @Override
        public boolean addPotionEffect(PotionEffect effect, boolean force) {
            effects.put(effect.getType(), effect);
            return true;
        }

        public List<PotionEffect> getActivePotionEffects() {
            return new ArrayList<>(effects.values());
        }

        @Override
        public double getHealth() {
            return health;
        }

        @Override
        public void setHealth(double health) {
            if (health < 0 || health > maxHealth) {
                throw new IllegalArgumentException("Health must be between 0 and " + maxHealth + "(" + health + ")");
            }
            this.health = health;
        }

        @Override
        public void setMaxHealth(double health) {
            maxHealth = health;
            this.health = Math.min(this.health, health);
        }

        @Override
        public void damage(double amount) {
            // Health drops with no EntityDamageEvent fired, and the invulnerable flag is ignored;
            // in Spigot, damage goes through the damage event and an invulnerable entity takes
            // none.
            health = Math.max(0, health - amount);
            world.server().print("~ #" + id + " " + getType() + " takes " + amount + ", health " + health);
            if (health == 0) {
                die();
            }
        }

        /**
         * Fires EntityDeathEvent, then removes the entity.
         */
        public void die() {
            world.server().callEvent(new EntityDeathEvent(this));
            remove();
        }

        @Override
        public String describe() {
            return super.describe() + " health " + health + "/" + maxHealth + (burning ? " burning" : "")
                    + (effects.isEmpty() ? "" : " effects " + effects.values()) + equipment;
        }
    }

    public static class StandInZombie extends Living implements Zombie {
        public boolean baby;

        StandInZombie(StandInWorld world, EntityType type, Location location) {
            super(world, type, location);
        }

        @Override
        public void setBaby() {
            baby = true;
        }

        @Override
        public String describe() {
            return super.describe() + (baby ? " baby" : "");
        }
    }

    public static class StandInBat extends Living implements Bat {
        StandInBat(StandInWorld world, Location location) {
            super(world, EntityType.BAT, location);
        }
    }

    public static class Snowball extends StandInEntity implements Projectile {
        Snowball(StandInWorld world, Location location) {
            super(world, EntityType.SNOWBALL, location);
        }
    }

    public static class DroppedItem extends StandInEntity implements Item {
        private final ItemStack item;

        DroppedItem(StandInWorld world, Location location, ItemStack item) {
            super(world, EntityType.DROPPED_ITEM, location);
            this.item = item.clone();
        }

        @Override
        public String describe() {
            return super.describe() + " " + item;
        }
    }

    /**
     * What a living entity wears and holds.
     */
    public static class Equipment implements EntityEquipment {
        public final Map<String, ItemStack> items = new LinkedHashMap<>();
        public final Map<String, Float> dropChances = new LinkedHashMap<>();

        @Override
        public ItemStack getHelmet() {
            return items.getOrDefault("helmet", new ItemStack(Material.AIR));
        }

        @Override
        public void setHelmet(ItemStack helmet) {
            items.put("helmet", helmet);
        }

        @Override
        public void setChestplate(ItemStack chestplate) {
            items.put("chestplate", chestplate);
        }

        @Override
        public void setLeggings(ItemStack leggings) {
            items.put("leggings", leggings);
        }

        @Override
        public void setBoots(ItemStack boots) {
            items.put("boots", boots);
        }

        @Override
        public void setItemInMainHand(ItemStack item) {
            items.put("hand", item);
        }

        @Override
        public void setItemInHand(ItemStack stack) {
            setItemInMainHand(stack);
        }

        @Override
        public void setHelmetDropChance(float chance) {
            dropChances.put("helmet", chance);
        }

        @Override
        public void setChestplateDropChance(float chance) {
            dropChances.put("chestplate", chance);
        }

        @Override
        public void setLeggingsDropChance(float chance) {
            dropChances.put("leggings", chance);
        }

        @Override
        public void setBootsDropChance(float chance) {
            dropChances.put("boots", chance);
        }

        @Override
        public void setItemInMainHandDropChance(float chance) {
            dropChances.put("hand", chance);
        }

        @Override
        public String toString() {
            return (items.isEmpty() ? "" : " wears " + items) + (dropChances.isEmpty() ? "" : " drop chances " + dropChances);
        }
    }
}
