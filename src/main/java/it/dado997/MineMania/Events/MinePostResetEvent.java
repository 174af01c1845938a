/*
 * Bukkit event that carries the mine whose reset has begun placing blocks; it does not implement
 * Cancellable, so listeners cannot stop anything through it.
 */
package it.dado997.MineMania.Events;

import it.dado997.MineMania.Objects.Mine;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Called once a reset has started placing blocks.
 */
public class MinePostResetEvent extends Event {

    /**
     * Bukkit finds listeners through the static getHandlerList, so getHandlers returns this same
     * shared list from every instance.
     */
    private static final HandlerList handlers = new HandlerList();

    private final Mine mine;

    public MinePostResetEvent(Mine mine) {
        this.mine = mine;
    }

    public Mine getMine() {
        return mine;
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
