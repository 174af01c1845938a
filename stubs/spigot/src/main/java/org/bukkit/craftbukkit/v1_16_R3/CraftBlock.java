// Stand-in for CraftBukkit's block: a view of one position of the world.
package org.bukkit.craftbukkit.v1_16_R3;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;

final class CraftBlock implements Block {
    private final CraftWorld world;
    private final int x, y, z;
    private byte data;

    CraftBlock(CraftWorld world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Location getLocation() { return new Location(world, x, y, z); }

    public World getWorld() { return world; }

    public int getX() { return x; }

    public int getY() { return y; }

    public int getZ() { return z; }

    /**
     * A position that was never set reads as AIR, so the world starts empty rather than generated.
     */
    public Material getType() { return world.blocks.getOrDefault(this, Material.AIR); }

    public void setType(Material type) {
        if (type == Material.AIR) world.blocks.remove(this);
        else world.blocks.put(this, type);
    }

    @Deprecated
    public void setData(byte data) { this.data = data; }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CraftBlock)) return false;
        CraftBlock b = (CraftBlock) o;
        return b.world == world && b.x == x && b.y == y && b.z == z;
    }

    @Override
    public int hashCode() { return (x * 1031 + y) * 1031 + z; }
}
