// Stand-in for a Spigot 1.20.4 server (stubs/): not part of the plugin.
package standin;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.NamespacedKey;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/**
 * One world named "world", its players, and the plugin of plugin.yml, loaded as a server loads it.
 * The server is also its own scheduler, plugin manager and console sender. Everything the plugin
 * does is printed to out.
 */
public class StandInServer implements Server, BukkitScheduler, PluginManager, ConsoleCommandSender {
    private final PrintStream out;
    public final StandInWorld world;
    public final Map<String, StandInPlayer> players = new LinkedHashMap<>();
    public final Map<NamespacedKey, ShapedRecipe> recipes = new LinkedHashMap<>();
    /** What went wrong in the plugin's handlers, tasks and commands, as a server logs it. */
    public final List<String> errors = new ArrayList<>();
    private final List<Object[]> handlers = new ArrayList<>();
    private final List<Task> tasks = new ArrayList<>();
    private Map<String, Object> description;
    private JavaPlugin plugin;
    private StandInConfig savedConfig;
    private long currentTick;
    private int nextTaskId = 1;
    private int nextEntityId = 1;

    private static final class Task {
        final int id;
        final long due;
        final Runnable runnable;

        Task(int id, long due, Runnable runnable) {
            this.id = id;
            this.due = due;
            this.runnable = runnable;
        }
    }

    public StandInServer(PrintStream out) {
        this.out = out;
        Bukkit.setServer(this);
        world = new StandInWorld(this, "world");
    }

    /**
     * Boots the world, loads the plugin and reads one console action a line from standard input.
     */
    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(System.out);
        server.enablePlugin();
        Console console = new Console(server);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            console.run(line);
        }
        server.disablePlugin();
    }

    public void print(String line) {
        out.println(ChatColor.stripColor(line));
    }

    void error(String what, Throwable thrown) {
        Throwable cause = thrown instanceof InvocationTargetException ? thrown.getCause() : thrown;
        errors.add(what + ": " + cause);
        print("[error] " + what + ": " + cause);
        StackTraceElement[] trace = cause.getStackTrace();
        for (int i = 0; i < Math.min(3, trace.length); i++) {
            print("[error]     at " + trace[i]);
        }
    }

    int nextEntityId() {
        return nextEntityId++;
    }

    // ---- plugin life ----

    /**
     * Reads plugin.yml, creates its main class and enables it.
     */
    @SuppressWarnings("unchecked")
    public void enablePlugin() throws Exception {
        try (InputStream in = StandInServer.class.getClassLoader().getResourceAsStream("plugin.yml")) {
            description = (Map<String, Object>) new Yaml().load(in);
        }
        print("[server] Loading " + getPluginName() + " v" + description.get("version"));
        plugin = Class.forName((String) description.get("main")).asSubclass(JavaPlugin.class)
                .getDeclaredConstructor().newInstance();
        print("[server] Enabling " + getPluginName());
        try {
            plugin.onEnable();
        } catch (RuntimeException e) {
            error("Error occurred while enabling " + getPluginName(), e);
        }
    }

    public void disablePlugin() {
        print("[server] Disabling " + getPluginName());
        try {
            plugin.onDisable();
        } catch (RuntimeException e) {
            error("Error occurred while disabling " + getPluginName(), e);
        }
        handlers.clear();
        tasks.clear();
        plugin = null;
    }

    public void reload() throws Exception {
        disablePlugin();
        enablePlugin();
    }

    public JavaPlugin getPlugin() {
        return plugin;
    }

    public String getPluginName() {
        return (String) description.get("name");
    }

    public StandInConfig loadConfig() {
        return savedConfig == null ? new StandInConfig() : savedConfig.copy();
    }

    public void saveConfig(FileConfiguration config) {
        savedConfig = ((StandInConfig) config).copy();
    }

    // ---- commands ----

    @Override
    @SuppressWarnings("unchecked")
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().replaceFirst("^/", "").split("\\s+");
        String label = words[0].toLowerCase();
        String[] args = Arrays.copyOfRange(words, 1, words.length);
        if (sender instanceof ConsoleCommandSender) {
            print("[console] /" + commandLine);
        }
        // Besides plugin commands, only this gamerule is understood here. Spigot runs every
        // vanilla command.
        if (label.equals("gamerule") && args.length == 2 && args[0].equals("doDaylightCycle")) {
            world.daylightCycle = Boolean.parseBoolean(args[1]);
            sendMessage("Gamerule doDaylightCycle is now set to: " + world.daylightCycle);
            return true;
        }
        Map<String, Map<String, Object>> commands = (Map<String, Map<String, Object>>) description.get("commands");
        // Labels are matched only against the command names in plugin.yml. Spigot also resolves
        // the aliases listed there.
        if (plugin == null || !commands.containsKey(label)) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        try {
            if (!plugin.onCommand(sender, new Command(label) {
            }, label, args)) {
                Object usage = commands.get(label).get("usage");
                if (usage != null) {
                    sender.sendMessage(usage.toString().replace("<command>", label));
                }
            }
        } catch (RuntimeException e) {
            sender.sendMessage(ChatColor.DARK_RED + "An internal error occurred while attempting to perform this command");
            error("Unhandled exception executing command '" + label + "' in plugin " + getPluginName(), e);
        }
        return true;
    }

    @Override
    public ConsoleCommandSender getConsoleSender() {
        return this;
    }

    @Override
    public void sendMessage(String message) {
        print("[console] " + message);
    }

    @Override
    public String getName() {
        return "CONSOLE";
    }

    // ---- players, worlds, inventories, recipes ----

    @Override
    public Player getPlayer(String name) {
        // Only a case-insensitive exact name matches here. Spigot's getPlayer(String) falls back
        // to a player whose name starts with the given text.
        for (StandInPlayer player : players.values()) {
            if (player.getName().equalsIgnoreCase(name)) {
                return player;
            }
        }
        return null;
    }

    @Override
    public Collection<? extends Player> getOnlinePlayers() {
        return new ArrayList<>(players.values());
    }

    @Override
    public int broadcastMessage(String message) {
        for (StandInPlayer player : players.values()) {
            player.messages.add(message);
        }
        print("[broadcast] " + message);
        return players.size();
    }

    @Override
    public List<World> getWorlds() {
        return List.of(world);
    }

    @Override
    public World getWorld(String name) {
        // The name must match exactly here. Spigot looks worlds up by name regardless of case.
        return world.getName().equals(name) ? world : null;
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, int size) {
        // Any size is accepted and the holder is ignored in this stub. Spigot's createInventory
        // throws IllegalArgumentException unless the size is a multiple of 9 from 9 to 54.
        return new StandInInventory(InventoryType.CHEST, size, null);
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        return new StandInInventory(InventoryType.CHEST, size, title);
    }

    @Override
    public boolean addRecipe(Recipe recipe) {
        // Only shaped recipes work here; any other recipe type throws ClassCastException. Spigot
        // accepts every recipe type.
        ShapedRecipe shaped = (ShapedRecipe) recipe;
        recipes.put(shaped.getKey(), shaped);
        print("[server] recipe " + shaped.getKey() + " added: " + String.join("/", shaped.getShape()) + " "
                + shaped.getIngredientMap() + " -> " + shaped.getResult());
        return true;
    }

    // ---- events ----

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public void registerEvents(Listener listener, Plugin owner) {
        // Only public methods are found, and the priority and ignoreCancelled settings are never
        // read, so handlers run in registration order, even for cancelled events. Spigot also
        // finds private handler methods, orders them by priority and skips cancelled events for
        // ignoreCancelled handlers.
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
                    && Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                handlers.add(new Object[] {listener, method});
            }
        }
    }

    /**
     * Calls every handler whose parameter type the event fits, in the order they were registered.
     */
    public <T extends Event> T callEvent(T event) {
        for (Object[] handler : new ArrayList<>(handlers)) {
            Method method = (Method) handler[1];
            if (method.getParameterTypes()[0].isInstance(event)) {
                try {
                    method.invoke(handler[0], event);
                } catch (ReflectiveOperationException | RuntimeException e) {
                    error("Could not pass event " + event.getEventName() + " to " + getPluginName(), e);
                }
            }
        }
        return event;
    }

    // ---- scheduler ----

    @Override
    public BukkitScheduler getScheduler() {
        return this;
    }

    @Override
    public int scheduleSyncDelayedTask(Plugin owner, Runnable task, long delay) {
        tasks.add(new Task(nextTaskId, currentTick + Math.max(1, delay), task));
        return nextTaskId++;
    }

    @Override
    public void cancelTask(int taskId) {
        tasks.removeIf(t -> t.id == taskId);
    }

    public int pendingTasks() {
        return tasks.size();
    }

    /**
     * Lets ticks pass: each one advances the world's time and runs the tasks that fall due.
     */
    public void tick(long ticks) {
        for (long i = 0; i < ticks; i++) {
            currentTick++;
            world.tick();
            while (true) {
                Task next = tasks.stream().filter(t -> t.due <= currentTick)
                        .min(Comparator.<Task>comparingLong(t -> t.due).thenComparingInt(t -> t.id)).orElse(null);
                if (next == null) {
                    break;
                }
                tasks.remove(next);
                try {
                    next.runnable.run();
                } catch (RuntimeException e) {
                    error("Task #" + next.id + " for " + getPluginName() + " generated an exception", e);
                }
            }
        }
    }
}
