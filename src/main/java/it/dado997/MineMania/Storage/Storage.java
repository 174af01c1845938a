package it.dado997.MineMania.Storage;

import com.google.gson.JsonObject;

import it.dado997.MineMania.BootStrap.BootStrap;
import it.dado997.MineMania.Utils.ClassInstanceCreator;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps every stored entry of one storage in memory and writes each change through to the
 * implementation.
 */
public class Storage<T extends Storable> {

    private final StorageImplementation implementation;
    private final List<T> storables = new CopyOnWriteArrayList<>();

    public Storage(BootStrap bootStrap, String name, Class<T> clazz, Class<? extends StorageImplementation> implementation) {
        try {
            this.implementation = implementation.getConstructor(BootStrap.class, String.class).newInstance(bootStrap, name);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot open the storage " + name, e);
        }
        // Entries are built without a constructor and get their storage last, so setKey and
        // setState do not write back what was just read.
        this.implementation.read(name, documents -> documents.forEach((key, state) -> {
            T storable = ClassInstanceCreator.create(clazz);
            storable.setKey(key);
            storable.setState(state);
            storable.setStorage(this);
            storable.setLastSyncedState(state);
            storables.add(storable);
        }));
    }

    public List<T> get() {
        return storables;
    }

    public T create(T storable) {
        JsonObject state = storable.getState();
        implementation.create(storable.getKey(), state);
        storable.setStorage(this);
        storable.setLastSyncedState(state);
        storables.add(storable);
        return storable;
    }

    public void update(Storable storable, JsonObject state) {
        implementation.update(storable.getKey(), state);
    }

    public void destroy(Storable storable) {
        implementation.destroy(storable.getKey());
        storables.remove(storable);
    }
}
