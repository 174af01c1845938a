/*
 * Handles the addpotioneffect subcommand. It finds the named mine, resolves the second argument to
 * a Bukkit PotionType and parses the third as an integer level, answering each failure with a
 * translated message. The level is forced into the range from 1 to the type's maximum. A type
 * already stored in the mine is refused, so each mine holds at most one level per potion type. Tab
 * completion offers mine keys first, then potion names.
 */
package it.dado997.MineMania.Commands.SubCommands;

import it.dado997.MineMania.Commands.SubCommand;
import it.dado997.MineMania.MineMania;
import it.dado997.MineMania.Objects.Mine;
import it.dado997.MineMania.Translations.T;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.stream.Collectors;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionType;

public class AddPotionEffect extends SubCommand {
    public MineMania plugin;

    public AddPotionEffect(MineMania plugin)  {
        super("addpotioneffect", "/minemania addpotioneffect <mine> <effect> <level>", true, 3);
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
        // Upper-casing lets a lowercase name such as "speed" match its enum constant. Unknown
        // names are caught just below.
        String potionName = args[1].toUpperCase();
        PotionType potionType;
        try {
            potionType = PotionType.valueOf(potionName);
        } catch (IllegalArgumentException e) {
            sender.sendMessage(plugin.getPrefix() + ChatColor.RED + T.POTION_DOESNT_EXISTS.toString().replace("%potion%", potionName));
            return true;
        }
        int level;
        try {
            level = Integer.parseInt(args[2]);
        } catch (NumberFormatException exception) {
            sender.sendMessage(plugin.getPrefix() + ChatColor.RED + T.INVALID_NUMBER.toString());
            return true;
        }
        // A zero or negative level is raised to 1 rather than refused, so "0" and "-3" both store
        // level 1.
        if (level <= 0) {
            level = 1;
        }
        if (mine != null) {
            if (mine.getRegion() == null) {
                sender.sendMessage(plugin.getPrefix() + T.REGION_NEEDED.toString());
                return true;
            }
            // This clamp runs only after the region check. For a type whose maximum is 2, a
            // requested level of 5 is stored as 2.
            if (level > potionType.getMaxLevel()) {
                level = potionType.getMaxLevel();
            }
            // An existing entry is never overwritten here, so the stored level for that type stays
            // as it was.
            if (mine.getPotions().containsKey(potionType)) {
                sender.sendMessage(plugin.getPrefix() + T.POTION_ALREADY_INMINE.toString());
                return true;
            }
            mine.addPotion(potionType, level);
            sender.sendMessage(plugin.getPrefix() + T.POTION_ADDED.toString().replaceAll("%potion%", potionType.name()).replace("%mine%", mine.getKey()));
            return true;
        } else {
            sender.sendMessage(plugin.getPrefix() + T.MINE_DOESNT_EXISTS.toString());
            return true;
        }
    }

    @Override
    public ArrayList<String> tabCompletion(CommandSender sender, String alias, String[] args) {
        // Potion types with no effect type are dropped from the suggestions, and potion names
        // match by case-insensitive prefix.
        if (args.length == 1)
            return plugin.getMines().stream().map(Mine::getKey).filter(mineName -> mineName.startsWith(args[0])).collect(Collectors.toCollection(ArrayList::new));
        else if (args.length == 2)
            return Arrays.stream(PotionType.values()).filter(potionType -> potionType.getEffectType() != null).map(Enum::name).filter(potionName -> potionName.toLowerCase().startsWith(args[1].toLowerCase())).collect(Collectors.toCollection(ArrayList::new));
        else
            return new ArrayList<>();
    }
}
