// Stand-in for TokenEnchant's TEBlockExplodeEvent: only what MineMania calls.
package com.vk2gpz.tokenenchant.event;

import java.util.List;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class TEBlockExplodeEvent extends Event implements Cancellable {
    private static final HandlerList handlers = new HandlerList();
    private final Player player;
    private final Block center;
    private final List<Block> blocks;
    private boolean cancelled;

    public TEBlockExplodeEvent(Player player, Block center, List<Block> blocks) {
        this.player = player;
        this.center = center;
        this.blocks = blocks;
    }

    public Player getPlayer() {
        return player;
    }

    public Block getBlock() {
        return center;
    }

    public List<Block> blockList() {
        return blocks;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
