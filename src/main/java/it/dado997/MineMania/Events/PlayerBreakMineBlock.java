/*
 * Bukkit event that pairs a broken block with the mine containing it, so listeners get both at
 * once; it is not cancellable.
 */
package it.dado997.MineMania.Events;

import it.dado997.MineMania.Objects.Mine;

import org.bukkit.block.Block;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Called when a block inside a mine is broken, for the mine that holds it.
 */
public class PlayerBreakMineBlock extends Event {

    /**
     * Shared static handler list, returned from every instance by getHandlers, as Bukkit requires
     * of each event class.
     */
    private static final HandlerList handlers = new HandlerList();

    private final Mine mine;
    private final Block block;

    public PlayerBreakMineBlock(Mine mine, Block block) {
        this.mine = mine;
        this.block = block;
    }

    public Mine getMine() {
        return mine;
    }

    public Block getBlock() {
        return block;
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
