package me.selmerio.ZombiesPl;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

import standin.Console;
import standin.StandInPlayer;
import standin.StandInServer;

/**
 * The stand-in server with the plugin loaded from plugin.yml, driven by console actions as the
 * README's start drives it.
 */
class PluginRun {
    final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    final StandInServer server = new StandInServer(new PrintStream(printed, true));
    final Console console = new Console(server);

    PluginRun() throws Exception {
        server.enablePlugin();
    }

    PluginRun run(String... lines) {
        for (String line : lines) {
            console.run(line);
        }
        return this;
    }

    Main plugin() {
        return JavaPlugin.getPlugin(Main.class);
    }

    StandInPlayer player(String name) {
        return (StandInPlayer) server.getPlayer(name);
    }

    String lastMessage(String name) {
        return ChatColor.stripColor(player(name).messages.get(player(name).messages.size() - 1));
    }

    /** The title and slot of the open menu, and what lies there. */
    String slot(String name, int slot) {
        StandInPlayer.View view = player(name).getOpenView();
        return ChatColor.stripColor(view.getTitle()) + ": " + view.getTopInventory().getItem(slot);
    }
}
