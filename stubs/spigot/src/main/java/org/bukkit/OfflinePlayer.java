// Stand-in for Bukkit's org.bukkit.OfflinePlayer (called members only).
package org.bukkit;

public interface OfflinePlayer {
    String getName();
}
