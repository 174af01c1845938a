/*
 * Handles the reload subcommand, which takes no arguments: it calls plugin.reload() and then
 * confirms with a translated message.
 */
package it.dado997.MineMania.Commands.SubCommands;

import it.dado997.MineMania.Commands.SubCommand;
import it.dado997.MineMania.MineMania;
import it.dado997.MineMania.Translations.T;

import java.util.ArrayList;

import org.bukkit.command.CommandSender;

public class Reload extends SubCommand {
    public MineMania plugin;

    public Reload(MineMania plugin)  {
        super("reload", "/minemania reload", true, 0);
        this.plugin = plugin;
    }

    @Override
    public boolean execute(CommandSender sender, String[] args) {
        // The confirmation is sent only after reload returns, so an exception thrown there leaves
        // the sender with no message.
        plugin.reload();
        sender.sendMessage(plugin.getPrefix() + T.PLUGIN_RELOADED.toString());
        return true;
    }

    @Override
    public ArrayList<String> tabCompletion(CommandSender sender, String alias, String[] args) {
        return new ArrayList<>();
    }
}
