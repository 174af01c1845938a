// Stand-in for Bukkit's org.bukkit.scheduler.BukkitRunnable (called members only).
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
    private BukkitTask task;

    public synchronized BukkitTask runTaskTimer(Plugin plugin, long delay, long period) {
        return task = Bukkit.getScheduler().runTaskTimer(plugin, this, delay, period);
    }

    public synchronized BukkitTask runTaskLater(Plugin plugin, long delay) {
        return task = Bukkit.getScheduler().runTaskLater(plugin, this, delay);
    }

    /**
     * An unscheduled cancel or getTaskId throws NullPointerException here, not Bukkit's
     * IllegalStateException.
     */
    public synchronized void cancel() { task.cancel(); }

    public synchronized int getTaskId() { return task.getTaskId(); }
}
