/*
 * Key-value settings backed by the Config.dat container, where defaults are written only for keys
 * that are unset.
 */
package it.dado997.MineMania.Storage.System;

import it.dado997.MineMania.BootStrap.BootStrap;

public class SystemStorage
{
    public LocalStorageContainer storageContainer;

    public SystemStorage(BootStrap instance)
    {
        this.storageContainer = new LocalStorageContainer(instance);
    }


    public void newField(String key, Object def)
    {
        // The field object is thrown away; the call matters only because its constructor writes
        // the default.
        new SystemField(this, key, def);
    }

    public void addDefault(String key, Object def)
    {
        Result value = this.get(key);
        // A stored false is kept, because only a missing value or a section counts as unset; a
        // missing key gets def, and the file is saved.
        if (value.isNull())
            this.set(key, def);
    }

    public Result get(String key)
    {
        return this.getValue(key);
    }

    public void set(String key, Object value)
    {
        this.setValue(key, value);
    }

    private Result getValue(String key)
    {
        return new Result(this.storageContainer.get(key));
    }

    private boolean setValue(String key, Object value)
    {
        this.storageContainer.set(key, value);
        return true;
    }
}
