/*
 * Base for settings objects whose subclasses map their fields to and from a JSON state;
 * registration links each instance and its stored entry both ways.
 */
package it.dado997.MineMania.Storage.Settings;

import com.google.gson.JsonObject;

public abstract class RegistryStorable
{
    private String key;
    private RegistryStorageEntry storageEntry;

    public RegistryStorable(String key)
    {
        this.key = key;
    }

    public void setStorageEntry(RegistryStorageEntry storageEntry)
    {
        this.storageEntry = storageEntry;
        storageEntry.setStorable(this);
    }

    public String getKey()
    {
        return key;
    }
    public abstract void setState(JsonObject state);
    public abstract JsonObject getState();
    /**
     * Needs registration first, since storageEntry stays null until setStorageEntry runs; the
     * entry's setState then passes the same JSON back into this object's setState.
     */
    public void sync()
    {
        this.storageEntry.setState(this.getState());
        this.storageEntry.sync();
    }

}
