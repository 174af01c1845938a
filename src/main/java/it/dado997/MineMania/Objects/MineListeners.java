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
     * Breaks cancelled earlier are skipped. Here the count is taken before this handler may cancel
     * the event.
     */
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void blockBreakListener(BlockBreakEvent event) {
        for (Mine mine : plugin.getMines()) {
            if (mine.getRegion() == null)
                continue;

            mine.removeBlockFromMine(event.getBlock());
            if (mine.getRegion().isLocationInMine(event.getBlock().getLocation())) {
                if (!plugin.getMineManiaSettings().isBreakMineBlocksWhileReset()) {
                    if (mine.isResetting()) {
                        event.setCancelled(true);
                    }
                }
            }
            // Fired once for each mine with a region, even when the block is outside it.
            Bukkit.getServer().getPluginManager().callEvent(new PlayerBreakMineBlock(mine, event.getBlock()));
        }
    }

    @EventHandler
    public void blockPlaceListener(BlockPlaceEvent event) {
        for (Mine mine : plugin.getMines()) {
            if (mine.getRegion() == null)
                continue;

            // Runs at default priority without ignoreCancelled, so cancelled placements also lower
            // the count.
            mine.addBlockToMine(event.getBlock());
        }
    }
}
