// Stand-in for CraftBukkit's scheduler: sync tasks run on the main thread's ticks, async ones on a daemon pool.
package org.bukkit.craftbukkit.v1_16_R3;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

final class CraftScheduler implements BukkitScheduler {
    final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "Async task");
        t.setDaemon(true);
        return t;
    });
    private final List<Task> tasks = new CopyOnWriteArrayList<>();
    private final AtomicInteger ids = new AtomicInteger();
    private volatile long now;

    // Runs on the main thread, once a tick.
    void tick() {
        long n = ++now;
        for (Task t : tasks) {
            if (t.next > n || t.cancelled) continue;
            if (t.period > 0) t.next = n + t.period;
            else tasks.remove(t);
            t.run();
        }
    }

    private Task add(Plugin plugin, Runnable r, long delay, long period) {
        // Tasks of a disabled plug-in are accepted here; Bukkit throws
        // IllegalPluginAccessException for them.
        Task t = new Task(plugin, r, delay, period);
        tasks.add(t);
        return t;
    }

    public BukkitTask runTask(Plugin plugin, Runnable task) { return add(plugin, task, 0, 0); }

    public BukkitTask runTaskAsynchronously(Plugin plugin, Runnable task) {
        Task t = new Task(plugin, task, 0, 0);
        pool.execute(() -> {
            if (!t.cancelled) t.run();
        });
        return t;
    }

    public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) { return add(plugin, task, delay, 0); }

    public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
        // Any period below 1 becomes 1, so a negative period repeats every tick here, where
        // CraftBukkit runs such a task once.
        return add(plugin, task, delay, Math.max(1, period));
    }

    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
        return runTaskTimer(plugin, task, delay, period).getTaskId();
    }

    public void cancelTask(int taskId) {
        // Only queued sync tasks are searched, so an asynchronous task cannot be cancelled by id
        // or owner here, unlike CraftBukkit.
        for (Task t : tasks) if (t.id == taskId) t.cancel();
    }

    public void cancelTasks(Plugin plugin) {
        for (Task t : tasks) if (t.owner == plugin) t.cancel();
    }

    // A task; period 0 runs once.
    private final class Task implements BukkitTask {
        final int id = ids.incrementAndGet();
        final Plugin owner;
        final Runnable r;
        final long period;
        long next;
        volatile boolean cancelled;

        Task(Plugin owner, Runnable r, long delay, long period) {
            this.owner = owner;
            this.r = r;
            this.period = period;
            next = now + Math.max(1, delay);
        }

        void run() {
            try {
                r.run();
            } catch (Throwable e) {
                System.err.println("Task #" + id + " of " + owner.getName() + " failed");
                e.printStackTrace();
            }
        }

        public int getTaskId() { return id; }

        public Plugin getOwner() { return owner; }

        public boolean isCancelled() { return cancelled; }

        public void cancel() {
            cancelled = true;
            tasks.remove(this);
        }
    }
}
