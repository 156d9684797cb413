// Stand-in for the Spigot 1.20.4 API (stubs/): only the members the plugin calls, with bodies of our own.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public interface BukkitScheduler {
    /**
     * Runs the task once, delay ticks from now; returns its id.
     */
    int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay);

    /**
     * Removes the task with that id if it has not run yet.
     */
    void cancelTask(int taskId);
}
