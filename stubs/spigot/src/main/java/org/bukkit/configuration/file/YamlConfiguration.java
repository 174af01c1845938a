// Stand-in for Bukkit's org.bukkit.configuration.file.YamlConfiguration (called members only), over SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import org.bukkit.configuration.MemorySection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends MemorySection {
    private final YamlConfigurationOptions options = new YamlConfigurationOptions();

    public YamlConfigurationOptions options() { return options; }

    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration c = new YamlConfiguration();
        if (file.exists()) {
            try {
                Object o = new Yaml().load(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
                if (o instanceof Map) c.fill((Map<?, ?>) o);
            } catch (Exception e) {
                // A load failure is printed to standard error here, where Bukkit logs it at severe
                // level through its logger.
                System.err.println("Cannot load " + file + ": " + e);
            }
        }
        return c;
    }

    public void save(File file) throws IOException {
        file.getAbsoluteFile().getParentFile().mkdirs();
        StringBuilder b = new StringBuilder();
        if (options.header != null) {
            for (String l : options.header.split("\n")) b.append("# ").append(l).append('\n');
            b.append('\n');
        }
        Map<String, Object> v = values(options.copyDefaults);
        if (!v.isEmpty()) {
            DumperOptions o = new DumperOptions();
            o.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
            b.append(new Yaml(o).dump(v));
        }
        Files.write(file.toPath(), b.toString().getBytes(StandardCharsets.UTF_8));
    }
}
