// Stand-in for the Spigot 1.20.4 API (stubs/): only the members the plugin calls, with bodies of our own.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;

public class EntityDamageEvent extends EntityEvent implements Cancellable {
    private boolean cancel;

    @Override
    public boolean isCancelled() {
        return cancel;
    }

    @Override
    public void setCancelled(boolean cancel) {
        this.cancel = cancel;
    }
    private final DamageCause cause;
    private final double damage;

    public EntityDamageEvent(Entity damagee, DamageCause cause, double damage) {
        super(damagee);
        this.cause = cause;
        this.damage = damage;
    }

    public DamageCause getCause() {
        return cause;
    }

    public double getDamage() {
        return damage;
    }

    /**
     * Holds only these causes, unlike Spigot's DamageCause, which has many more, such as DROWNING
     * and VOID.
     */
    public enum DamageCause {
        ENTITY_ATTACK,
        PROJECTILE,
        FALL,
        FIRE,
        FIRE_TICK,
        LAVA,
        HOT_FLOOR,
        BLOCK_EXPLOSION,
        ENTITY_EXPLOSION
    }
}
