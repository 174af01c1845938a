/*
 * Records a mine's teleport location as the spot where the sender is standing, which Tp later
 * sends players to. tabCompletion suggests mine keys for the first argument only.
 */
package it.dado997.MineMania.Commands.SubCommands;

import it.dado997.MineMania.Commands.SubCommand;
import it.dado997.MineMania.MineMania;
import it.dado997.MineMania.Objects.Mine;
import it.dado997.MineMania.Translations.T;

import java.util.ArrayList;
import java.util.stream.Collectors;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SetTpLocation extends SubCommand {
    public MineMania plugin;

    public SetTpLocation(MineMania plugin) {
        super("settploc", "/minemania settploc <mine>", false, 1);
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
        // The cast requires the sender to be a Player. The stored Bukkit Location keeps the
        // player's world, coordinates and facing direction at this moment.
        mine.setLocation(((Player) sender).getLocation());
        sender.sendMessage(plugin.getPrefix() + T.TP_LOC_SETTED.toString().replace("%mine%", mine.getKey()));
        return true;
    }

    @Override
    public ArrayList<String> tabCompletion(CommandSender sender, String alias, String[] args) {
        if (args.length == 1)
            return plugin.getMines().stream().map(Mine::getKey).filter(mineKey -> mineKey.startsWith(args[0])).collect(Collectors.toCollection(ArrayList::new));
        else return new ArrayList<>();
    }
}
