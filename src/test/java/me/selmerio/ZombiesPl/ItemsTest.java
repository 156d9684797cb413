/*
 * Crafts the Grenade and the Block Reinforcer by filling a workbench grid through console lines
 * and taking the result, then checks what using them does. It reads the explosions the world
 * records, the durability kept both in the item's lore and in the config under Reinforce.<id>,
 * whether reinforced blocks survive a reload and a Miner, and the quartz safe-zone structures
 * built when chunks load. Each test starts a fresh PluginRun; craft and lore are helpers shared by
 * the tests.
 */
package me.selmerio.ZombiesPl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.EntityType;
import org.junit.jupiter.api.Test;

/**
 * Jobs 8 and 23 to 25: the Grenade and the Block Reinforcer crafted at a workbench and used, and
 * the safe-zone structures of new chunks.
 */
class ItemsTest {
    /**
     * The recipe is read row by row, so index i goes into grid slot i + 1. Leather fills the
     * corners, iron ingots the edges and coal the centre.
     */
    private static final String[] GRENADE = {"LEATHER", "IRON_INGOT", "LEATHER", "IRON_INGOT", "COAL", "IRON_INGOT",
            "LEATHER", "IRON_INGOT", "LEATHER"};
    /**
     * A null entry is left empty by craft. The diamond block sits top right, iron bars at slots 2
     * and 6 and sticks at 5 and 7.
     */
    private static final String[] REINFORCER = {null, "IRON_BARS", "DIAMOND_BLOCK", null, "STICK", "IRON_BARS", "STICK",
            null, null};

    /**
     * A Bukkit crafting inventory keeps its result at index 0 and its grid at 1 to 9, so craft
     * puts items into slots 1 to 9 and clicks slot 0 to take the result.
     */
    private static void craft(PluginRun run, String[] grid) {
        run.run("workbench alex");
        for (int i = 0; i < 9; i++) {
            if (grid[i] != null) {
                run.run("put alex " + (i + 1) + " " + grid[i]);
            }
        }
        run.run("click alex 0");
    }

    /**
     * Reads the lore of whatever alex holds in the main hand; it assumes that item has meta.
     */
    private static List<String> lore(PluginRun run) {
        return run.player("alex").getInventory().getItemInMainHand().getItemMeta().getLore();
    }

    @Test
    void grenadeExplodesWhereItHitsAndAPlainSnowballDoesNot() throws Exception {
        PluginRun run = new PluginRun().run("join alex");
        // Crafted twice, so alex has a grenade for each of the two throws below.
        craft(run, GRENADE);
        craft(run, GRENADE);
        assertEquals(ChatColor.DARK_GREEN + "Grenade", run.player("alex").getInventory().getItemInMainHand().getItemMeta().getDisplayName());

        run.run("set 0 65 6 STONE", "throw alex");
        // A grenade that lands on the stone at 0 65 6 explodes at that block's corner coordinates
        // with power 5, setting fires and breaking blocks.
        assertEquals(List.of("power 5.0 at (0.0, 65.0, 6.0) fire true break true"), run.server.world.explosions);

        // After switching to hotbar slot 1, the second grenade hits the zombie and explodes at the
        // zombie's position, which becomes the second entry.
        run.run("hold alex 1", "spawn ZOMBIE 0.5 64 3", "throw alex");
        assertEquals("power 5.0 at (0.5, 64.0, 3.0) fire true break true", run.server.world.explosions.get(1));

        // bob stands 40 blocks away and throws an ordinary snowball at stone, and the count stays
        // at the two grenade explosions.
        run.run("join bob 40.5 64 0.5", "give bob SNOWBALL", "set 40 65 6 STONE", "throw bob");
        assertEquals(2, run.server.world.explosions.size());
    }

    @Test
    void reinforcerWearsDownAndIsGoneAtZero() throws Exception {
        // This grid matches REINFORCER, but the click lands on grid slot 1 instead of the result
        // slot 0, so no reinforcer is taken.
        PluginRun run = new PluginRun().run("join alex", "workbench alex", "put alex 2 IRON_BARS", "put alex 3 DIAMOND_BLOCK",
                "put alex 5 STICK", "put alex 6 IRON_BARS", "put alex 7 STICK", "click alex 1");
        assertTrue(run.server.errors.isEmpty(), run.server.errors.toString());
        assertEquals(0, run.plugin().getConfig().get("Reinfocer.version"), "an empty grid slot takes no id");
        craft(run, REINFORCER);
        assertEquals(List.of("Durability: 10", "0"), lore(run).subList(2, 4).stream().map(ChatColor::stripColor).toList());
        assertEquals(10, run.plugin().getConfig().get("Reinforce.0"));
        // The version counter has moved on to 1, so the next reinforcer gets id 1.
        assertEquals(1, run.plugin().getConfig().get("Reinfocer.version"));

        // A left click with the main hand reinforces the block and takes one use off, 10 to 9, in
        // the config and the lore alike.
        run.run("interact alex left 0 63 0");
        assertEquals("Block reinforced", run.lastMessage("alex"));
        assertEquals(9, run.plugin().getConfig().get("Reinforce.0"));
        assertEquals(ChatColor.GRAY + "Durability: 9", lore(run).get(2));
        run.run("interact alex right 0 63 0 off");
        assertEquals(9, run.plugin().getConfig().get("Reinforce.0"), "the off hand is skipped");
        // A right click on a reinforced block frees it and gives the use back, 9 to 10. A second
        // right click, on a block that is no longer reinforced, leaves the count at 10.
        run.run("interact alex right 0 63 0");
        assertEquals("This block is no longer reinforced", run.lastMessage("alex"));
        run.run("interact alex right 0 63 0");
        assertEquals("The block you have selected is already not reinforced", run.lastMessage("alex"));
        assertEquals(10, run.plugin().getConfig().get("Reinforce.0"), "never above 10");

        // With one use left, reinforcing one more block uses up the item: the hand becomes AIR and
        // the config entry for id 0 is removed.
        run.plugin().getConfig().set("Reinforce.0", 1);
        run.run("interact alex left 0 63 1");
        assertEquals(Material.AIR, run.player("alex").getInventory().getItemInMainHand().getType());
        assertNull(run.plugin().getConfig().get("Reinforce.0"));
    }

    @Test
    void reinforcedBlocksOutliveAReloadAndBreakers() throws Exception {
        PluginRun run = new PluginRun().run("join alex 0.5 64 5");
        craft(run, REINFORCER);
        // After the reload, arrayGetter still lists the reinforced block, so the list outlives a
        // re-enable.
        run.run("interact alex left 0 63 2", "reload");
        Block block = run.server.world.getBlockAt(0, 63, 2);
        assertEquals(List.of(block), run.plugin().arrayGetter());

        run.run("cmd alex startzom", "spawn COW 0.5 64 0.5");
        int miner = run.server.world.entities.get(run.server.world.entities.size() - 1).id;
        // A yaw of 0 faces +z in Minecraft and a pitch of 45 looks down, which aims the Miner made
        // from the cow at the reinforced block at z 2. 60 ticks cover two 30-tick passes, and the
        // block is still grass.
        run.run("move " + miner + " 0.5 64 0.5 0 45", "tick 60");
        assertEquals(Material.GRASS_BLOCK, block.getType());
        assertTrue(run.server.errors.isEmpty(), run.server.errors.toString());
    }

    @Test
    void safeZoneBuiltOnAChunkLoadAndUnlockedWithFourDiamonds() throws Exception {
        PluginRun run = new PluginRun().run("join alex");
        run.plugin().frequency = 3;
        // Every chunk from x 100 to 159 is given the OCEAN biome before it loads.
        for (int x = 100; x < 160; x++) {
            run.run("biome " + x + " 0 OCEAN", "load " + x + " 0");
        }
        assertFalse(run.plugin().getConfig().contains("SafeZones.SafeChunks"), "listed biome");

        String chunk = null;
        // Loads chunks from x 0 upward until one gets a safe-zone entry, then moves alex to its
        // centre at block x * 16 + 8; for chunk 5 that is x 88, z 8.
        for (int x = 0; x < 200 && chunk == null; x++) {
            run.run("load " + x + " 0");
            if (run.plugin().getConfig().contains("SafeZones.SafeChunks.middle." + run.server.world.getChunkAt(x, 0))) {
                chunk = run.server.world.getChunkAt(x, 0).toString();
                run.run("move alex " + (x * 16 + 8) + " 64 8");
            }
        }
        // The config stores the structure's base Location, and every block checked below is found
        // relative to it.
        Location base = (Location) run.plugin().getConfig().get("SafeZones.SafeChunks.middle." + chunk + ".block");
        assertEquals(Material.QUARTZ_PILLAR, base.clone().add(-1, 2, -1).getBlock().getType());
        assertEquals("QUARTZ_STAIRS[facing=EAST]", base.clone().add(-2, 1, 0).getBlock().getBlockData().toString());
        assertEquals("QUARTZ_SLAB[type=TOP]", base.clone().add(0, 5, 2).getBlock().getBlockData().toString());

        // The four spots, one block above the base, form a 2 by 2 square.
        int[][] cavity = {{0, 0}, {1, 0}, {1, 1}, {0, 1}};
        for (int[] spot : cavity) {
            // Checked before each placement, so the zone is still "false" after zero to three
            // diamonds and only the fourth may unlock it.
            assertEquals("false", run.plugin().getConfig().get("SafeZones.SafeChunks.middle." + chunk + ".value"));
            Location at = base.clone().add(spot[0], 1, spot[1]);
            run.run("place alex DIAMOND_BLOCK " + at.getBlockX() + " " + at.getBlockY() + " " + at.getBlockZ());
        }
        assertEquals("New safe zone created", ChatColor.stripColor(run.player("alex").messages.get(0)));
        // The diamond placed at (1, 1, 1) has been replaced by a quartz block.
        assertEquals(Material.QUARTZ_BLOCK, base.clone().add(1, 1, 1).getBlock().getType());
        Location last = base.clone().add(0, 1, 1);
        // Offsets of -16, 0 and 16 on x and z give the unlocked chunk and the eight around it; all
        // nine must be listed under Cleaned.
        for (int dx = -16; dx <= 16; dx += 16) {
            for (int dz = -16; dz <= 16; dz += 16) {
                assertTrue(run.plugin().getConfig().contains("Cleaned." + last.clone().add(dx, 0, dz).getChunk()));
            }
        }
        // A cow spawned in the unlocked chunk after startzom stays a cow.
        run.run("cmd alex startzom", "spawn COW " + last.getX() + " 64 " + last.getZ());
        assertTrue(run.server.world.entities.stream().anyMatch(e -> e.getType() == EntityType.COW));
    }
}
