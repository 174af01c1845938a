/*
 * Sets a mine's reset time from a command. execute accepts a whole number of seconds or the word
 * "null", maps "null" to -1, and passes the int to setMineResetTime. Each value is checked first
 * by NumberUtils.isNumber and then by Integer.parseInt. tabCompletion suggests mine keys for the
 * first argument only.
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

public class SetCoolDown extends SubCommand {
    public MineMania plugin;

    public SetCoolDown(MineMania plugin) {
        super("setcooldown", "/minemania setcooldown <mine> <seconds/null>", true, 2);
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
        // Anything that is neither numeric nor "null" in any case is rejected before the mine is
        // touched.
        if (!NumberUtils.isNumber(value) && !value.equalsIgnoreCase("null")) {
            sender.sendMessage(plugin.getPrefix() + ChatColor.RED + T.INVALID_NUMBER.toString());
            return true;
        }
        // "null" and "NULL" both become "-1", so parseInt below stores -1 for them.
        if (value.equalsIgnoreCase("null")) {
            value = "-1";
        }
        // isNumber also accepts decimals and other forms that are not integers
        int seconds;
        try {
            // For example, "30" gives 30, while "1.5" passes isNumber but fails here and is
            // reported as an invalid number.
            seconds = Integer.parseInt(value);
        } catch (NumberFormatException e) {
            sender.sendMessage(plugin.getPrefix() + ChatColor.RED + T.INVALID_NUMBER.toString());
            return true;
        }
        Mine mine = plugin.getMines().find(name);
        mine.setMineResetTime(seconds);
        sender.sendMessage(plugin.getPrefix() + T.COOLDOWN_SETTED.toString().replace("%mine%", mine.getKey()));
        return true;
    }

    @Override
    public ArrayList<String> tabCompletion(CommandSender sender, String alias, String[] args) {
        if (args.length == 1)
            return plugin.getMines().stream().map(Mine::getKey).filter(mineKey -> mineKey.startsWith(args[0])).collect(Collectors.toCollection(ArrayList::new));
        return new ArrayList<>();
    }
}
