// Stand-in for Bukkit's org.bukkit.inventory.PlayerInventory (called members only).
package org.bukkit.inventory;

public interface PlayerInventory extends Inventory {
    void setHeldItemSlot(int slot);

    int getHeldItemSlot();
}
