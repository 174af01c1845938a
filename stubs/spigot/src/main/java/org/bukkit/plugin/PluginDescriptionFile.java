// Stand-in for Bukkit's org.bukkit.plugin.PluginDescriptionFile (called members only): reads plugin.yml.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import org.yaml.snakeyaml.Yaml;

public final class PluginDescriptionFile {
    private final String name, version, main;
    private final Map<String, Map<String, Object>> commands;

    @SuppressWarnings("unchecked")
    public PluginDescriptionFile(InputStream stream) throws InvalidDescriptionException {
        Map<String, Object> m = new Yaml().load(stream);
        // A missing name or main throws NullPointerException here; Bukkit throws
        // InvalidDescriptionException, also for a missing version.
        name = m.get("name").toString();
        main = m.get("main").toString();
        version = String.valueOf(m.get("version"));
        Object c = m.get("commands");
        commands = c instanceof Map ? (Map<String, Map<String, Object>>) c : new HashMap<>();
    }

    public String getName() { return name; }

    public String getVersion() { return version; }

    public String getMain() { return main; }

    public Map<String, Map<String, Object>> getCommands() { return commands; }
}
