/*
 * Base for storage back ends, holding the bootstrap plugin and a storage name. Subclasses create,
 * update, destroy and read JSON documents by string key, with reads delivered through a
 * ReadCallback.
 */
package it.dado997.MineMania.Storage;

import com.google.gson.JsonObject;

import it.dado997.MineMania.BootStrap.BootStrap;

public abstract class StorageImplementation {

	protected BootStrap plugin;
	protected String name;
	
	public StorageImplementation(BootStrap plugin, String storageName) {
		this.plugin = plugin;
		this.name = storageName;
	}
	
	public abstract void create(String key, JsonObject jsonObject);
	public abstract void update(String key, JsonObject jsonObject);
	public abstract void destroy(String key);
	public abstract void read(String key, ReadCallback callback);
}
