package it.dado997.MineMania.Storage.System;

/**
 * This class represents the storage systems into MineMania.
 */
public abstract class StorageContainer {

    /**
     * Returns Object, so callers must cast to the type they stored.
     */
    public abstract Object get(String key);

    /**
     * Any Object is accepted; the value's type is not checked here.
     */
    public abstract void set(String key, Object value);

}
