// Stand-in for the Spigot 1.20.4 API (stubs/): only the members the plugin calls, with bodies of our own.
package org.bukkit.block;

/**
 * The biomes the plugin names, and PLAINS, the stand-in world's own.
 */
public enum Biome {
    PLAINS,
    BASALT_DELTAS,
    COLD_OCEAN,
    DEEP_COLD_OCEAN,
    DEEP_FROZEN_OCEAN,
    DEEP_LUKEWARM_OCEAN,
    DEEP_OCEAN,
    DRIPSTONE_CAVES,
    ERODED_BADLANDS,
    FROZEN_OCEAN,
    FROZEN_RIVER,
    ICE_SPIKES,
    LUKEWARM_OCEAN,
    OCEAN,
    RIVER,
    BEACH
}
