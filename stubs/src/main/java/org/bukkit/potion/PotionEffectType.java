// Stand-in for the Spigot 1.20.4 API (stubs/): only the members the plugin calls, with bodies of our own.
package org.bukkit.potion;

public abstract class PotionEffectType {
    public static final PotionEffectType SPEED = named("speed");
    public static final PotionEffectType JUMP = named("jump_boost");
    public static final PotionEffectType REGENERATION = named("regeneration");
    public static final PotionEffectType DAMAGE_RESISTANCE = named("resistance");
    public static final PotionEffectType FIRE_RESISTANCE = named("fire_resistance");
    public static final PotionEffectType SLOW_FALLING = named("slow_falling");

    private static PotionEffectType named(String name) {
        return new PotionEffectType() {
            @Override
            public String toString() {
                return name;
            }
        };
    }
}
