// Stand-in for Bukkit's org.bukkit.World (called members only).
package org.bukkit;

import org.bukkit.block.Block;

public interface World {
    String getName();

    Block getBlockAt(int x, int y, int z);
}
