/*
 * Key and JSON value for one registry setting, optionally linked to the in-memory object that owns
 * it.
 */
package it.dado997.MineMania.Storage.Settings;

import com.google.gson.JsonObject;

import it.dado997.MineMania.Storage.Storable;

public class RegistryStorageEntry extends Storable
{
    private String key;
    private JsonObject value;
    private RegistryStorable storable;

    public RegistryStorageEntry(String key, JsonObject value)
    {
        this.key = key;
        this.value = value;
    }

    public void setStorable(RegistryStorable storable)
    {
        this.storable = storable;
    }

    @Override
    public String getKey()
    {
        return this.key;
    }

    @Override
    public void setKey(String key)
    {
        this.key = key;
    }

    @Override
    public JsonObject getState()
    {
        return this.value;
    }

    @Override
    public void setState(JsonObject state)
    {
        // Any state change is forwarded to the linked object, so setting the entry also updates
        // its owner; before linking, only the value changes.
        this.value = state;
        if(this.storable != null)
            this.storable.setState(state);
    }
}
