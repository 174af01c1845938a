/*
 * Wraps the YAML file Config.dat in the plugin folder: reads come from the copy loaded once at
 * construction, and every set writes the whole file at once.
 */
package it.dado997.MineMania.Storage.System;

import it.dado997.MineMania.BootStrap.BootStrap;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

public class LocalStorageContainer
{
    private File file;
    private YamlConfiguration cfg;

    public LocalStorageContainer(BootStrap b)
    {
        this.file = new File(b.getPluginFolder().getAbsolutePath() + "/Config.dat");
        this.cfg = YamlConfiguration.loadConfiguration(file);
    }

    public Object get(String key)
    {
        return this.cfg.get(key);
    }

    public void set(String key, Object value)
    {
        this.cfg.set(key, value);
        try
        {
            this.cfg.save(this.file);
        } catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    public YamlConfiguration getCfg()
    {
        return cfg;
    }
}
