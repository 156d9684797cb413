// Stand-in for the Spigot 1.20.4 API (stubs/): only the members the plugin calls, with bodies of our own.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

import standin.StandInServer;

/**
 * A plugin as the stand-in server loads it: its name comes from plugin.yml, and its config from
 * what it last saved.
 */
public abstract class JavaPlugin implements Plugin {
    private final StandInServer server = (StandInServer) Bukkit.getServer();
    private FileConfiguration config;

    @Override
    public String getName() {
        return server.getPluginName();
    }

    @Override
    public Server getServer() {
        return server;
    }

    @Override
    public FileConfiguration getConfig() {
        if (config == null) {
            config = server.loadConfig();
        }
        return config;
    }

    @Override
    public void saveConfig() {
        server.saveConfig(getConfig());
    }

    @Override
    public void onEnable() {
    }

    @Override
    public void onDisable() {
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }

    /**
     * The loaded instance of that plugin class.
     */
    public static <T extends JavaPlugin> T getPlugin(Class<T> clazz) {
        return clazz.cast(((StandInServer) Bukkit.getServer()).getPlugin());
    }
}
