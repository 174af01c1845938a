/*
 * Handles the removeblock subcommand. It finds the named mine, resolves the second argument to an
 * XMaterial and removes every entry in the mine's block list that uses that material. A mine
 * without a region is refused, even though only the list changes. The confirmation is sent whether
 * or not any entry matched. Tab completion offers mine keys first, then material names.
 */
package it.dado997.MineMania.Commands.SubCommands;

import it.dado997.MineMania.Commands.SubCommand;
import com.cryptomorin.xseries.XMaterial;
import it.dado997.MineMania.MineMania;
import it.dado997.MineMania.Objects.Mine;
import it.dado997.MineMania.Objects.MineBlock;
import it.dado997.MineMania.Translations.T;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.stream.Collectors;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class RemoveBlock extends SubCommand {
    public MineMania plugin;

    public RemoveBlock(MineMania plugin)  {
        super("removeblock", "/minemania removeblock <mine> <block>", true, 2);
        this.plugin = plugin;
    }

    @Override
    public boolean execute(CommandSender sender, String[] args) {
        String name = args[0];
        if (plugin.getMines().find(name) == null) {
            sender.sendMessage(plugin.getPrefix() + T.MINE_DOESNT_EXISTS.toString());
            return true;
        }
        Mine mine = plugin.getMines().find(name);
        // Upper-casing lets lowercase input match its enum constant. Unknown names throw
        // IllegalArgumentException, which is caught just below.
        String materialName = args[1].toUpperCase();
        XMaterial material;
        try {
            material = XMaterial.valueOf(materialName);
        } catch (IllegalArgumentException e) {
            sender.sendMessage(plugin.getPrefix() + ChatColor.RED + T.MATERIAL_DOESNT_EXISTS.toString().replace("%material%", materialName));
            return true;
        }
        if (mine != null) {
            if (mine.getRegion() == null) {
                sender.sendMessage(plugin.getPrefix() + T.REGION_NEEDED.toString());
                return true;
            }
            // Every entry with the matching material is removed, not just the first. XMaterial
            // constants are compared by identity, which works because each enum constant is a
            // single instance.
            for (MineBlock mineBlock : mine.getBlocks()) {
                if (mineBlock.getItem() == material) {
                    mine.removeBlock(mineBlock);
                }
            }
            // This message is sent even when no entry matched, so it does not confirm that
            // anything was removed.
            sender.sendMessage(plugin.getPrefix() + T.BLOCK_REMOVED.toString().replace("%block%", material.name()).replace("%mine%", mine.getKey()));
            return true;
        } else {
            sender.sendMessage(plugin.getPrefix() + T.MINE_DOESNT_EXISTS.toString());
            return true;
        }
    }

    @Override
    public ArrayList<String> tabCompletion(CommandSender sender, String alias, String[] args) {
        // Mine keys match by case-sensitive prefix, and material names match case-insensitively.
        // Entries whose parseMaterial is null are skipped.
        if (args.length == 1)
            return plugin.getMines().stream().map(Mine::getKey).filter(mineName -> mineName.startsWith(args[0])).collect(Collectors.toCollection(ArrayList::new));
        else if (args.length == 2)
            return Arrays.stream(XMaterial.values()).filter(m -> m.parseMaterial() != null).map(Enum::name).filter(materialName -> materialName.toLowerCase().startsWith(args[1].toLowerCase())).collect(Collectors.toCollection(ArrayList::new));
        else
            return new ArrayList<>();
    }
}
