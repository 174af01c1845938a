/*
 * Storage of registry entries under the name "Settings", with a get-or-create lookup by key.
 */
package it.dado997.MineMania.Storage.Settings;

import it.dado997.MineMania.BootStrap.BootStrap;
import it.dado997.MineMania.Storage.Storage;
import it.dado997.MineMania.Storage.StorageImplementation;

public class RegistryStorage extends Storage<RegistryStorageEntry>
{
    public RegistryStorage(BootStrap bootStrap, Class<? extends StorageImplementation> implementation)
    {
        super(bootStrap, "Settings", RegistryStorageEntry.class, implementation);
    }

    public RegistryStorageEntry retrieve(RegistryStorageEntry entry)
    {
        // Linear scan with case-insensitive keys: the first match is returned with its stored
        // state, and the passed entry, whose state acts as the default, is created only when
        // nothing matches.
        for(RegistryStorageEntry s : this.get())
            if(s.getKey().equalsIgnoreCase(entry.getKey()))
                return s;
        return this.create(entry);
    }
}
