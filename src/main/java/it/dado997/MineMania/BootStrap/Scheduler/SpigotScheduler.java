package it.dado997.MineMania.BootStrap.Scheduler;

import it.dado997.MineMania.BootStrap.SpigotBootStrap;

import org.bukkit.Bukkit;
import org.bukkit.scheduler.BukkitTask;

/**
 * Scheduler over the Bukkit scheduler of the plugin that owns the BootStrap.
 */
public class SpigotScheduler implements Scheduler {

    private final SpigotBootStrap plugin;

    public SpigotScheduler(SpigotBootStrap plugin) {
        this.plugin = plugin;
    }

    @Override
    public void run(Runnable runnable) {
        Bukkit.getScheduler().runTask(plugin.getBootstrap(), runnable);
    }

    @Override
    public void runAsync(Runnable runnable) {
        Bukkit.getScheduler().runTaskAsynchronously(plugin.getBootstrap(), runnable);
    }

    /**
     * The repetition starts at once; stop cancels it and start schedules it again.
     */
    @Override
    public RecurringTask runTaskTimer(Runnable runnable, long delay, long interval) {
        RecurringTask task = new RecurringTask() {
            private BukkitTask bukkitTask;

            @Override
            public void start() {
                bukkitTask = Bukkit.getScheduler().runTaskTimer(plugin.getBootstrap(), runnable, delay, interval);
            }

            @Override
            public void stop() {
                bukkitTask.cancel();
            }
        };
        task.start();
        return task;
    }
}
