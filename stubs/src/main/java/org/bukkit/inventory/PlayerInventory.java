// Stand-in for the Spigot 1.20.4 API (stubs/): only the members the plugin calls, with bodies of our own.
package org.bukkit.inventory;

public interface PlayerInventory extends Inventory {
    /**
     * The held stack; AIR when the hand is empty.
     */
    ItemStack getItemInMainHand();
}
