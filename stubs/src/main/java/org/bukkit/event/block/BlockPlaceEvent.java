// Stand-in for the Spigot 1.20.4 API (stubs/): only the members the plugin calls, with bodies of our own.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class BlockPlaceEvent extends Event implements Cancellable {
    private boolean cancel;

    @Override
    public boolean isCancelled() {
        return cancel;
    }

    @Override
    public void setCancelled(boolean cancel) {
        this.cancel = cancel;
    }
    private final Block placedBlock;
    private final Player player;

    public BlockPlaceEvent(Block placedBlock, Player thePlayer) {
        this.placedBlock = placedBlock;
        this.player = thePlayer;
    }

    public Block getBlock() {
        return placedBlock;
    }

    public Player getPlayer() {
        return player;
    }
}
