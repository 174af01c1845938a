/*
 * Holds the mine about to reset and a cancelled flag that starts false, which any listener may set
 * or clear.
 */
package it.dado997.MineMania.Events;

import it.dado997.MineMania.Objects.Mine;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Called before a mine resets; cancelling it stops the reset.
 */
public class MinePreResetEvent extends Event implements Cancellable {

    /**
     * One static list shared by all instances, returned by both getHandlers and getHandlerList as
     * Bukkit's event system requires.
     */
    private static final HandlerList handlers = new HandlerList();

    private final Mine mine;
    /**
     * Not final, so a listener called later can undo an earlier listener's cancel.
     */
    private boolean cancelled;

    public MinePreResetEvent(Mine mine) {
        this.mine = mine;
    }

    public Mine getMine() {
        return mine;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
