// Stand-in for a Spigot 1.20.4 server (stubs/): not part of the plugin.
package standin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/**
 * Slots holding stacks or null. A player's inventory also has a held slot; a workbench has its
 * result in slot 0 and its 3x3 grid in slots 1 to 9.
 */
public class StandInInventory implements PlayerInventory {
    private final InventoryType type;
    private final ItemStack[] slots;
    private final String title;
    public int heldSlot;

    public StandInInventory(InventoryType type, int size, String title) {
        this.type = type;
        this.slots = new ItemStack[size];
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int getSize() {
        return slots.length;
    }

    @Override
    public InventoryType getType() {
        return type;
    }

    @Override
    public ItemStack getItem(int index) {
        return slots[index];
    }

    @Override
    public void setItem(int index, ItemStack item) {
        slots[index] = item == null || item.getType() == Material.AIR ? null : item;
    }

    @Override
    public ItemStack[] getContents() {
        return slots.clone();
    }

    @Override
    public void setContents(ItemStack[] items) {
        for (int i = 0; i < slots.length; i++) {
            setItem(i, i < items.length && items[i] != null ? items[i].clone() : null);
        }
    }

    @Override
    public void remove(Material material) {
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] != null && slots[i].getType() == material) {
                slots[i] = null;
            }
        }
    }

    @Override
    public void remove(ItemStack item) {
        for (int i = 0; i < slots.length; i++) {
            if (item.equals(slots[i])) {
                slots[i] = null;
            }
        }
    }

    @Override
    public ItemStack getItemInMainHand() {
        return slots[heldSlot] == null ? new ItemStack(Material.AIR) : slots[heldSlot];
    }

    /**
     * Puts the stack into the first empty slot; false when none is left.
     */
    public boolean addItem(ItemStack item) {
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] == null) {
                slots[i] = item;
                return true;
            }
        }
        return false;
    }

    /**
     * Each filled slot on a line: its index, material, name and lore.
     */
    public List<String> lines() {
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] != null) {
                lines.add(String.format("  %2d %s", i, slots[i]));
            }
        }
        return lines;
    }
}
