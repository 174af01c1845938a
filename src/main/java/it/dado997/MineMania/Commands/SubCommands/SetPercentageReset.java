/*
 * Sets a mine's percentage reset value. execute checks that the mine exists and that the value is
 * numeric or "null", maps "null" to "-1", and hands the value to setPercentageReset as a String.
 * tabCompletion suggests mine keys for the first argument only.
 */
package it.dado997.MineMania.Commands.SubCommands;

import it.dado997.MineMania.Commands.SubCommand;
import it.dado997.MineMania.MineMania;
import it.dado997.MineMania.Objects.Mine;
import it.dado997.MineMania.Translations.T;
import org.apache.commons.lang.math.NumberUtils;

import java.util.ArrayList;
import java.util.stream.Collectors;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class SetPercentageReset extends SubCommand {
    public MineMania plugin;

    public SetPercentageReset(MineMania plugin) {
        super("setpercentagereset", "/minemania setpercentagereset <mine> <seconds/null>", true, 2);
        this.plugin = plugin;
    }

    @Override
    public boolean execute (CommandSender sender, String[] args) {
        String name = args[0];
        String value = args[1];
        if (plugin.getMines().find(name) == null) {
            sender.sendMessage(plugin.getPrefix() + T.MINE_DOESNT_EXISTS.toString());
            return true;
        }
        // NumberUtils.isNumber also accepts decimals and other numeric forms such as "50.5", and
        // those reach the mine unchanged.
        if (!NumberUtils.isNumber(value) && !value.equalsIgnoreCase("null")) {
            sender.sendMessage(plugin.getPrefix() + ChatColor.RED + T.INVALID_NUMBER.toString());
            return true;
        }
        if (value.equalsIgnoreCase("null")) {
            value = "-1";
        }
        Mine mine = plugin.getMines().find(name);
        // Unlike setcooldown, no integer parsing happens here, so the mine receives the text
        // itself, e.g. "-1" for "null" or "75" for 75.
        mine.setPercentageReset(value);
        sender.sendMessage(plugin.getPrefix() + T.PERCENTAGE_SETTED.toString().replace("%mine%", mine.getKey()));
        return true;
    }

    @Override
    public ArrayList<String> tabCompletion(CommandSender sender, String alias, String[] args) {
        if (args.length == 1)
            return plugin.getMines().stream().map(Mine::getKey).filter(mineKey -> mineKey.startsWith(args[0])).collect(Collectors.toCollection(ArrayList::new));
        return new ArrayList<>();
    }
}
