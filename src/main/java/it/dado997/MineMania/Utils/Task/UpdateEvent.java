/*
 * Carries the UpdateTime whose interval just elapsed, so a listener can tell which rate fired it.
 */
package it.dado997.MineMania.Utils.Task;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Fired by TaskManager every UpdateTime.getTime() ticks.
 */
public class UpdateEvent extends Event {

    /**
     * Static list shared by all instances, as Bukkit's event system requires.
     */
    private static final HandlerList handlers = new HandlerList();

    private final UpdateTime updateTime;

    public UpdateEvent(UpdateTime updateTime) {
        this.updateTime = updateTime;
    }

    public UpdateTime getUpdateTime() {
        return updateTime;
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
