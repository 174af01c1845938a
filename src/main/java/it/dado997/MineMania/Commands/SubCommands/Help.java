/*
 * Builds the help listing for the paged display. For each entry in the activeCommands list of a
 * freshly built MineManiaCommand, it adds a line with the subcommand name and its usage.
 */
package it.dado997.MineMania.Commands.SubCommands;

import it.dado997.MineMania.Commands.MineManiaCommand;
import it.dado997.MineMania.Commands.PageableCommand;
import it.dado997.MineMania.Commands.SubCommand;
import it.dado997.MineMania.MineMania;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class Help extends PageableCommand {
    public MineMania plugin;

    public Help(MineMania plugin)  {
        super(plugin, "help", "/minemania help");
        this.plugin = plugin;
    }


    @Override
    public java.util.List<String> getList(CommandSender commandSender) {
        // A new MineManiaCommand is built on every call, only to read its activeCommands list.
        MineManiaCommand command = new MineManiaCommand(plugin);
        java.util.List<String> commandList = new ArrayList<>();
        // The header is sent straight to the sender while the list is being built, so each call to
        // getList prints it again.
        commandSender.sendMessage(ChatColor.AQUA + "--" + plugin.getPrefix() + ChatColor.DARK_AQUA + "Commands:");
        commandSender.sendMessage("");
        for (SubCommand subCommand : command.activeCommands) {
            commandList.add("§7- §9/minemania §e" + subCommand.getSubCommand() + " §7" + subCommand.getUsage());
        }
        return commandList;
    }

    @Override
    public ArrayList<String> tabCompletion(CommandSender sender, String alias, String[] args) {
        return new ArrayList<>();
    }
}
