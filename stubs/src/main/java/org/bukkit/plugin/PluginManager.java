// Stand-in for the Spigot 1.20.4 API (stubs/): only the members the plugin calls, with bodies of our own.
package org.bukkit.plugin;

import org.bukkit.event.Listener;

public interface PluginManager {
    /**
     * Registers every @EventHandler method of the listener.
     */
    void registerEvents(Listener listener, Plugin plugin);
}
