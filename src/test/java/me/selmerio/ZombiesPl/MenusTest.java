/*
 * Checks each menu button by clicking slots in the views that /openzommenu leads to and reading
 * back the plugin's public fields, alex's last chat line, the open view's title and the item in a
 * slot. settings() leaves alex in the Setting Menu, reached through main-menu slot 12, and title()
 * drops colour codes so titles compare as plain text. Each click acts on whatever view the click
 * before it left open, so the order of clicks within a test matters.
 */
package me.selmerio.ZombiesPl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.junit.jupiter.api.Test;

/**
 * Jobs 9 to 15: the buttons of every menu, clicked in the menus that /openzommenu leads to, and
 * the settings typed in chat.
 */
class MenusTest {

    private static PluginRun settings() throws Exception {
        return new PluginRun().run("join alex", "cmd alex openzommenu", "click alex 12");
    }

    private static String title(PluginRun run) {
        return ChatColor.stripColor(run.player("alex").getOpenView().getTitle());
    }

    @Test
    void mainMenuStartsAndStops() throws Exception {
        // Slot 4 of the main menu starts the plugin and slot 22 stops it; pressing either a second
        // time only reports the current state.
        PluginRun run = new PluginRun().run("join alex", "cmd alex openzommenu", "click alex 4");
        assertEquals("Plugin Successfully turned on", run.lastMessage("alex"));
        assertEquals(0, run.plugin().stopp);
        run.run("click alex 4");
        assertEquals("Plugin is already on", run.lastMessage("alex"));
        run.run("click alex 22");
        assertEquals("Plugin Successfully turned off", run.lastMessage("alex"));
        run.run("click alex 22");
        assertEquals("Plugin is already off", run.lastMessage("alex"));
        // Slot 14 leads to the Zombie Menu.
        run.run("click alex 14");
        assertEquals("Zombie Menu", title(run));
    }

    @Test
    void settingsButtons() throws Exception {
        PluginRun run = settings();
        // After ten clicks the rate stands at 10 and the last click was refused, so 10 is the
        // ceiling. Slot 22 lowers it by one.
        for (int i = 0; i < 10; i++) {
            run.run("click alex 4");
        }
        assertEquals(10, run.plugin().Zombies);
        assertEquals("Cannot increase Zombie rate anymore", run.lastMessage("alex"));
        run.run("click alex 22");
        assertEquals(9, run.plugin().Zombies);

        // Slot 24 switches under. While under is off, slot 25 shows a paper button, the height
        // setting; while it is on, slot 25 is a magenta pane.
        run.run("click alex 24");
        assertFalse(run.plugin().under);
        assertEquals("Setting Menu: OAK_LEAVES \"Spawn Underneath\" | Zombies only spawn above ground", run.slot("alex", 24));
        assertEquals(Material.PAPER, run.player("alex").getOpenView().getTopInventory().getItem(25).getType());
        run.run("click alex 24");
        assertTrue(run.plugin().under);
        assertEquals(Material.MAGENTA_STAINED_GLASS_PANE, run.player("alex").getOpenView().getTopInventory().getItem(25).getType());

        // Slot 20 switches Breaker; while Breaker is off, its neighbour at slot 19, the radius
        // setting, becomes a pane.
        run.run("click alex 20");
        assertFalse(run.plugin().Breaker);
        assertEquals(Material.MAGENTA_STAINED_GLASS_PANE, run.player("alex").getOpenView().getTopInventory().getItem(19).getType());
        run.run("click alex 20");
        assertTrue(run.plugin().Breaker);

        // Slot 2 moves frequency through 1000, then 250 (named common), then 625.
        run.run("click alex 2");
        assertEquals(1000, run.plugin().frequency);
        run.run("click alex 2");
        assertEquals(250, run.plugin().frequency);
        assertEquals("Frequency set to common", run.lastMessage("alex"));
        run.run("click alex 2");
        assertEquals(625, run.plugin().frequency);

        // Slot 18 switches ZomBurn, and reports the change in chat.
        run.run("click alex 18");
        assertFalse(run.plugin().ZomBurn);
        assertEquals("Zombies no longer burn during day", run.lastMessage("alex"));
        run.run("click alex 18");
        assertTrue(run.plugin().ZomBurn);

        // Slot 8 opens the Time Menu and that menu's slot 0 leads back; slot 26 opens Worlds.
        run.run("click alex 8");
        assertEquals("Time Menu", title(run));
        run.run("click alex 0");
        assertEquals("Setting Menu", title(run));
        run.run("click alex 26");
        assertEquals("Worlds", title(run));
    }

    @Test
    void typedSettingsTakeIntegersWithinTheWait() throws Exception {
        // Slot 6 waits for a typed value. "lots" is not an integer and is passed over, and 15 is
        // taken. The confirmation is read only after 5 ticks have run.
        PluginRun run = settings().run("click alex 6", "chat alex lots", "chat alex 15");
        assertEquals(15, run.plugin().Zombs);
        run.run("tick 5");
        assertEquals("Successfully changed", run.lastMessage("alex"));

        // Under starts on in a fresh settings view, so clicking 24 first turns it off and makes
        // slot 25 the clickable height button before 40 is typed.
        run.run("cmd alex openzommenu", "click alex 12", "click alex 24", "click alex 25", "chat alex 40");
        assertEquals(40, run.plugin().height);

        // A value typed 200 ticks after clicking slot 19 comes too late and radius stays 30. Typed
        // right away, the same value is taken.
        run.run("cmd alex openzommenu", "click alex 12", "click alex 19", "tick 200", "chat alex 5");
        assertEquals(30, run.plugin().radius, "the wait is over");
        run.run("cmd alex openzommenu", "click alex 12", "click alex 19", "chat alex 5");
        assertEquals(5, run.plugin().radius);
    }

    @Test
    void timeMenuModes() throws Exception {
        // Slot 11 of the Time Menu sets Night, moves the world to time 18000 and stops the
        // daylight cycle.
        PluginRun run = settings().run("click alex 8", "click alex 11");
        assertTrue(run.plugin().Night);
        assertEquals(18000, run.server.world.getTime());
        assertFalse(run.server.world.daylightCycle);

        run.run("click alex 13");
        assertTrue(run.plugin().Time);
        assertTrue(run.server.world.daylightCycle);
        // Typing 3 after clicking slot 22 leaves timeChange at 200.
        run.run("click alex 22", "chat alex 3");
        assertEquals(200, run.plugin().timeChange);
        run.run("tick 100");
        // 100 ticks of night move the clock exactly 100.
        assertEquals(18100, run.server.world.getTime(), "night runs at normal speed");
        run.server.world.setTime(1000);
        run.run("tick 100");
        // From 1000, 100 ticks of day reach 1300: 100 for the ticks plus 200, which is timeChange.
        assertEquals(1300, run.server.world.getTime(), "day runs faster by timeChange");

        // Slot 15 selects normal time and clears Time.
        run.run("cmd alex openzommenu", "click alex 12", "click alex 8", "click alex 15");
        assertTrue(run.plugin().normaltime);
        assertFalse(run.plugin().Time);
    }

    @Test
    void zombieTypesSwitchOffAndOn() throws Exception {
        PluginRun run = new PluginRun().run("join alex", "cmd alex openzommenu", "click alex 14");
        Main plugin = run.plugin();
        // Each of the ten zombie-type slots shows BEDROCK once clicked off. A second pass over the
        // same slots turns all ten flags back on.
        int[] slots = {12, 3, 4, 5, 13, 14, 21, 22, 23, 15};
        for (int slot : slots) {
            run.run("click alex " + slot);
            assertEquals(Material.BEDROCK, run.player("alex").getOpenView().getTopInventory().getItem(slot).getType(), "slot " + slot);
        }
        assertEquals(List.of(false, false, false, false, false, false, false, false, false, false),
                List.of(plugin.Speedster, plugin.Jumper, plugin.StrongZom, plugin.Exploder, plugin.Preggo,
                        plugin.Juggernaut, plugin.Regen, plugin.Stacked, plugin.BreakerZom, plugin.Teleporter));
        // A disabled slot still names its type, here slot 21, and offers to enable it.
        assertEquals("Zombie Menu: BEDROCK \"Witch Zombie\" | Click to Enable", run.slot("alex", 21));
        for (int slot : slots) {
            run.run("click alex " + slot);
        }
        assertEquals(List.of(true, true, true, true, true, true, true, true, true, true),
                List.of(plugin.Speedster, plugin.Jumper, plugin.StrongZom, plugin.Exploder, plugin.Preggo,
                        plugin.Juggernaut, plugin.Regen, plugin.Stacked, plugin.BreakerZom, plugin.Teleporter));
        // When enabled, slot 22 shows its own item, ELYTRA, in place of the bedrock.
        assertEquals("Zombie Menu: ELYTRA \"Sky Zombie\" | He's just flying around", run.slot("alex", 22));
        run.run("click alex 0");
        assertEquals("Zombie Apocalypse Menu", title(run));
    }

    @Test
    void recipeViewsAndBackArrows() throws Exception {
        // Main-menu slot 9 opens the Recipes Menu, and its slot 12 shows the reinforcer recipe.
        PluginRun run = new PluginRun().run("join alex", "cmd alex openzommenu", "click alex 9", "click alex 12");
        assertEquals("Reinforcer Recipe: DIAMOND_BLOCK \"Diamond Block\"", run.slot("alex", 5));
        // Slot 0 in a recipe view goes back to the Recipes Menu, and slot 14 there opens the
        // grenade recipe. Each later slot 0 climbs one more level up.
        run.run("click alex 0", "click alex 14");
        assertEquals("Grenade Recipe: COAL \"Coal\"", run.slot("alex", 13));
        run.run("click alex 0");
        assertEquals("Recipes Menu", title(run));
        run.run("click alex 0");
        assertEquals("Zombie Apocalypse Menu", title(run));
    }

    @Test
    void worldsMenuRemovesAndAddsAWorld() throws Exception {
        PluginRun run = settings().run("click alex 26");
        // Slot 0 lists the only loaded world; GRASS_BLOCK marks it enabled and COBBLESTONE
        // disabled, and each click flips it.
        assertEquals("Worlds: GRASS_BLOCK \"world\" | Click to disable this world", run.slot("alex", 0));
        run.run("click alex 0");
        assertEquals(List.of(), run.plugin().allowedWorlds);
        assertEquals("Worlds: COBBLESTONE \"world\" | Click to enable this world", run.slot("alex", 0));
        run.run("click alex 0");
        assertEquals(List.of("world"), run.plugin().allowedWorlds);
        // loadConfig reads the saved config, so the toggle must have been written out, not only
        // kept in memory.
        assertEquals(List.of("world"), run.server.loadConfig().get("Worlds"), "saved");
    }
}
