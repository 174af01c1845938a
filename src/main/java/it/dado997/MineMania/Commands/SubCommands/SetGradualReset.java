/*
 * Turns a mine's gradual reset flag on or off. execute parses the second argument as a boolean,
 * stores it, and echoes the value read back from the mine. tabCompletion suggests mine keys for
 * the first argument only.
 */
package it.dado997.MineMania.Commands.SubCommands;

import it.dado997.MineMania.Commands.SubCommand;
import it.dado997.MineMania.MineMania;
import it.dado997.MineMania.Objects.Mine;
import it.dado997.MineMania.Translations.T;

import java.util.ArrayList;
import java.util.stream.Collectors;

import org.bukkit.command.CommandSender;

public class SetGradualReset extends SubCommand {
    public MineMania plugin;

    public SetGradualReset(MineMania plugin) {
        super("setgradualreset", "/minemania setgradualreset <name> <true/false>", true, 2);
        this.plugin = plugin;
    }

    @Override
    public boolean execute(CommandSender sender, String[] args) {
        String name = args[0];
        String value = args[1];
        if (plugin.getMines().find(name) == null) {
            sender.sendMessage(plugin.getPrefix() + T.MINE_DOESNT_EXISTS.toString());
            return true;
        }
        Mine mine = plugin.getMines().find(name);
        // Boolean.parseBoolean gives true only for "true" in any case; any other text, e.g. "yes"
        // or "1", sets false without an error.
        mine.setGradualReset(Boolean.parseBoolean(value));
        // The reported value comes from isGradualReset after the set, not from the raw argument.
        sender.sendMessage(plugin.getPrefix() + T.VALUE_CHANGED.toString().replace("%value%", String.valueOf(mine.isGradualReset())));
        return true;
    }

    @Override
    public ArrayList<String> tabCompletion(CommandSender sender, String alias, String[] args) {
        if (args.length == 1)
            return plugin.getMines().stream().map(Mine::getKey).filter(mineKey -> mineKey.startsWith(args[0])).collect(Collectors.toCollection(ArrayList::new));
        else return new ArrayList<>();
    }
}
