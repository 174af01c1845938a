// Stand-in for JetsPrisonMines' MineRegion: the world and the two corners.
package me.jet315.prisonmines.mine.location;

import org.bukkit.Location;
import org.bukkit.World;

public class MineRegion {
    private final World world;
    private final Location min;
    private final Location max;

    public MineRegion(World world, Location min, Location max) {
        this.world = world;
        this.min = min;
        this.max = max;
    }

    public World getWorld() {
        return world;
    }

    public Location getMinPoint() {
        return min;
    }

    public Location getMaxPoint() {
        return max;
    }
}
