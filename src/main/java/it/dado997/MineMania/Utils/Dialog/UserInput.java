package it.dado997.MineMania.Utils.Dialog;

import it.dado997.MineMania.BootStrap.SpigotBootStrap;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

/**
 * Asks the player for one line of chat. Each line the player types is kept out of the chat and
 * handed to onResult on the main thread; true ends the input, false waits for another line.
 */
public abstract class UserInput implements Listener {

    private final Player p;
    private final SpigotBootStrap plugin;

    public UserInput(Player p, SpigotBootStrap plugin, String title, String subtitle) {
        this.p = p;
        this.plugin = plugin;
        p.closeInventory();
        Title.sendTitle(p, 0, 216000, 0, title, subtitle);
        Bukkit.getPluginManager().registerEvents(this, plugin.getBootstrap());
    }

    @EventHandler(priority = EventPriority.LOWEST)
    public void onChat(AsyncPlayerChatEvent e) {
        if (!e.getPlayer().equals(p)) return;
        e.setCancelled(true);
        plugin.getScheduler().run(() -> {
            if (onResult(e.getMessage())) {
                HandlerList.unregisterAll(this);
                Title.clearTitle(p);
            }
        });
    }

    public abstract boolean onResult(String s);
}
