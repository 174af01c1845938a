/*
 * Base for reloaders tied to one bootstrap; subclasses define how it is unloaded and loaded again.
 */
package it.dado997.MineMania.BootStrap.Reloader;

import it.dado997.MineMania.BootStrap.BootStrap;

public abstract class BootStrapReloader<PLUGIN extends BootStrap<?>> {

    protected PLUGIN plugin;

    public BootStrapReloader(PLUGIN plugin) {
        this.plugin = plugin;
    }

    public abstract void unload();
    public abstract void load();
}
