package it.dado997.MineMania.Hooks;

import com.vk2gpz.tokenenchant.event.TEBlockExplodeEvent;

import it.dado997.MineMania.Events.PlayerBreakMineBlock;
import it.dado997.MineMania.MineMania;
import it.dado997.MineMania.Objects.Mine;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

/**
 * Counts blocks broken by TokenEnchant explosions the same way MineListeners counts plain block
 * breaks.
 */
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
        // Only event.getBlock() is counted, once per event, and not each entry of blockList().
        if (event.blockList().size() > 0) {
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
                // Fired for every mine with a region, whether or not the block lies in it.
                Bukkit.getServer().getPluginManager().callEvent(new PlayerBreakMineBlock(mine, event.getBlock()));
            }
        }
    }
}
