/*
 * Wipes the current mines, then imports from another plugin off the main thread, and shuts the
 * server down once the import finishes.
 */
package it.dado997.MineMania.Utils.Migrations;

import it.dado997.MineMania.MineMania;
import it.dado997.MineMania.Objects.Mine;

import org.bukkit.Bukkit;
import org.bukkit.scheduler.BukkitRunnable;

public abstract class MigrationAssistant {
    public void doMigration(MineMania plugin) {
        Bukkit.getScheduler().runTaskAsynchronously(plugin.getBootstrap(), () -> {
            // Existing mines are removed first, so the import replaces them.
            plugin.getMines().forEach(Mine::remove);

            // 60 ticks is three seconds at 20 ticks per second.
            Runnable finish = () -> new BukkitRunnable() { // Delay shutdown (3 seconds)
                @Override
                public void run() {
                    Bukkit.shutdown();
                }
            }.runTaskLater(plugin.getBootstrap(), 60);

            migrate(plugin, finish);
        });
    }

    protected abstract void migrate(MineMania plugin, Runnable complete);

    public abstract String getPluginName();
}
