// Stand-in for the Spigot 1.20.4 API (stubs/): only the members the plugin calls, with bodies of our own.
package org.bukkit.entity;

/**
 * The entity types the plugin names, and DROPPED_ITEM for items dropped in the world.
 */
public enum EntityType {
    PLAYER,
    ZOMBIE,
    DROWNED,
    COW,
    SHEEP,
    PIG,
    CHICKEN,
    RABBIT,
    WOLF,
    HORSE,
    DONKEY,
    MULE,
    BAT,
    WITCH,
    SPIDER,
    CAVE_SPIDER,
    SKELETON,
    CREEPER,
    ENDERMAN,
    ENDERMITE,
    MAGMA_CUBE,
    PIGLIN,
    PIGLIN_BRUTE,
    ZOMBIFIED_PIGLIN,
    HOGLIN,
    ZOGLIN,
    SNOWBALL,
    DROPPED_ITEM
}
