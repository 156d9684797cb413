// Stand-in for the Spigot 1.20.4 API (stubs/): only the members the plugin calls, with bodies of our own.
package org.bukkit.enchantments;

public abstract class Enchantment {
    public static final Enchantment PROTECTION_PROJECTILE = named("projectile_protection");
    public static final Enchantment PROTECTION_EXPLOSIONS = named("blast_protection");

    private static Enchantment named(String name) {
        return new Enchantment() {
            @Override
            public String toString() {
                return name;
            }
        };
    }
}
