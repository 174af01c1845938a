/*
 * Fires an UpdateEvent on the main thread for each UpdateTime value, repeating at that value's
 * period.
 */
package it.dado997.MineMania.Utils.Task;

import it.dado997.MineMania.BootStrap.SpigotBootStrap;

import org.bukkit.Bukkit;

public class TaskManager {

    public TaskManager(SpigotBootStrap spigotBootStrap) {
        for (final UpdateTime updateTime : UpdateTime.values()) {

            // There is no initial delay; the period is getTime() in ticks.
            Bukkit.getScheduler().scheduleSyncRepeatingTask(spigotBootStrap.getBootstrap(), new Runnable() {

                @Override
                public void run() {
                    Bukkit.getPluginManager().callEvent(new UpdateEvent(updateTime));
                }
            }, 0, updateTime.getTime());
        }

    }
}
