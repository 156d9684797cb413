/*
 * Drives the plugin through console lines on a PluginRun and checks what its six commands and its
 * enable leave behind: pending scheduler tasks, the field stopp, the open view, passengers, the
 * stored name, chat lines, allowed worlds and registered recipes. Each test builds a fresh
 * PluginRun, whose constructor enables the plugin, and then feeds lines such as "join alex" or
 * "cmd alex startzom" in order, so each line acts on the state that the lines before it left.
 */
package me.selmerio.ZombiesPl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import standin.StandInPlayer;

/**
 * Jobs 1 to 7: the six commands and the plugin's enable, as plugin.yml loads it.
 */
class CommandsTest {

    @Test
    void startzomRunsOneChainAndStopzomEndsIt() throws Exception {
        // One startzom leaves exactly one task queued, which is the head of the repeating chain.
        PluginRun run = new PluginRun().run("join alex", "cmd alex startzom");
        assertEquals(0, run.plugin().stopp);
        assertEquals(1, run.server.pendingTasks());
        // The second startzom, sent while the chain is running, must not add another task; 30
        // ticks are enough for the queued pass to run and queue its successor.
        run.run("cmd alex startzom", "tick 30");
        assertEquals(1, run.server.pendingTasks(), "the pass ran and queued the next one, and no second chain");
        run.run("cmd alex stopzom");
        assertEquals(1, run.plugin().stopp);
        // After stopzom the next pass runs and is expected to queue nothing, so the count falls to
        // zero.
        run.run("tick 30");
        assertEquals(0, run.server.pendingTasks());
        // Stop and start within 10 ticks from the console, where the old chain may still have a
        // pass queued, must still end with a single chain.
        run.run("cmd CONSOLE startzom", "cmd CONSOLE stopzom", "tick 10", "cmd CONSOLE startzom");
        assertEquals(1, run.server.pendingTasks(), "a quick restart from the console runs one chain");
        // The recorded errors double as the failure message, so a failing run shows what was
        // thrown.
        assertTrue(run.server.errors.isEmpty(), run.server.errors.toString());
    }

    @Test
    void openzommenuOpensTheMainMenu() throws Exception {
        PluginRun run = new PluginRun().run("join alex", "cmd alex openzommenu");
        StandInPlayer.View view = run.player("alex").getOpenView();
        // 27 slots make three rows of nine. Index 4 is the middle of the top row and 22 the middle
        // of the bottom row.
        assertEquals(27, view.getTopInventory().getSize());
        assertEquals("Zombie Apocalypse Menu: EMERALD \"Start Apocalypse\" | Click to start the plugin", run.slot("alex", 4));
        assertEquals("Zombie Apocalypse Menu: BARRIER \"Stop Apocalypse\" | Click to stop the plugin", run.slot("alex", 22));
        // Every slot must hold an item, so the menu has no empty gaps.
        for (int slot = 0; slot < 27; slot++) {
            assertTrue(view.getTopInventory().getItem(slot) != null, "slot " + slot);
        }
    }

    @Test
    void rideSeatsTheFirstOnTheSecondAndTheSecondOnTheThird() throws Exception {
        // With two names the first player is seated on the second; carl, who is not named, keeps
        // no passengers.
        PluginRun run = new PluginRun().run("join alex", "join bob", "join carl", "cmd alex ride alex bob");
        assertEquals(List.of(run.player("alex")), run.player("bob").getPassengers());
        assertTrue(run.player("carl").getPassengers().isEmpty());
        // With three names a chain forms: bob rides alex and alex rides carl.
        run.run("cmd carl ride bob alex carl");
        assertEquals(List.of(run.player("bob")), run.player("alex").getPassengers());
        assertEquals(List.of(run.player("alex")), run.player("carl").getPassengers());
    }

    @Test
    void playerStoresTheNameAndInformBroadcasts() throws Exception {
        // alex joins at x 20, z 40, which lies in chunk x = 20 / 16 = 1 and z = 40 / 16 = 2 once
        // floored. That is the Chunk{x=1,z=2} that inform's last line reports.
        PluginRun run = new PluginRun().run("join alex 20 64 40", "cmd alex player steve");
        assertEquals("steve", Main.name);
        run.run("cmd alex inform");
        List<String> messages = run.player("alex").messages;
        assertEquals(List.of("null", "Chunk{x=1,z=2}"), messages.subList(messages.size() - 2, messages.size()));
    }

    @Test
    void enableRecordsTheWorldsOnceAndAddsBothRecipes() throws Exception {
        PluginRun run = new PluginRun();
        assertEquals(List.of("world"), run.plugin().allowedWorlds);
        assertEquals(2, run.server.recipes.size());
        // Main-menu slot 12 opens the Setting Menu, slot 26 there opens Worlds, and slot 0
        // switches off the only world, which empties the list.
        run.run("join alex", "cmd alex openzommenu", "click alex 12", "click alex 26", "click alex 0");
        assertEquals(List.of(), run.plugin().allowedWorlds);
        run.run("reload");
        assertEquals(List.of(), run.plugin().allowedWorlds, "the saved list is reused, not the loaded worlds");
        // The reload enables the plugin again, yet the count stays at 2 rather than 4, so no
        // recipe is added twice.
        assertEquals(2, run.server.recipes.size());
    }
}
