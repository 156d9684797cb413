// Stand-in for the Spigot 1.20.4 API (stubs/): only the members the plugin calls, with bodies of our own.
package org.bukkit;

/**
 * The materials the plugin names, in code or by name in its menus, and the ground of the stand-in
 * world (stone, dirt).
 */
public enum Material {
    AIR,
    CAVE_AIR,
    VOID_AIR,
    WATER,
    LAVA,
    STONE,
    DIRT,
    GRASS_BLOCK,
    BEDROCK,
    COBBLESTONE,
    OAK_LOG,
    OAK_LEAVES,
    QUARTZ_BLOCK,
    QUARTZ_PILLAR,
    QUARTZ_SLAB,
    QUARTZ_STAIRS,
    DIAMOND_BLOCK,
    IRON_BLOCK,
    GOLD_BLOCK,
    COAL_BLOCK,
    IRON_BARS,
    RAIL,
    CRAFTING_TABLE,
    BARRIER,
    POPPY,
    SUNFLOWER,
    ZOMBIE_HEAD,
    LIME_STAINED_GLASS_PANE,
    BLACK_STAINED_GLASS_PANE,
    GRAY_STAINED_GLASS_PANE,
    MAGENTA_STAINED_GLASS_PANE,
    CYAN_STAINED_GLASS_PANE,
    YELLOW_STAINED_GLASS_PANE,
    RED_STAINED_GLASS_PANE,
    EMERALD,
    DIAMOND,
    COAL,
    IRON_INGOT,
    LEATHER,
    STICK,
    BLAZE_ROD,
    SNOWBALL,
    ARROW,
    BOOK,
    PAPER,
    FEATHER,
    CLOCK,
    NETHER_STAR,
    GUNPOWDER,
    ENDER_PEARL,
    ELYTRA,
    POTION,
    SPLASH_POTION,
    STONE_AXE,
    IRON_PICKAXE,
    DIAMOND_PICKAXE,
    DIAMOND_SHOVEL,
    DIAMOND_SWORD,
    LEATHER_HELMET,
    LEATHER_CHESTPLATE,
    CHAINMAIL_CHESTPLATE,
    DIAMOND_HELMET,
    DIAMOND_CHESTPLATE,
    DIAMOND_LEGGINGS,
    DIAMOND_BOOTS;

    /**
     * The material of that exact name, or null.
     */
    public static Material getMaterial(String name) {
        for (Material material : values()) {
            if (material.name().equals(name)) {
                return material;
            }
        }
        return null;
    }
}
