// Stand-in for Bukkit's org.bukkit.event.inventory.InventoryClickEvent (called members only).
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public class InventoryClickEvent extends Event implements Cancellable {
    private static final HandlerList handlers = new HandlerList();
    private final InventoryView view;
    private final int rawSlot;
    private final ClickType click;
    private boolean cancel;

    public InventoryClickEvent(InventoryView view, int rawSlot, ClickType click) {
        this.view = view;
        this.rawSlot = rawSlot;
        this.click = click;
    }

    public InventoryView getView() { return view; }

    public HumanEntity getWhoClicked() { return view.getPlayer(); }

    public Inventory getInventory() { return view.getTopInventory(); }

    /**
     * A negative raw slot, such as a click outside the window, gives the top inventory here;
     * Bukkit gives null.
     */
    public Inventory getClickedInventory() { return rawSlot < topSize() ? view.getTopInventory() : view.getBottomInventory(); }

    public int getRawSlot() { return rawSlot; }

    public int getSlot() { return rawSlot < topSize() ? rawSlot : rawSlot - topSize(); }

    private int topSize() { return view.getTopInventory().getSize(); }

    public ClickType getClick() { return click; }

    public boolean isCancelled() { return cancel; }

    public void setCancelled(boolean cancel) { this.cancel = cancel; }

    public HandlerList getHandlers() { return handlers; }

    public static HandlerList getHandlerList() { return handlers; }
}
