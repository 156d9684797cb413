// Stand-in for the Spigot 1.20.4 API (stubs/): only the members the plugin calls, with bodies of our own.
package org.bukkit;

import org.bukkit.block.Block;

public interface Chunk {
    /**
     * x and z run 0..15 within the chunk, y is absolute.
     */
    Block getBlock(int x, int y, int z);
}
