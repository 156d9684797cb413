// Stand-in for a Spigot 1.20.4 server (stubs/): not part of the plugin.
package standin;

import java.util.Arrays;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Biome;
import org.bukkit.block.Block;
import org.bukkit.entity.EntityType;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityCombustByBlockEvent;
import org.bukkit.event.entity.EntityCombustByEntityEvent;
import org.bukkit.event.entity.EntityCombustEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;

/**
 * The server console: one action a line, its first word naming it (see the README). WHO is an
 * entity's id or a player's name.
 */
public class Console {
    private final StandInServer server;

    public Console(StandInServer server) {
        this.server = server;
    }

    public void run(String line) {
        String[] w = line.trim().split("\\s+");
        if (w[0].isEmpty() || w[0].startsWith("#")) {
            return;
        }
        server.print("> " + line.trim());
        try {
            act(w);
        } catch (RuntimeException e) {
            server.print("[console] cannot do that: " + e);
        } catch (Exception e) {
            server.error("Could not reload", e);
        }
    }

    private void act(String[] w) throws Exception {
        switch (w[0]) {
            case "join":
                StandInPlayer joined = new StandInPlayer(server.world, w[1], w.length > 4 ? at(w, 2) : at(0.5, 64, 0.5));
                server.players.put(w[1], joined);
                server.world.add(joined);
                break;
            case "cmd":
                server.dispatchCommand(w[1].equals("CONSOLE") ? server : player(w[1]), String.join(" ", Arrays.copyOfRange(w, 2, w.length)));
                break;
            case "chat":
                String message = String.join(" ", Arrays.copyOfRange(w, 2, w.length));
                server.print("<" + w[1] + "> " + message);
                server.callEvent(new PlayerChatEvent(player(w[1]), message));
                break;
            case "click":
                click(player(w[1]), w[2].equals("outside") ? -1 : Integer.parseInt(w[2]));
                break;
            case "tick":
                server.tick(w.length > 1 ? Long.parseLong(w[1]) : 1);
                server.print("[server] time " + server.world.getTime());
                break;
            case "reload":
                server.reload();
                break;
            case "show":
                show(w);
                break;
            case "spawn":
                server.world.spawnEntity(at(w, 2), EntityType.valueOf(w[1]));
                break;
            case "attack":
                hurt(new EntityDamageByEntityEvent(who(w[1]), who(w[2]), DamageCause.ENTITY_ATTACK, Double.parseDouble(w[3])));
                break;
            case "hurt":
                hurt(new EntityDamageEvent(who(w[1]), DamageCause.valueOf(w[2]), Double.parseDouble(w[3])));
                break;
            case "die":
                ((StandInEntity.Living) who(w[1])).die();
                break;
            case "burn":
                burn((StandInEntity.Living) who(w[1]), w[2], w.length > 3 ? who(w[3]) : null);
                break;
            case "move":
                StandInEntity moved = who(w[1]);
                Location to = at(w, 2);
                moved.teleport(w.length > 6 ? new Location(server.world, to.getX(), to.getY(), to.getZ(),
                        Float.parseFloat(w[5]), Float.parseFloat(w[6])) : to);
                break;
            case "goto":
                player(w[1]).teleport(server.world.find(Material.valueOf(w[2])).add(0.5, 0, 0.5));
                break;
            case "set":
                at(w, 1).getBlock().setType(Material.valueOf(w[4]));
                break;
            case "load":
                int toX = w.length > 4 ? Integer.parseInt(w[3]) : Integer.parseInt(w[1]);
                int toZ = w.length > 4 ? Integer.parseInt(w[4]) : Integer.parseInt(w[2]);
                for (int x = Integer.parseInt(w[1]); x <= toX; x++) {
                    for (int z = Integer.parseInt(w[2]); z <= toZ; z++) {
                        server.world.loadChunk(x, z);
                    }
                }
                break;
            case "biome":
                server.world.setBiome(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Biome.valueOf(w[3]));
                break;
            case "give":
                player(w[1]).inventory().addItem(new ItemStack(Material.valueOf(w[2]), w.length > 3 ? Integer.parseInt(w[3]) : 1));
                break;
            case "hold":
                player(w[1]).inventory().heldSlot = Integer.parseInt(w[2]);
                server.print(w[1] + " holds " + player(w[1]).inventory().getItemInMainHand());
                break;
            case "workbench":
                player(w[1]).openInventory(new StandInInventory(InventoryType.WORKBENCH, 10, null));
                break;
            case "put":
                StandInInventory grid = player(w[1]).getOpenView().getTopInventory();
                grid.setItem(Integer.parseInt(w[2]), new ItemStack(Material.valueOf(w[3])));
                craft(grid);
                break;
            case "throw":
                throwSnowball(player(w[1]));
                break;
            case "interact":
                PlayerInteractEvent interact = new PlayerInteractEvent(player(w[1]),
                        w[2].equals("left") ? Action.LEFT_CLICK_BLOCK : Action.RIGHT_CLICK_BLOCK, at(w, 3).getBlock(),
                        w.length > 6 && w[6].equals("off") ? EquipmentSlot.OFF_HAND : EquipmentSlot.HAND);
                server.print(server.callEvent(interact).isCancelled() ? "[server] interaction cancelled" : "[server] interaction done");
                break;
            case "place":
                Block block = at(w, 3).getBlock();
                Material before = block.getType();
                block.setType(Material.valueOf(w[2]));
                if (server.callEvent(new BlockPlaceEvent(block, player(w[1]))).isCancelled()) {
                    block.setType(before);
                }
                break;
            default:
                server.print("[console] unknown action " + w[0]);
        }
    }

    /**
     * The place in w[from..from+2]; like Minecraft's, a coordinate "~n" counts from the place of the
     * entity or player that w[1] names.
     */
    private Location at(String[] w, int from) {
        double[] xyz = new double[3];
        for (int i = 0; i < 3; i++) {
            String c = w[from + i];
            if (c.startsWith("~")) {
                Location origin = who(w[1]).getLocation();
                xyz[i] = (i == 0 ? origin.getX() : i == 1 ? origin.getY() : origin.getZ())
                        + (c.length() > 1 ? Double.parseDouble(c.substring(1)) : 0);
            } else {
                xyz[i] = Double.parseDouble(c);
            }
        }
        return at(xyz[0], xyz[1], xyz[2]);
    }

    private Location at(double x, double y, double z) {
        return new Location(server.world, x, y, z);
    }

    private StandInPlayer player(String name) {
        StandInPlayer player = (StandInPlayer) server.getPlayer(name);
        if (player == null) {
            throw new IllegalArgumentException("no player " + name);
        }
        return player;
    }

    private StandInEntity who(String who) {
        StandInEntity entity = who.matches("\\d+") ? server.world.entity(Integer.parseInt(who)) : player(who);
        if (entity == null) {
            throw new IllegalArgumentException("no entity " + who);
        }
        return entity;
    }

    private void show(String[] w) {
        switch (w[1]) {
            case "entities":
                server.world.entities.forEach(entity -> server.print(entity.describe()));
                break;
            case "blocks":
                server.world.changedBlocks().forEach((pos, data) -> server.print(pos + " " + data));
                break;
            case "config":
                for (String line : ((StandInConfig) server.getPlugin().getConfig()).lines()) {
                    if (w.length < 3 || line.startsWith(w[2])) {
                        server.print(line);
                    }
                }
                break;
            case "explosions":
                server.world.explosions.forEach(server::print);
                break;
            case "inventory":
                player(w[2]).inventory().lines().forEach(server::print);
                break;
            default:
                server.print("[console] show entities, blocks, config [PATH], explosions or inventory NAME");
        }
    }

    private void click(StandInPlayer player, int slot) {
        StandInPlayer.View view = player.getOpenView();
        StandInInventory top = view.getTopInventory();
        InventoryType.SlotType type = slot < 0 ? InventoryType.SlotType.OUTSIDE
                : top.getType() != InventoryType.WORKBENCH ? InventoryType.SlotType.CONTAINER
                : slot == 0 ? InventoryType.SlotType.RESULT : InventoryType.SlotType.CRAFTING;
        InventoryClickEvent click = server.callEvent(new InventoryClickEvent(view, type, slot));
        ItemStack item = click.getCurrentItem();
        if (click.isCancelled() || item == null || player.getOpenView() != view) {
            return;
        }
        top.setItem(slot, null);
        if (player.inventory().getItemInMainHand().getType() == Material.AIR) {
            player.inventory().setItem(player.inventory().heldSlot, item);
        } else {
            player.inventory().addItem(item);
        }
        server.print(player.getName() + " takes " + item);
        if (type == InventoryType.SlotType.RESULT) {
            for (int i = 1; i <= 9; i++) {
                ItemStack used = top.getItem(i);
                if (used != null) {
                    used.setAmount(used.getAmount() - 1);
                    top.setItem(i, used.getAmount() > 0 ? used : null);
                }
            }
            craft(top);
        }
    }

    /**
     * Shows in slot 0 the result of the first recipe whose shape the grid holds, at any offset.
     */
    private void craft(StandInInventory grid) {
        grid.setItem(0, null);
        for (ShapedRecipe recipe : server.recipes.values()) {
            String[] shape = recipe.getShape();
            int width = Arrays.stream(shape).mapToInt(String::length).max().orElse(0);
            Map<Character, Material> ingredients = recipe.getIngredientMap();
            // Only the shape as given is tried; crafting in the game also accepts a shaped recipe
            // mirrored left to right.
            for (int dy = 0; dy + shape.length <= 3; dy++) {
                for (int dx = 0; dx + width <= 3; dx++) {
                    boolean fits = true;
                    for (int i = 0; i < 9; i++) {
                        int row = i / 3 - dy;
                        int col = i % 3 - dx;
                        char key = row >= 0 && row < shape.length && col >= 0 && col < shape[row].length()
                                ? shape[row].charAt(col) : ' ';
                        ItemStack laid = grid.getItem(i + 1);
                        fits &= (laid == null ? null : laid.getType()) == ingredients.get(key);
                    }
                    if (fits) {
                        grid.setItem(0, recipe.getResult());
                        server.print("[server] result " + recipe.getResult());
                        return;
                    }
                }
            }
        }
    }

    private void hurt(EntityDamageEvent event) {
        if (!server.callEvent(event).isCancelled()) {
            ((StandInEntity.Living) event.getEntity()).damage(event.getDamage());
        }
    }

    private void burn(StandInEntity.Living entity, String source, StandInEntity by) {
        EntityCombustEvent event = source.equals("block")
                ? new EntityCombustByBlockEvent(entity.getLocation().getBlock(), entity)
                : source.equals("entity") ? new EntityCombustByEntityEvent(by, entity) : new EntityCombustEvent(entity);
        entity.burning = !server.callEvent(event).isCancelled();
        server.print("~ #" + entity.id + (entity.burning ? " burns" : " does not burn"));
    }

    /**
     * Launches a snowball from the player's eyes; it flies along the line of sight and hits the
     * first other entity or solid block within 64 blocks.
     */
    private void throwSnowball(StandInPlayer player) {
        Location eye = player.getEyeLocation();
        StandInEntity.Snowball ball = (StandInEntity.Snowball) StandInEntity.create(server.world, EntityType.SNOWBALL, eye);
        server.world.add(ball);
        if (server.callEvent(new ProjectileLaunchEvent(ball)).isCancelled()) {
            ball.remove();
            return;
        }
        ItemStack held = player.inventory().getItemInMainHand();
        if (held.getType() == Material.SNOWBALL) {
            held.setAmount(held.getAmount() - 1);
            player.inventory().setItem(player.inventory().heldSlot, held.getAmount() > 0 ? held : null);
        }
        double yaw = Math.toRadians(eye.getYaw());
        double pitch = Math.toRadians(eye.getPitch());
        // The ball flies in a straight line, and its whole flight happens within this call; in the
        // game a snowball falls under gravity and travels over several ticks.
        for (double d = 0; d < 64; d += 0.05) {
            Location point = eye.clone().add(-Math.sin(yaw) * Math.cos(pitch) * d, -Math.sin(pitch) * d,
                    Math.cos(yaw) * Math.cos(pitch) * d);
            for (StandInEntity entity : server.world.entities) {
                Location at = entity.getLocation();
                // Every living entity is hit within a box 1 block wide and 1.8 tall, standing on
                // its feet; the game uses each entity type's own hitbox.
                if (entity != player && entity != ball && entity instanceof StandInEntity.Living
                        && Math.abs(at.getX() - point.getX()) <= 0.5 && Math.abs(at.getZ() - point.getZ()) <= 0.5
                        && point.getY() >= at.getY() && point.getY() <= at.getY() + 1.8) {
                    server.print("~ #" + ball.id + " SNOWBALL hits " + entity);
                    server.callEvent(new ProjectileHitEvent(ball, entity, null));
                    ball.remove();
                    return;
                }
            }
            Block block = point.getBlock();
            if (!StandInWorld.isAir(block.getType()) && block.getType() != Material.WATER && block.getType() != Material.LAVA) {
                server.print("~ #" + ball.id + " SNOWBALL hits " + block);
                server.callEvent(new ProjectileHitEvent(ball, null, block));
                ball.remove();
                return;
            }
        }
        ball.remove();
    }
}
