// Stand-in for Bukkit's org.bukkit.event.player.PlayerQuitEvent (called members only).
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;

public class PlayerQuitEvent extends PlayerEvent {
    private static final HandlerList handlers = new HandlerList();

    /**
     * Bukkit's constructor also takes the quit message.
     */
    public PlayerQuitEvent(Player who) { super(who); }

    public HandlerList getHandlers() { return handlers; }

    public static HandlerList getHandlerList() { return handlers; }
}
