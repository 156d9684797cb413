// Stand-in for a Spigot 1.20.4 server (stubs/): not part of the plugin.
package standin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;

/**
 * An online player: the messages it was sent, its inventory and the view it has open.
 */
public class StandInPlayer extends StandInEntity.Living implements Player {
    private final String name;
    public final List<String> messages = new ArrayList<>();
    /**
     * This stub's player inventory has 36 slots and no armour or off-hand slots, unlike Spigot's
     * PlayerInventory, which reports 41.
     */
    private final StandInInventory inventory = new StandInInventory(InventoryType.PLAYER, 36, null);
    private View view;

    StandInPlayer(StandInWorld world, String name, Location location) {
        super(world, EntityType.PLAYER, location);
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
        world.server().print("[to " + name + "] " + message);
    }

    @Override
    public PlayerInventory getInventory() {
        return inventory;
    }

    StandInInventory inventory() {
        return inventory;
    }

    @Override
    public InventoryView openInventory(Inventory inventory) {
        view = new View(this, (StandInInventory) inventory);
        world.server().print(name + " opens \"" + view.getTitle() + "\" (" + inventory.getSize() + " slots)");
        for (String line : view.top.lines()) {
            world.server().print(line);
        }
        return view;
    }

    @Override
    public void closeInventory() {
        if (view != null) {
            world.server().print(name + " closes \"" + view.getTitle() + "\"");
            view = null;
        }
    }

    /**
     * The view open now, or null.
     */
    public View getOpenView() {
        return view;
    }

    @Override
    public void die() {
        world.server().callEvent(new EntityDeathEvent(this));
        setHealth(20);
        world.server().print("~ " + name + " respawns");
    }

    @Override
    public String describe() {
        return name + " " + super.describe() + " holds " + inventory.getItemInMainHand();
    }

    public static class View extends InventoryView {
        private final StandInPlayer player;
        final StandInInventory top;

        View(StandInPlayer player, StandInInventory top) {
            this.player = player;
            this.top = top;
        }

        @Override
        public StandInInventory getTopInventory() {
            return top;
        }

        @Override
        public HumanEntity getPlayer() {
            return player;
        }

        @Override
        public String getTitle() {
            if (top.getTitle() != null) {
                return top.getTitle();
            }
            return top.getType() == InventoryType.WORKBENCH ? "Crafting" : "Chest";
        }
    }
}
