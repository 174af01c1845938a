/*
 * Checks MineRegion in the server's world "world". Corners given in any order should be sorted per
 * axis into min and max, and containment should take whole blocks at both ends. The count of mined
 * blocks, read from the world or set by hand, should turn into mined and left percentages.
 */
package it.dado997.MineMania;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import it.dado997.MineMania.Objects.MineRegion;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.util.Vector;
import org.junit.jupiter.api.Test;

class MineRegionTest extends WithServer {

    @Test
    void cornersInAnyOrderBoundTheRegionInclusively() {
        World world = Bukkit.getWorld("world");
        // The corners mix high and low per axis: x runs 4 then 0, y 60 then 64, z -2 then 2.
        MineRegion region = new MineRegion(world, new Vector(4, 60, -2), new Vector(0, 64, 2));
        assertEquals(new Vector(0, 60, -2), region.getMinLocation());
        assertEquals(new Vector(4, 64, 2), region.getMaxLocation());
        assertTrue(region.isLocationInMine(new Location(world, 0, 60, -2)));
        // 4.9, 64.5, 2.9 lies inside the block at the max corner, so the max side reaches that
        // block's far face; x = 5 on the next line is outside.
        assertTrue(region.isLocationInMine(new Location(world, 4.9, 64.5, 2.9)));
        assertFalse(region.isLocationInMine(new Location(world, 5, 62, 0)));
        assertFalse(region.isLocationInMine(new Location(world, 2, 59.9, 0)));
        // A location with no world, or no location at all, counts as outside instead of raising an
        // error.
        assertFalse(region.isLocationInMine(new Location(null, 2, 62, 0)));
        assertFalse(region.isLocationInMine(null));
        // 5 × 5 × 5 = 125 block positions, both corners included.
        assertEquals(125, region.getLocationOfBlocksInMine().size());
    }

    @Test
    void airCountsAsMinedAndPercentagesFollow() {
        World world = Bukkit.getWorld("world");
        // Lays a 10 by 20 stone floor at y = 10, then clears one block to air.
        for (int x = 100; x < 110; x++) for (int z = 0; z < 20; z++) world.getBlockAt(x, 10, z).setType(Material.STONE);
        world.getBlockAt(100, 10, 0).setType(Material.AIR);
        MineRegion region = new MineRegion(world, new Vector(100, 10, 0), new Vector(109, 10, 19));
        assertEquals(200, region.getTotalBlocksInMine());
        // Air already in the region counts as mined when the region is built.
        assertEquals(1, region.getBlocksMinedInMine());
        region.setBlocksMinedInMine(25);
        // 25 of 200 is 12.5 %, and the rest, 100 − 12.5, is 87.5 %.
        assertEquals(12.5f, region.getBlocksMinedPercentage());
        assertEquals(87.5f, region.getBlocksLeftPercentage());
        region.setBlocksMinedInMine(0);
        assertEquals(100f, region.getBlocksLeftPercentage());
        assertEquals(0f, region.getBlocksMinedPercentage());
    }
}
