/*
 * Speeds up daytime in the world named "world" through a delayed task that reschedules itself, and
 * sets permanent night or the normal cycle through the doDaylightCycle gamerule.
 */
package me.selmerio.ZombiesPl.time;

import me.selmerio.ZombiesPl.Main;

import org.bukkit.Bukkit;

public class TimeMain {
	private Main plugin;
	public TimeMain(Main plugin) {
		this.plugin = plugin;
	}
	public void onEnable() {
		if (this.plugin.Time) {
		// Advances daytime faster and reschedules itself every 100 ticks
		this.plugin.getServer().getScheduler().scheduleSyncDelayedTask(this.plugin, new Runnable() {
			public void run() {
				// Times from 12000 to 23000 are left alone: a time of 6000 gains timeChange, while
				// 15000 does not.
				if ((!(Bukkit.getWorld("world").getTime() >= 12000L)) || (Bukkit.getWorld("world").getTime() > 23000L)) {
					long time = Bukkit.getWorld("world").getTime();
					Bukkit.getWorld("world").setTime(time + plugin.timeChange);
				}
                // Going back through onEnable re-reads plugin.Time, so clearing that flag ends the
                // loop.
                onEnable();
			}
		}, 100L);
		}
	}
	public void NightOnly() {
		Bukkit.getWorld("world").setTime(18000);
		Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "gamerule doDaylightCycle false");
	}
	public void Normal() {
		Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "gamerule doDaylightCycle true");
	}
}
