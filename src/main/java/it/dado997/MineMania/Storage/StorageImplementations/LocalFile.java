/*
 * Storage backend that keeps each entry as a JSON string under its key, in one file per storage
 * name in the plugin folder, read and written through Bukkit's YamlConfiguration despite the .json
 * extension. Create and update both serialise the state and save the whole file; destroy clears
 * the key and saves. Read parses every top-level value back into a JsonObject and passes the whole
 * map to the callback, whatever key is requested. Each operation locks on the configuration
 * object, so a write and a full read do not interleave.
 */
package it.dado997.MineMania.Storage.StorageImplementations;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import it.dado997.MineMania.BootStrap.BootStrap;
import it.dado997.MineMania.Storage.ReadCallback;
import it.dado997.MineMania.Storage.StorageImplementation;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import org.bukkit.configuration.file.YamlConfiguration;

public class LocalFile extends StorageImplementation
{
    private File file;
    private YamlConfiguration configuration;

    public LocalFile(BootStrap b, String storageName)
    {
        super(b, storageName);
        // For the storage name "Settings" the file is Settings.json in the plugin folder; it is
        // loaded once here, and later reads use that in-memory copy.
        this.file = new File(b.getPluginFolder().getAbsolutePath() + "/" + storageName + ".json");
        this.configuration = YamlConfiguration.loadConfiguration(this.file);
    }

    @Override
    public void destroy(String key)
    {
        synchronized (this.configuration)
        {
            this.configuration.set(key, null);
            try
            {
                this.configuration.save(this.file);
            } catch (IOException e)
            {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void create(String key, JsonObject state)
    {
        this.update(key, state);
    }

    @Override
    public void update(String key, JsonObject state)
    {
        synchronized (this.configuration)
        {
            this.configuration.set(key, state.toString());
            try
            {
                this.configuration.save(this.file);
            } catch (IOException e)
            {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void read(String key, ReadCallback callback)
    {
        synchronized (this.configuration)
        {
            HashMap<String, JsonObject> map = new HashMap<>();
            JsonParser jsonParser = new JsonParser();
            for (String s : this.configuration.getKeys(false))
            {
                String string = this.configuration.getString(s);
                // The cast assumes every top-level value parses to a JSON object.
                map.put(s, (JsonObject) jsonParser.parse(string));
            }
            callback.onSuccess(map);
        }
    }

}
