/*
 * Handle on one key of a SystemStorage: creating it writes the default when the key is unset, and
 * get and set then go straight to the storage.
 */
package it.dado997.MineMania.Storage.System;

public class SystemField
{
    private SystemStorage storage;
    private String key;

    public SystemField(SystemStorage storage, String key, Object def)
    {
        this.storage = storage;
        this.key = key;
        this.storage.addDefault(key, def);
    }

    public Result get()
    {
        return this.storage.get(this.key);
    }

    public void set(Object o)
    {
        this.storage.set(this.key, o);
    }
}
