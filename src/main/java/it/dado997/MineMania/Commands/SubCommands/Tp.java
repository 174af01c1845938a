/*
 * Teleports the sending player to a mine's stored location, the one set by settploc. execute
 * refuses when the mine does not exist or has no location yet. tabCompletion suggests mine keys
 * for the first argument only.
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

public class Tp extends SubCommand {
    public MineMania plugin;

    public Tp(MineMania plugin) {
        super("tp", "/minemania tp <mine>", false, 1);
        this.plugin = plugin;
    }

    @Override
    public boolean execute(CommandSender sender, String[] args) {
        // The cast requires the sender to be a Player, and it runs before the mine lookup, so the
        // requirement holds even when the mine name is wrong.
        Player player = (Player) sender;
        String name = args[0];
        if (plugin.getMines().find(name) == null) {
            sender.sendMessage(plugin.getPrefix() + T.MINE_DOESNT_EXISTS.toString());
            return true;
        }
        Mine mine = plugin.getMines().find(name);
        // A mine with no location, e.g. one never given settploc, gets the TP_LOC_NEEDED message
        // instead of a teleport.
        if (mine.getLocation() == null) {
            sender.sendMessage(plugin.getPrefix() + T.TP_LOC_NEEDED.toString());
            return true;
        }
        player.teleport(mine.getLocation());
        sender.sendMessage(plugin.getPrefix() + T.SUCCESSFULLY_TP.toString().replace("%mine%", mine.getKey()));
        return true;
    }

    @Override
    public ArrayList<String> tabCompletion(CommandSender sender, String alias, String[] args) {
        if (args.length == 1)
            return plugin.getMines().stream().map(Mine::getKey).filter(mineKey -> mineKey.startsWith(args[0])).collect(Collectors.toCollection(ArrayList::new));
        else return new ArrayList<>();
    }
}
