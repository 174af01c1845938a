// Stand-in for JetsPrisonMines' plug-in class: getAPI(), with the mines read from mines.yml in its data folder.
package me.jet315.prisonmines;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import me.jet315.prisonmines.mine.BlockManager;
import me.jet315.prisonmines.mine.Mine;
import me.jet315.prisonmines.mine.ResetManager;
import me.jet315.prisonmines.mine.location.MineRegion;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class JetsPrisonMines extends JavaPlugin {
    private final JetsPrisonMinesAPI api = new JetsPrisonMinesAPI();

    public JetsPrisonMinesAPI getAPI() {
        return api;
    }

    @Override
    public void onEnable() {
        // Each top-level key is a mine id; "blocks" holds "MATERIAL:chance" lines.
        YamlConfiguration c = YamlConfiguration.loadConfiguration(new File(getDataFolder(), "mines.yml"));
        for (String id : c.getKeys(false)) {
            String p = id + ".";
            World w = Bukkit.getWorld(c.getString(p + "world"));
            List<BlockManager.MineBlock> blocks = new ArrayList<>();
            for (String b : c.getStringList(p + "blocks")) {
                String[] s = b.split(":");
                blocks.add(new BlockManager.MineBlock(new ItemStack(Material.valueOf(s[0])), Float.parseFloat(s[1])));
            }
            api.getMines().add(new Mine(c.getString(p + "customName"),
                    new MineRegion(w, location(c, w, p + "min"), location(c, w, p + "max")),
                    new ResetManager(ResetManager.ResetType.valueOf(c.getString(p + "resetType")), c.getInt(p + "resetTime")),
                    location(c, w, p + "spawn"), new BlockManager(blocks)));
        }
    }

    private static Location location(YamlConfiguration c, World w, String p) {
        return new Location(w, c.getDouble(p + "X"), c.getDouble(p + "Y"), c.getDouble(p + "Z"));
    }
}
