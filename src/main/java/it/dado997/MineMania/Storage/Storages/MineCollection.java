/*
 * List of mines copied from a given collection, with a case-insensitive lookup by key.
 */
package it.dado997.MineMania.Storage.Storages;

import it.dado997.MineMania.Objects.Mine;

import java.util.ArrayList;
import java.util.Collection;

public class MineCollection extends ArrayList<Mine> {

    public MineCollection(Collection<? extends Mine> collection)
    {
        super(collection);
    }

    public Mine find(String mine)
    {
        // Returns null when no mine matches; if several keys match, any one of them may be
        // returned.
        return this.stream().filter(x -> x.getKey().equalsIgnoreCase(mine)).findAny().orElse(null);
    }
}
