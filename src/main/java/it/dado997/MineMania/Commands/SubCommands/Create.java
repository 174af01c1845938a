/*
 * Handles the create subcommand: when find returns no mine for the given name, it asks the plugin
 * to create one and reports the new mine's key.
 */
package it.dado997.MineMania.Commands.SubCommands;

import it.dado997.MineMania.Commands.SubCommand;
import it.dado997.MineMania.MineMania;
import it.dado997.MineMania.Objects.Mine;
import it.dado997.MineMania.Translations.T;

import java.util.ArrayList;

import org.bukkit.command.CommandSender;

public class Create extends SubCommand {
    public MineMania plugin;

    public Create(MineMania plugin)  {
        super("create", "/minemania create <name>", true, 1);
        this.plugin = plugin;
    }

    @Override
    public boolean execute(CommandSender sender, String[] args) {
        String name = args[0];
        // A name that find already resolves is refused, so this command never creates a second
        // mine under that name.
        if (plugin.getMines().find(name) != null) {
            sender.sendMessage(plugin.getPrefix() + T.MINE_ALREADY_EXISTS.toString());
            return true;
        }
        Mine mine = plugin.createMine(name);
        sender.sendMessage(plugin.getPrefix() + T.CREATED_MINE.toString().replace("%mine%", mine.getKey()));
        return true;
    }

    @Override
    public ArrayList<String> tabCompletion(CommandSender sender, String alias, String[] args) {
        // No completions are offered, since the argument is a new name.
        return new ArrayList<>();
    }
}
