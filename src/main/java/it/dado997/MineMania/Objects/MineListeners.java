package it.dado997.MineMania.Objects;

import it.dado997.MineMania.Events.PlayerBreakMineBlock;
import it.dado997.MineMania.MineMania;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;

/**
 * Keeps each mine's mined count in step with player block breaks and placements.
 */
public class MineListeners implements Listener {

    private MineMania plugin;

    public MineListeners(MineMania plugin) {
        this.plugin = plugin;
        Bukkit.getServer().getPluginManager().registerEvents(this, plugin.getBootstrap());
    }

    /**
     * Breaks cancelled earlier are skipped, and so are those this handler cancels.
     */
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void blockBreakListener(BlockBreakEvent event) {
        for (Mine mine : plugin.getMines()) {
            if (mine.getRegion() == null)
                continue;

            if (mine.getRegion().isLocationInMine(event.getBlock().getLocation())) {
                if (!plugin.getMineManiaSettings().isBreakMineBlocksWhileReset()) {
                    if (mine.isResetting()) {
                        event.setCancelled(true);
                        continue;
                    }
                }
                // Counted and fired only for the mine that holds the block, and only when the
                // break goes ahead.
                mine.removeBlockFromMine(event.getBlock());
                Bukkit.getServer().getPluginManager().callEvent(new PlayerBreakMineBlock(mine, event.getBlock()));
            }
        }
    }

    /**
     * Placements cancelled by any other handler are skipped, so only blocks really placed lower
     * the count.
     */
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void blockPlaceListener(BlockPlaceEvent event) {
        for (Mine mine : plugin.getMines()) {
            if (mine.getRegion() == null)
                continue;

            mine.addBlockToMine(event.getBlock());
        }
    }
}
