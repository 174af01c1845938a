// Stand-in for JetsPrisonMines' Mine: only the getters MineMania's migration calls.
package me.jet315.prisonmines.mine;

import me.jet315.prisonmines.mine.location.MineRegion;
import org.bukkit.Location;

public class Mine {
    private final String customName;
    private final MineRegion region;
    private final ResetManager resetManager;
    private final Location spawn;
    private final BlockManager blockManager;

    public Mine(String customName, MineRegion region, ResetManager resetManager, Location spawn, BlockManager blockManager) {
        this.customName = customName;
        this.region = region;
        this.resetManager = resetManager;
        this.spawn = spawn;
        this.blockManager = blockManager;
    }

    public String getCustomName() {
        return customName;
    }

    public MineRegion getMineRegion() {
        return region;
    }

    public ResetManager getResetManager() {
        return resetManager;
    }

    public Location getSpawnLocation() {
        return spawn;
    }

    public BlockManager getBlockManager() {
        return blockManager;
    }
}
