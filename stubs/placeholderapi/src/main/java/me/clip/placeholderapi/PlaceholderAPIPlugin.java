// Stand-in for PlaceholderAPI's plug-in class: only `papi parse <player> <text>`.
package me.clip.placeholderapi;

import java.util.Arrays;
import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class PlaceholderAPIPlugin extends JavaPlugin {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Unlike PlaceholderAPI, "me" is not taken as the sender here.
        if (args.length < 3 || !args[0].equalsIgnoreCase("parse")) return false;
        String text = String.join(" ", Arrays.copyOfRange(args, 2, args.length));
        sender.sendMessage(PlaceholderAPI.setPlaceholders(Bukkit.getPlayer(args[1]), text));
        return true;
    }
}
