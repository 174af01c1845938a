/*
 * Lets one player pick a region by placing or breaking two blocks while holding an emerald block
 * that temporarily replaces their inventory, then hands the region to a subclass. The constructor
 * saves and clears the inventory and registers this listener. Block events from that player are
 * cancelled and their positions collected, while hotbar switches and drops are blocked. Each
 * faster update either shows progress as a title or, once two points exist, builds the region,
 * closes and calls onComplete. Quitting also closes, which clears the title, unregisters every
 * handler and restores the saved contents.
 */
package it.dado997.MineMania.Utils.Dialog;

import it.dado997.MineMania.Gui.CustomItem;
import com.cryptomorin.xseries.XMaterial;
import it.dado997.MineMania.MineMania;
import it.dado997.MineMania.Objects.MineRegion;
import it.dado997.MineMania.Utils.Task.UpdateEvent;
import it.dado997.MineMania.Utils.Task.UpdateTime;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

public abstract class SelectionDialog implements Listener {
    private final Player p;
    private final ItemStack[] contents;
    private final List<Vector> coordinates;

    public SelectionDialog(Player p, MineMania mineMania) {
        this.p = p;
        coordinates = new ArrayList<Vector>();
        // Saved before the clear below so close can put these contents back.
        contents = p.getInventory().getContents();
        p.getInventory().clear();
        p.getInventory().setHeldItemSlot(0);
        CustomItem it = new CustomItem(XMaterial.EMERALD_BLOCK).name("Position");
        p.getInventory().addItem(it.get());
        Bukkit.getPluginManager().registerEvents(this,mineMania.getBootstrap());
    }

    @EventHandler
    public void update(UpdateEvent e){
        // Other update frequencies are ignored, so progress and completion are checked only on
        // FASTER ticks.
        if(e.getUpdateTime()!= UpdateTime.FASTER) return;
        // Each placed or broken block by this player adds one point, and the first two points
        // complete the region, however many came in since the last update.
        if(coordinates.size() >= 2) {
            MineRegion reg = new MineRegion(p.getWorld(), coordinates.get(0), coordinates.get(1));
            // Closing first restores the inventory and unregisters this listener before the
            // subclass receives the region.
            close();
            onComplete(reg);
        }
        else{
            Title.sendTitle(p,0,216000,0,"You setted "+coordinates.size()+"/2","§aUse the Emerald block for set points");
        }
    }

    @EventHandler
    public void lockHand(PlayerItemHeldEvent e){
        // Cancelling slot changes keeps slot 0, the emerald block, in hand.
        if(e.getPlayer().equals(p)) e.setCancelled(true);
    }

    @EventHandler
    public void drop(PlayerDropItemEvent e){
        if(e.getPlayer().equals(p)) e.setCancelled(true);
    }

    @EventHandler
    public void place(BlockPlaceEvent e){
        if(e.getPlayer().equals(p)) {
            coordinates.add(e.getBlock().getLocation().toVector());
            // Cancelled so the world is left unchanged; only the position is kept.
            e.setCancelled(true);
        }
    }

    @EventHandler
    public void breakBlock(BlockBreakEvent e){
        if(e.getPlayer().equals(p)) {
            coordinates.add(e.getBlock().getLocation().toVector());
            e.setCancelled(true);
        }
    }

    @EventHandler
    public void onLeave(PlayerQuitEvent e){
        if(e.getPlayer().equals(p)) close();
    }

    public abstract void onComplete(MineRegion reg);

    public void close(){
        Title.clearTitle(p);
        HandlerList.unregisterAll(this);
        p.getInventory().setContents(contents);
    }
}
