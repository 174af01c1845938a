/*
 * Abstract handle for a repeating job, letting its owner start it and later stop it.
 */
package it.dado997.MineMania.BootStrap.Scheduler;

public abstract class RecurringTask {

    public abstract void start();

    public abstract void stop();
}
