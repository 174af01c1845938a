/*
 * Handles the addblock subcommand. It looks up the mine named by the first argument, resolves the
 * second argument to an XMaterial and parses the third as a percentage, and it answers each bad
 * input with a translated message. If the mine has a region and the new share keeps the mine's
 * total at or below 100, the block is added. Every location of the region is then refilled by
 * drawing random blocks from the mine's list. Tab completion offers mine keys first, then material
 * names.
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
import org.bukkit.Location;
import org.bukkit.command.CommandSender;

/**
 * Adds a block type with a spawn percentage to an existing mine, then fills the mine's whole
 * region from its blocks and their chances.
 */
public class AddBlock extends SubCommand {
    public MineMania plugin;

    public AddBlock(MineMania plugin)  {
        // execute reads args[0] through args[2] without checking the array length, so it relies on
        // three arguments being present.
        super("addblock", "/minemania addblock <mine> <block> <%>", true, 3);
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
        // Upper-casing lets input such as "stone" match the enum constant STONE. A name with no
        // constant throws IllegalArgumentException, which is caught just below.
        String materialName = args[1].toUpperCase();
        XMaterial material;
        try {
            material = XMaterial.valueOf(materialName);
        } catch (IllegalArgumentException e) {
            sender.sendMessage(plugin.getPrefix() + ChatColor.RED + T.MATERIAL_DOESNT_EXISTS.toString().replace("%material%", materialName));
            return true;
        }
        float percentage;
        try {
            percentage = Float.parseFloat(args[2]);
            // Rounds to one decimal place: 12.34 times 10 gives 123.4, which rounds to 123 and
            // ends as 12.3, while 12.36 ends as 12.4.
            percentage = (float) (Math.round(percentage * 10.0) / 10.0);
        } catch (NumberFormatException exception) {
            sender.sendMessage(plugin.getPrefix() + ChatColor.RED + T.INVALID_NUMBER.toString());
            return true;
        }
        // Zero and negative shares are refused here, and the upper bound is checked against the
        // mine's total further down.
        if (percentage <= 0) {
            sender.sendMessage(plugin.getPrefix() + ChatColor.RED + T.PERCENTAGE_0.toString());
            return true;
        }
        if (mine != null) {
            MineBlock mineBlock = new MineBlock(material, percentage);
            if (mine.getRegion() == null) {
                sender.sendMessage(plugin.getPrefix() + T.REGION_NEEDED.toString());
                return true;
            }
            // The existing total plus the new share may reach 100 exactly but not go past it. With
            // 70 already used, 30 is accepted and 30.1 is refused.
            if (mine.getMineBlockList().calculateChanceInMine() + percentage > 100) {
                sender.sendMessage(plugin.getPrefix() + ChatColor.RED + T.PERCENTAGE_100.toString());
                return true;
            }
            mine.addBlock(mineBlock);
            mine.getMineBlockList().calculateChanceInMine();
            // Every location in the region is filled from the mine's weighted mix, replacing
            // whatever block was there before.
            for (Location location : mine.getRegion().getLocationOfBlocksInMine()) {
                location.getBlock().setType(mine.getMineBlockList().getRandomBlockFromMine().parseMaterial());
            }
            sender.sendMessage(plugin.getPrefix() + T.BLOCK_ADDED.toString().replaceAll("%block%", material.name()).replace("%mine%", mine.getKey()));
            return true;
        } else {
            sender.sendMessage(plugin.getPrefix() + T.MINE_DOESNT_EXISTS.toString());
            return true;
        }
    }

    @Override
    public ArrayList<String> tabCompletion(CommandSender sender, String alias, String[] args) {
        // Mine keys match by case-sensitive prefix, while material names match without regard to
        // case. XMaterial entries whose parseMaterial yields null are left out of the suggestions.
        if (args.length == 1)
            return plugin.getMines().stream().map(Mine::getKey).filter(mineName -> mineName.startsWith(args[0])).collect(Collectors.toCollection(ArrayList::new));
        else if (args.length == 2)
            return Arrays.stream(XMaterial.values()).filter(m -> m.parseMaterial() != null).map(Enum::name).filter(materialName -> materialName.toLowerCase().startsWith(args[1].toLowerCase())).collect(Collectors.toCollection(ArrayList::new));
        else
            return new ArrayList<>();
    }
}
