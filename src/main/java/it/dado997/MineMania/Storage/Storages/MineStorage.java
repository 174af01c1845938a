/*
 * Storage of mines under the name "mines", exposing a copied list and creation of new mines by
 * key.
 */
package it.dado997.MineMania.Storage.Storages;

import it.dado997.MineMania.BootStrap.BootStrap;
import it.dado997.MineMania.Objects.Mine;
import it.dado997.MineMania.Storage.Storage;
import it.dado997.MineMania.Storage.StorageImplementation;

import java.util.ArrayList;

public class MineStorage extends Storage<Mine>
{
    public MineStorage(BootStrap bootStrap, Class<? extends StorageImplementation> implementation)
    {
        super(bootStrap, "mines", Mine.class, implementation);
    }

    public MineCollection getMines()
    {
        // Adding to or removing from the returned list leaves the storage unchanged, but the Mine
        // objects themselves are shared.
        return new MineCollection(new ArrayList<>(get()));
    }

    public Mine createMine(String key)
    {
        return this.create(new Mine(key));
    }
}
