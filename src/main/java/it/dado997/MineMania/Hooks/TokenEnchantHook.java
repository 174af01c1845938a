/*
 * Counts blocks destroyed by TokenEnchant explosions toward each mine's mined total and fires
 * PlayerBreakMineBlock for them. The constructor registers the listener, so creating the hook, as
 * HookManager does, is all the wiring it needs.
 */
package it.dado997.MineMania.Hooks;

import com.vk2gpz.tokenenchant.event.TEBlockExplodeEvent;

import it.dado997.MineMania.Events.PlayerBreakMineBlock;
import it.dado997.MineMania.MineMania;
import it.dado997.MineMania.Objects.Mine;

import org.bukkit.Bukkit;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class TokenEnchantHook implements Listener {

    private final MineMania plugin;

    /**
     * Constructor
     *
     * @param mineMania the plugin
     */
    public TokenEnchantHook(MineMania mineMania) {
        this.plugin = mineMania;
        Bukkit.getPluginManager().registerEvents(this, mineMania.getBootstrap());
    }

    @EventHandler
    public void onTEExplode(TEBlockExplodeEvent event) {
        // Each entry of blockList() is counted once, in the mine that holds it.
        for (Block block : event.blockList()) {
            for (Mine mine : plugin.getMines()) {
                if (mine.getRegion() == null)
                    continue;

                // Counting happens before the reset check, so a block is counted even when the
                // explosion is then cancelled.
                mine.removeBlockFromMine(block);
                if (mine.getRegion().isLocationInMine(block.getLocation())) {
                    if (!plugin.getMineManiaSettings().isBreakMineBlocksWhileReset()) {
                        if (mine.isResetting()) {
                            // Cancelling applies to the whole explosion event; the loop carries
                            // on, so counting and events continue for the remaining blocks.
                            event.setCancelled(true);
                        }
                    }
                    // Fired only for the mine that holds the block.
                    Bukkit.getServer().getPluginManager().callEvent(new PlayerBreakMineBlock(mine, block));
                }
            }
        }
    }
}
