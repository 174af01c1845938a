/*
 * Registers settings objects against the local "Settings" storage: each object is looked up by
 * key, created with its own state as the default when absent, linked to its entry, and then given
 * the stored state.
 */
package it.dado997.MineMania.Storage.Settings;

import it.dado997.MineMania.BootStrap.BootStrap;
import it.dado997.MineMania.Storage.StorageImplementations.LocalFile;

public class Registry
{
    private RegistryStorage local;

    public Registry(BootStrap bootStrap)
    {
        this.local = new RegistryStorage(bootStrap, LocalFile.class);
    }

    public <T extends RegistryStorable>T register(Class<? extends T> clazz)
    {
        try
        {
            return this.register(clazz.newInstance());
        } catch (InstantiationException | IllegalAccessException e)
        {
            // A class without an accessible no-argument constructor yields null instead of an
            // exception, so callers must check the result.
            e.printStackTrace();
            return null;
        }
    }

    public <T extends RegistryStorable> T register(T storable)
    {
        RegistryStorageEntry registryStorageEntry = this.local.retrieve(new RegistryStorageEntry(storable.getKey(), storable.getState()));
        storable.setStorageEntry(registryStorageEntry);
        storable.setState(registryStorageEntry.getState());
        return storable;
    }
}
