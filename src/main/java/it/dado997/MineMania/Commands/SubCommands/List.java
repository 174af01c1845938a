/*
 * Builds the list of all mines for the paged display, one line per mine key, and sends a header
 * straight to the sender as a side effect.
 */
package it.dado997.MineMania.Commands.SubCommands;

import it.dado997.MineMania.Commands.PageableCommand;
import it.dado997.MineMania.MineMania;
import it.dado997.MineMania.Objects.Mine;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class List extends PageableCommand {
    public MineMania plugin;

    public List(MineMania plugin)  {
        super(plugin, "list", "/minemania list");
        this.plugin = plugin;
    }
    @Override
    public java.util.List<String> getList(CommandSender commandSender) {
        java.util.List<String> mineList = new ArrayList<>();
        // The header is sent here rather than with the pages, so it appears each time the list is
        // built.
        commandSender.sendMessage(ChatColor.AQUA + "--" + plugin.getPrefix() + ChatColor.DARK_AQUA + "Mines:");
        commandSender.sendMessage("");
        // Lines follow the iteration order of plugin.getMines().
        for (Mine mine : plugin.getMines()) {
            mineList.add(ChatColor.GREEN + "-- " + ChatColor.AQUA + mine.getKey());
        }
        return mineList;
    }

    @Override
    public ArrayList<String> tabCompletion(CommandSender sender, String alias, String[] args) {
        return new ArrayList<>();
    }
}
