// Stand-in for CraftBukkit's world: the blocks that are not air, kept in memory.
package org.bukkit.craftbukkit.v1_16_R3;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;

final class CraftWorld implements World {
    final Map<CraftBlock, Material> blocks = new ConcurrentHashMap<>();

    public String getName() { return "world"; }

    public Block getBlockAt(int x, int y, int z) { return new CraftBlock(this, x, y, z); }
}
