/*
 * Handles the remove subcommand. It finds the named mine, calls its remove method and reports the
 * removed mine's key, and it offers mine keys as completions.
 */
package it.dado997.MineMania.Commands.SubCommands;

import it.dado997.MineMania.Commands.SubCommand;
import it.dado997.MineMania.MineMania;
import it.dado997.MineMania.Objects.Mine;
import it.dado997.MineMania.Translations.T;

import java.util.ArrayList;
import java.util.stream.Collectors;

import org.bukkit.command.CommandSender;

public class Remove extends SubCommand {
    public MineMania plugin;

    public Remove(MineMania plugin)  {
        super("remove", "/minemania remove <name>", true, 1);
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
        mine.remove();
        // getKey is read from the local reference after remove, so the message still names the
        // removed mine.
        sender.sendMessage(plugin.getPrefix() + T.REMOVED_MINE.toString().replace("%mine%", mine.getKey()));
        return true;
    }

    @Override
    public ArrayList<String> tabCompletion(CommandSender sender, String alias, String[] args) {
        // Existing mine keys that start with the typed text are suggested; the match is
        // case-sensitive.
        if (args.length == 1)
            return plugin.getMines().stream().map(Mine::getKey).filter(mineName -> mineName.startsWith(args[0])).collect(Collectors.toCollection(ArrayList::new));
        else
            return new ArrayList<>();
    }
}
