/*
 * Exposes mine statistics to PlaceholderAPI under the identifier "minemania". Constructing the
 * hook registers it at once, so HookManager only has to create it after PlaceholderAPI is enabled.
 * onRequest splits the placeholder parameters into a stat type and a mine name, looks the mine up
 * through MineMania.api, and answers with the stat as text or with a coloured error message.
 */
package it.dado997.MineMania.Hooks;

import it.dado997.MineMania.MineMania;
import it.dado997.MineMania.Objects.Mine;

import java.text.DecimalFormat;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;

import org.bukkit.OfflinePlayer;
import org.bukkit.plugin.java.JavaPlugin;

public class PlaceholderAPIHook extends PlaceholderExpansion {

    private final JavaPlugin plugin;
    private DecimalFormat df;

    public PlaceholderAPIHook(JavaPlugin plugin) {
        this.plugin = plugin;
        df = new DecimalFormat();
        register();
    }

    @Override
    public String getIdentifier() {
        return "minemania";
    }

    @Override
    public String getAuthor() {
        return "minedev";
    }

    @Override
    public String getVersion() {
        return plugin.getDescription().getVersion();
    }

    @Override
    public boolean canRegister() {
        return true;
    }

    @Override
    public String onRequest(OfflinePlayer player, String params) {
        // A request such as "blocksmined_A" gives type "blocksmined" and mine "A"; any parts after
        // the second are ignored.
        String[] args = params.split("_");

        if (args.length < 2) {
            return "§cInvalid arguments.";
        }

        String type = args[0];
        Mine mine = MineMania.api.getMines().find(args[1]);

        if (mine == null)
            return "§cMine §e" + args[1] + " §cis a invalid name.";

        // Only the countdown can be read from a mine whose region is not set yet.
        if (mine.getRegion() == null && !type.equalsIgnoreCase("timetillreset"))
            return "§cMine §e" + args[1] + " §chas no region.";

        // Type names match in any letter case. Percentages go through the shared DecimalFormat,
        // while the mined count and the countdown go through String.valueOf.
        if (type.equalsIgnoreCase("blocksmined")) {
            return String.valueOf(mine.getRegion().getBlocksMinedInMine());
        } else if (type.equalsIgnoreCase("blocksminedpercentage")) {
            return df.format(mine.getRegion().getBlocksMinedPercentage());
        } else if (type.equalsIgnoreCase("timetillreset")) {
            return String.valueOf(mine.getTimeTillReset());
        } else if (type.equalsIgnoreCase("blocksleftpercentage")) {
            return df.format(mine.getRegion().getBlocksLeftPercentage());
        } else {
            return "§cParameter §e" + type + " §cis invalid.";
        }
    }
}
