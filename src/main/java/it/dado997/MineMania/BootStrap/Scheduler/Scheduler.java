/*
 * Contract for running a Runnable once, asynchronously, or repeatedly on a timer.
 */
package it.dado997.MineMania.BootStrap.Scheduler;

public interface Scheduler {

    void run(Runnable runnable);

    void runAsync(Runnable runnable);

    RecurringTask runTaskTimer(Runnable runnable, long delay, long interval);
}
