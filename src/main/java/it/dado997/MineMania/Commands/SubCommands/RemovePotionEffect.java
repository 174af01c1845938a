/*
 * Takes a potion effect off a mine. execute finds the mine by name and turns the second argument
 * into a PotionType. It then checks that the mine has a region and already holds that potion
 * before calling removePotion. Each failed check sends a translated message and stops.
 * tabCompletion offers mine keys for the first argument and potion type names for the second.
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

public class RemovePotionEffect extends SubCommand {
    public MineMania plugin;

    public RemovePotionEffect (MineMania plugin) {
        super("removepotioneffect", "/minemania removepotioneffect <mine> <effect>", true, 2);
        this.plugin = plugin;
    }

    @Override
    public boolean execute (CommandSender sender, String[] args) {
        // execute reads args[0] and args[1] directly, so it needs at least two arguments.
        String name = args[0];
        if (plugin.getMines().find(name) == null) {
            sender.sendMessage(plugin.getPrefix() + T.MINE_DOESNT_EXISTS.toString());
            return true;
        }
        Mine mine = plugin.getMines().find(name);
        // Upper-casing lets the argument match enum constant names typed in any case, e.g. "speed"
        // becomes "SPEED"; the error message also shows this upper-cased text.
        String potionName = args[1].toUpperCase();
        PotionType potionType;
        try {
            potionType = PotionType.valueOf(potionName);
        } catch (IllegalArgumentException illegalArgumentException) {
            sender.sendMessage(plugin.getPrefix() + ChatColor.RED + T.POTION_DOESNT_EXISTS.toString().replace("%potion%", potionName));
            return true;
        }
        if (mine != null) {
            if (mine.getRegion() == null) {
                sender.sendMessage(plugin.getPrefix() + T.REGION_NEEDED.toString());
                return true;
            }
            // Removal is refused unless the potion is already a key in the mine's potion map.
            if (!mine.getPotions().containsKey(potionType)) {
                sender.sendMessage(plugin.getPrefix() + T.POTION_NOT_INMINE.toString());
                return true;
            }
            mine.removePotion(potionType);
            sender.sendMessage(plugin.getPrefix() + T.POTION_REMOVED.toString().replaceAll("%potion%", potionType.name()).replace("%mine%", mine.getKey()));
            return true;
        }
        sender.sendMessage(plugin.getPrefix() + T.MINE_DOESNT_EXISTS.toString());
        return true;
    }

    @Override
    public ArrayList<String> tabCompletion(CommandSender sender, String alias, String[] args) {
        if (args.length == 1)
            return plugin.getMines().stream().map(Mine::getKey).filter(mineKey -> mineKey.startsWith(args[0])).collect(Collectors.toCollection(ArrayList::new));
        else if (args.length == 2) {
            // Potion types with no effect type are left out. Matching here ignores case, so "sp"
            // offers SPEED, while mine keys above match case-sensitively.
            return Arrays.stream(PotionType.values())
                    .filter(potionType -> potionType.getEffectType() != null)
                    .map(Enum::name).filter(potionName -> potionName.toLowerCase().startsWith(args[1].toLowerCase()))
                    .collect(Collectors.toCollection(ArrayList::new));
        }
        else return new ArrayList<>();
    }
}
