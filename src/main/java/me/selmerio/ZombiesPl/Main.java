package me.selmerio.ZombiesPl;

import java.util.ArrayList;

import me.selmerio.ZombiesPl.GUI.Listener.clickListener;
import me.selmerio.ZombiesPl.GUI.MainGui;
import me.selmerio.ZombiesPl.GUI.Recipe;
import me.selmerio.ZombiesPl.GUI.Recipes;
import me.selmerio.ZombiesPl.GUI.ReinforcerGui;
import me.selmerio.ZombiesPl.GUI.Settings;
import me.selmerio.ZombiesPl.GUI.TimeGui;
import me.selmerio.ZombiesPl.GUI.WorldsGUI;
import me.selmerio.ZombiesPl.GUI.ZombiesGui;
import me.selmerio.ZombiesPl.Structures.Build.AnimalSpawner;
import me.selmerio.ZombiesPl.recipes.Grenade;
import me.selmerio.ZombiesPl.recipes.Reinforce;
import me.selmerio.ZombiesPl.time.TimeMain;
import me.selmerio.ZombiesPl.types.Pig;
import me.selmerio.ZombiesPl.types.Rest;
import me.selmerio.ZombiesPl.types.Speeder;
import me.selmerio.ZombiesPl.types.Spiders;
import me.selmerio.ZombiesPl.types.Teleporter;
import me.selmerio.ZombiesPl.types.Witch;
import me.selmerio.ZombiesPl.types.listener.ZombieBreaker;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

/**
 * Plugin entry point and command handler. Spawning runs as a chain of delayed tasks that starts on
 * startzom and continues while stopp is 0.
 */
public class Main extends JavaPlugin implements CommandExecutor {
	/*
	 * This fires at a set rate currently 625 it add up multiple codes to make an effect
	 */
	public int frequency = 625;
	/*
	 * are some Zombies going to burn
	 */
	public boolean ZomBurn = true;
	/*
	 * are some zombies going to be speedier
	 */
	public boolean Speedster = true;
	/*
	 * Are some zombies going to jump
	 */
	public boolean Jumper = true;
	/*
	 * Are the going to be a zombie pigman
	 */
	public boolean StrongZom = true;
	/*
	 * Are there going to be a exploading zombie
	 */
	public boolean Exploder = true;
	/*
	 * A pregnant zombie
	 */
	public boolean Preggo = true;
	/*
	 * Huge Giant Zombie
	 */
	public boolean Juggernaut = true;
	/*
	 * a zombie that regiens
	 */
	public boolean Regen = true;
	/*
	 * has a different advanced name
	 */
	public boolean Stacked = true;
	/*
	 * breaks through blocks
	 */
	public boolean BreakerZom = true;

	public boolean Teleporter = true;

	public static String name;

	/**
	 * Built during field setup with this plugin, so it exists before onEnable runs.
	 */
	TimeMain TimeMain = new TimeMain(this);
	/*
	 * Time is a boolean to cyle through the day and night time if true the time
	 * will not change
	 */
	public boolean Time = false;

	/*
	 * Timechange is how fast it goes from day to night and night to day 200 is
	 * default
	 */
	public long timeChange = 200;
	/*
	 * Night determines if it is staying at night time
	 */
	public boolean Night = false;

	/*
	 * Normaltime determines time can be cycled so it stays day and night
	 */
	public boolean normaltime = true;

	public boolean chatlook = false;

	public boolean chatlook2 = false;
	public boolean chatlook3 = false;

	public boolean chatlook4 = false;
	/*
	 * Stop determines if plugin is running and when it should stop
	 */
	public int stopp = 1;

	/*
	 * The id of the queued spawn task, cancelled on stop
	 */
	int task;

	/*
	 * increases or decreases the zombie rate (default 1) 10 is the higher 1
	 * is the lowest
	 */
	public int Zombies = 1;
	/*
	 * Adds extra zombies to the spawn
	 */
	public int Zombs = 10;
	/*
	 * toggles spawning zombies underground
	 */
	public boolean under = true;
	/*
	 * height determines the range of the zombies from the player (height is
	 * y-axis) default 60
	 */
	public int height = 60;
	/*
	 * toggles breaker zombie spawning
	 */
	public boolean Breaker = true;

	public int radius = 30;

	public ArrayList<String> allowedWorlds = new ArrayList<String>();

	Reinforce reinforce;

	ZombieBreaker zombieBreaker = new ZombieBreaker(this);

	public Scoreboard sb;
	public Team team;

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		// The console has no player, so the menu and the sender's chunk are for players alone.
		final Player p = sender instanceof Player ? (Player) sender : null;

		if (cmd.getName().equalsIgnoreCase("startzom")) {
			// A second startzom while already running returns here, so this command never starts a
			// second task chain.
			if (stopp == 0) {
				return false;
			}
			Enable();
		} else if (cmd.getName().equalsIgnoreCase("Stopzom")) {
			Disable();
		} else if (cmd.getName().equalsIgnoreCase("OpenZomMenu") && p != null) {

			p.openInventory(MainGui.Gui(p));

		} else if (cmd.getName().equalsIgnoreCase("Ride")) {
			// Needs at least two player names. The first rides the second, and an optional third
			// name carries the second. A name that is no online player shows the usage.
			if (args.length > 1 && args[0] != null && args[1] != null) {
				Player p1 = Bukkit.getPlayer(args[0]);
				Player p2 = Bukkit.getPlayer(args[1]);
				if (p1 == null || p2 == null) {
					return false;
				}

				p2.setPassenger(p1);
				if (args.length > 2 && args[2] != null) {
					Player p3 = Bukkit.getPlayer(args[2]);
					if (p3 == null) {
						return false;
					}
					p3.setPassenger(p2);
				}
			} else {
				return false;
			}
		} else if (cmd.getName().equalsIgnoreCase("Player")) {
			// Stored in a static field, so the value is shared across the whole class.
			if (args.length == 0) {
				return false;
			}
			name = args[0];
		} else if (cmd.getName().equalsIgnoreCase("inform")) {
			Bukkit.broadcastMessage("" + getConfig().get("SafeZones.SafeChunks.verified"));
			if (p != null) {
				Bukkit.broadcastMessage("" + p.getLocation().getChunk());
			}
		}

		return true;
	}

	/**
	 * Not Bukkit's onDisable. Any nonzero stopp ends the spawn chain, and the task already queued
	 * is cancelled, so a quick startzom starts the only chain.
	 */
	public void Disable() {
		this.stopp = 1;		
		this.getServer().getScheduler().cancelTask(task);
	}

	public void onEnable() {
		new AnimalSpawner(this);

		// Writes version 0 only when the section is missing. It reaches disk only when saveConfig
		// is called later.
		if (!getConfig().contains("Reinfocer")) {
			getConfig().set("Reinfocer.version", 0);
		}

		// Each GUI sets up its static template here, so these must run before any menu is opened.
		Settings.initialize();
		WorldsGUI.initialize();
		TimeGui.initialize();
		MainGui.initialize();
		ZombiesGui.initialize();
		Recipe.initialize();
		Recipes.initialize();
		ReinforcerGui.initialize();

		// The first run records every loaded world and saves the list. Later runs reuse the saved
		// list and ignore worlds added since.
		if (!getConfig().contains("Worlds")) {
			ArrayList<String> worlds = new ArrayList<>();
			for (World w : Bukkit.getWorlds()) {
				worlds.add(w.getName());
			}

			getConfig().set("Worlds", worlds);

			allowedWorlds = worlds;

			saveConfig();
		} else {
			allowedWorlds = (ArrayList<String>) getConfig().get("Worlds");
		}

		TimeMain.onEnable();

		new clickListener(this);

		new Teleporter(this);
		new Speeder(this);
		new Spiders(this);
		new Witch(this);
		new Pig(this);
		new Rest(this);

		Grenade grenade = new Grenade(this);
		grenade.customRecipe();

		reinforce = new Reinforce(this);

		reinforce.toolRecipe();
	}

	public ArrayList<Block> dummy = new ArrayList<Block>();

	/**
	 * Before reinforce is created this returns the empty dummy list, so callers never get null.
	 */
	public ArrayList<Block> arrayGetter() {
		if (reinforce != null) {
			return reinforce.reinforcedBlocks;
		} else {
			return dummy;
		}
	}

	public void Time() {
		TimeMain.onEnable();
	}

	public void NightOnlyMain() {
		TimeMain.NightOnly();
	}

	public void NormalTime() {
		TimeMain.Normal();
	}

	public void Increase(Player p) {
		// Keeps the rate within 1 to 10. A request past the limit only sends a message.
		if (Zombies < 10) {
			Zombies = Zombies + 1;
			p.sendMessage(ChatColor.GREEN + "Successfully increased zombies");
			p.sendMessage(ChatColor.GRAY + "Zombie rate is " + Zombies);
		} else {
			p.sendMessage(ChatColor.DARK_RED
					+ "Cannot increase Zombie rate anymore");
		}
	}

	public void Decrease(Player p) {
		if (Zombies > 1) {
			Zombies = Zombies - 1;
			p.sendMessage(ChatColor.GREEN + "Successfully decreased zombies");
			p.sendMessage(ChatColor.GRAY + "Zombie rate is " + Zombies);
		} else {
			p.sendMessage(ChatColor.DARK_RED
					+ "Cannot Decrease Zombie rate anymore");
		}
	}

	public void Enable() {
		// Must be cleared before Timer is called, because Timer schedules nothing while Stop is
		// true.
		stopp = 0;
		Timer();
	}

	/**
	 * Any value other than 0 counts as stopped.
	 */
	public boolean Stop() {
		if (stopp != 0) {
			return true;
		}
		return false;
	}

	/*
	 * reschedules itself every 30 ticks until the plugin is stopped
	 */
	public void Timer() {

		// Checked before each reschedule, so the chain ends once stopp becomes nonzero.
		if (!Stop()) {
			task = this.getServer()
					.getScheduler()
					.scheduleSyncDelayedTask(this, new Runnable() {

						@Override
						public void run() {

							// Runs one block-breaking pass, then queues the next one. At the
							// normal 20 ticks per second the 30 tick delay is 1.5 seconds.
							Main.this.zombieBreaker.breakBlocks();

							Timer();

						}

					}, 30L);
		}

	}

	public void onDisable() {
		// Saves the locations of reinforced blocks. With no Reinforce object this writes an empty
		// list.
		ArrayList<Block> blocks = arrayGetter();
		ArrayList<Location> locs = new ArrayList<>();
		for (Block block : blocks) {
			locs.add(block.getLocation());
		}
		getConfig().set("Reinforce.Blocks", locs);
		saveConfig();
	}
}
