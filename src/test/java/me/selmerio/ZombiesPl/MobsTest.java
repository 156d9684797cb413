/*
 * Spawns mobs through console lines after /startzom and checks how they are replaced by tagged
 * zombies and how those zombies act. It reads the world's entity list, scoreboard tags, potion
 * effects, burning, explosions and player health. started() joins alex near the origin and starts
 * the plugin. of() filters the world's entities by type, keeping spawn order, and several tests
 * index into it on that basis. spawnUntil() repeats a spawn until a zombie carrying the wanted tag
 * exists.
 */
package me.selmerio.ZombiesPl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

import standin.StandInEntity;

/**
 * Jobs 16 to 22: mobs spawned in the stand-in world after /startzom, and the zombies that replace
 * them. Where a job rolls dice, the mob is spawned again until the outcome comes up.
 */
class MobsTest {

    private static PluginRun started() throws Exception {
        return new PluginRun().run("join alex 0.5 64 5", "cmd alex startzom");
    }

    private static List<StandInEntity> of(PluginRun run, EntityType type) {
        return run.server.world.entities.stream().filter(e -> e.getType() == type).collect(Collectors.toList());
    }

    /** Spawns the mob until a zombie with the tag appears, and returns that zombie. */
    private static StandInEntity.Living spawnUntil(PluginRun run, String mob, String tag) {
        // Each pass checks every zombie in the world, including those from earlier passes, and the
        // method gives up with an AssertionError after 500 spawns.
        for (int i = 0; i < 500; i++) {
            run.run("spawn " + mob + " 20 64 20");
            for (StandInEntity entity : of(run, EntityType.ZOMBIE)) {
                if (entity.getScoreboardTags().contains(tag)) {
                    return (StandInEntity.Living) entity;
                }
            }
        }
        throw new AssertionError("no " + tag + " zombie from " + mob);
    }

    /**
     * True when any active effect on the entity has the given type.
     */
    private static boolean has(StandInEntity.Living entity, PotionEffectType type) {
        return entity.getActivePotionEffects().stream().map(PotionEffect::getType).anyMatch(type::equals);
    }

    @Test
    void cowBecomesAMiner() throws Exception {
        // The cow is gone and a zombie stands in its place, named Miner, tagged Breaker and
        // wearing a diamond shovel on its head.
        PluginRun run = started().run("spawn COW 10 64 10");
        assertTrue(of(run, EntityType.COW).isEmpty());
        StandInEntity.Living miner = (StandInEntity.Living) of(run, EntityType.ZOMBIE).get(0);
        assertEquals("Miner", miner.getCustomName());
        assertTrue(miner.getScoreboardTags().contains("Breaker"));
        assertEquals(Material.DIAMOND_SHOVEL, miner.getEquipment().getHelmet().getType());
    }

    @Test
    void mobsKeptOrRemovedWithoutAZombie() throws Exception {
        // Before /startzom, a spawned cow is left alone.
        PluginRun run = new PluginRun().run("join alex", "spawn COW 10 64 10");
        assertEquals(1, of(run, EntityType.COW).size(), "not started");

        run.run("cmd alex startzom");
        run.plugin().allowedWorlds = new ArrayList<>();
        run.run("spawn SHEEP 10 64 10");
        assertEquals(1, of(run, EntityType.SHEEP).size(), "world not listed");

        run.plugin().allowedWorlds.add("world");
        // Block x 40, z 40 lies in chunk 40 / 16 = 2 on both axes, which is the chunk marked
        // protected here, so the horse stays.
        run.plugin().getConfig().set("Cleaned." + run.server.world.getChunkAt(2, 2) + ".protected", "true");
        run.run("spawn HORSE 40 64 40");
        assertEquals(1, of(run, EntityType.HORSE).size(), "cleaned chunk");

        // With under off, a wolf spawned at y 30 is removed and no zombie takes its place.
        run.plugin().under = false;
        run.run("spawn WOLF 10 30 10");
        assertTrue(of(run, EntityType.WOLF).isEmpty());
        assertTrue(of(run, EntityType.ZOMBIE).isEmpty(), "below height");

        // With ten zombies already near, the bat stays a bat and the zombie count stays at ten.
        for (int i = 0; i < 10; i++) {
            run.run("spawn ZOMBIE 5 64 5");
        }
        run.run("spawn BAT 6 64 6");
        assertEquals(1, of(run, EntityType.BAT).size(), "Zombs zombies near");
        assertEquals(10, of(run, EntityType.ZOMBIE).size());
    }

    @Test
    void hurtRegenZombieArmsTheZombiesNearIt() throws Exception {
        PluginRun run = started();
        StandInEntity.Living regen = spawnUntil(run, "PIG", "Regen");
        // The zombie at x 25 is 5 blocks from the regen zombie at x 20, and the one at x 40 is 20
        // blocks away. Being the last two spawned, they are the last two entries of the list.
        run.run("spawn ZOMBIE 25 64 20", "spawn ZOMBIE 40 64 20");
        List<StandInEntity> zombies = of(run, EntityType.ZOMBIE);
        StandInEntity.Living near = (StandInEntity.Living) zombies.get(zombies.size() - 2);
        StandInEntity.Living far = (StandInEntity.Living) zombies.get(zombies.size() - 1);
        // Lava damage gives fire resistance to the regen zombie and to the near zombie, but not to
        // the far one. Attack damage gives the near zombie resistance.
        run.run("hurt " + regen.id + " LAVA 1");
        assertTrue(has(regen, PotionEffectType.FIRE_RESISTANCE));
        assertTrue(has(near, PotionEffectType.FIRE_RESISTANCE));
        assertFalse(has(far, PotionEffectType.FIRE_RESISTANCE));
        run.run("hurt " + regen.id + " ENTITY_ATTACK 1");
        assertTrue(has(near, PotionEffectType.DAMAGE_RESISTANCE));
    }

    @Test
    void daylightSparesBareHeadedZombiesWithBurnOff() throws Exception {
        // The skeleton is replaced, so its zombie takes index 0. The plain zombie is index 1 and
        // the Miner from the cow index 2.
        PluginRun run = started().run("spawn SKELETON 5 64 5");
        assertTrue(of(run, EntityType.SKELETON).isEmpty());
        run.run("spawn ZOMBIE 5 64 5", "spawn COW 8 64 8");
        StandInEntity.Living bare = (StandInEntity.Living) of(run, EntityType.ZOMBIE).get(1);
        StandInEntity.Living miner = (StandInEntity.Living) of(run, EntityType.ZOMBIE).get(2);
        run.run("burn " + bare.id + " daylight");
        assertTrue(bare.burning, "burn is on");
        // With ZomBurn off, a bare-headed zombie is put out in daylight. The Miner's helmet keeps
        // it burning, and fire from a block still burns the bare one.
        run.plugin().ZomBurn = false;
        run.run("burn " + bare.id + " daylight");
        assertFalse(bare.burning);
        run.run("burn " + miner.id + " daylight");
        assertTrue(miner.burning, "a helmet");
        run.run("burn " + bare.id + " block");
        assertTrue(bare.burning, "set alight by a block");
    }

    @Test
    void damagerHitsFourTimesAndABreakerDropsOneItem() throws Exception {
        PluginRun run = started();
        StandInEntity.Living damager = spawnUntil(run, "SPIDER", "Damager");
        run.run("attack " + damager.id + " alex 3");
        // Health drops from 20 to 8, a loss of 12, which is four hits of 3.
        assertEquals(8, run.player("alex").getHealth());

        run.run("spawn COW 30 64 30");
        StandInEntity miner = run.server.world.entities.get(run.server.world.entities.size() - 1);
        // When the Miner dies it leaves exactly one dropped item.
        run.run("die " + miner.id);
        assertEquals(1, of(run, EntityType.DROPPED_ITEM).size());
    }

    @Test
    void teleporterJumpsNearAPlayer() throws Exception {
        PluginRun run = started().run("move alex 200 64 200");
        StandInEntity teleporter = spawnUntil(run, "ENDERMAN", "Teleporter");
        // After 1210 ticks, the teleporter spawned at 20 64 20 must be within 20 blocks of alex at
        // 200 200 on x and z, at y 64, and particles must have been shown.
        run.run("tick 1210");
        assertTrue(Math.abs(teleporter.getLocation().getX() - 200) <= 20, teleporter.describe());
        assertTrue(Math.abs(teleporter.getLocation().getZ() - 200) <= 20, teleporter.describe());
        assertEquals(64, teleporter.getLocation().getY());
        assertFalse(run.server.world.particles.isEmpty());
    }

    @Test
    void exploderBlowsUpAndSummonerLeavesThreeBabies() throws Exception {
        PluginRun run = started();
        StandInEntity exploder = spawnUntil(run, "CREEPER", "Explosion");
        // alex keeps full health, and the explosion of power 8 is the first one recorded.
        run.run("attack " + exploder.id + " alex 3");
        assertEquals(20, run.player("alex").getHealth());
        assertTrue(run.server.world.explosions.get(0).startsWith("power 8.0"), run.server.world.explosions.toString());

        StandInEntity summoner = spawnUntil(run, "HOGLIN", "Summoner");
        // The summoner's death leaves three baby zombies.
        run.run("die " + summoner.id);
        assertEquals(3, of(run, EntityType.ZOMBIE).stream().filter(z -> ((StandInEntity.StandInZombie) z).baby).count());
    }

    @Test
    void breakerBreaksTheBlockItLooksAtOnTheSecondPass() throws Exception {
        // a Miner far from every player comes first in the pass and must not end it
        PluginRun run = started().run("spawn COW 500 64 500", "spawn COW 0.5 64 0.5", "set 0 65 3 STONE");
        // The first 30-tick pass leaves the stone standing, and the second pass breaks it.
        run.run("tick 30");
        assertEquals(Material.STONE, run.server.world.getBlockAt(0, 65, 3).getType());
        run.run("tick 30");
        assertEquals(Material.AIR, run.server.world.getBlockAt(0, 65, 3).getType());

        // With alex 300 blocks away, three passes leave the stone alone.
        run.run("set 0 65 3 STONE", "move alex 300 64 300", "tick 90");
        assertEquals(Material.STONE, run.server.world.getBlockAt(0, 65, 3).getType(), "no player near");

        // the first Miner, now near, looks at a reinforced block and must not end the pass either
        run.plugin().arrayGetter().add(run.server.world.getBlockAt(6, 65, 3));
        // Index 0 is the Miner from 500 500. It now stands at 6.5, 0.5 facing the reinforced stone
        // at 6 65 3, with alex back near it.
        run.run("set 6 65 3 STONE", "move " + of(run, EntityType.ZOMBIE).get(0).id + " 6.5 64 0.5", "move alex 0.5 64 0.5", "tick 30");
        // The stone at 0 65 3 is replaced and one more pass runs. The reinforced block survives
        // while the other Miner still breaks its target.
        run.run("set 0 65 3 STONE", "tick 30");
        assertEquals(Material.STONE, run.server.world.getBlockAt(6, 65, 3).getType());
        assertEquals(Material.AIR, run.server.world.getBlockAt(0, 65, 3).getType());
        assertTrue(run.server.errors.isEmpty(), run.server.errors.toString());
    }
}
