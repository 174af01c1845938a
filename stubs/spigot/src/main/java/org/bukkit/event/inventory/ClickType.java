// Stand-in for Bukkit's org.bukkit.event.inventory.ClickType (called constants only).
package org.bukkit.event.inventory;

public enum ClickType {
    LEFT, RIGHT, DROP
}
