// Stand-in for CraftBukkit's inventory: holder, title and slots.
package org.bukkit.craftbukkit.v1_16_R3;

import java.util.Arrays;
import java.util.HashMap;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;

class CraftInventory implements Inventory {
    private final InventoryHolder holder;
    final String title;
    private final ItemStack[] items;

    CraftInventory(InventoryHolder holder, int size, String title) {
        this.holder = holder;
        this.title = title;
        items = new ItemStack[size];
    }

    public int getSize() { return items.length; }

    public ItemStack getItem(int index) { return items[index]; }

    public void setItem(int index, ItemStack item) { items[index] = item; }

    public ItemStack[] getContents() { return items.clone(); }

    public void setContents(ItemStack[] contents) {
        for (int i = 0; i < items.length; i++) items[i] = i < contents.length ? contents[i] : null;
    }

    public void clear() { Arrays.fill(items, null); }

    // Each item goes into the first empty slot; those that find none are returned by argument index.
    public HashMap<Integer, ItemStack> addItem(ItemStack... add) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        next:
        for (int i = 0; i < add.length; i++) {
            // Only empty slots are used: an item never merges into a partial stack of the same
            // kind, unlike CraftBukkit, which tops up such stacks first.
            for (int s = 0; s < items.length; s++) {
                if (items[s] == null) {
                    items[s] = add[i];
                    continue next;
                }
            }
            left.put(i, add[i]);
        }
        return left;
    }

    public InventoryHolder getHolder() { return holder; }
}
