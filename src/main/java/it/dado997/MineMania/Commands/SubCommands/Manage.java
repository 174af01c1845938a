/*
 * Opens the management GUI for a named mine. It looks the mine up by the first argument, answers
 * with a translated message if the mine is missing, and otherwise constructs a MineView for the
 * sender.
 */
package it.dado997.MineMania.Commands.SubCommands;

import it.dado997.MineMania.Commands.SubCommand;
import it.dado997.MineMania.Gui.GUIs.MineView;
import it.dado997.MineMania.MineMania;
import it.dado997.MineMania.Objects.Mine;
import it.dado997.MineMania.Translations.T;

import java.util.ArrayList;
import java.util.stream.Collectors;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Manage extends SubCommand  {
    public MineMania plugin;

    public Manage(MineMania plugin) {
        super("manage", "/minemania manage <mine>", false, 1);
        this.plugin = plugin;
    }

    @Override
    public boolean execute(CommandSender sender, String[] args) {
        Mine mine = plugin.getMines().find(args[0]);
        if (mine == null) {
            sender.sendMessage(plugin.getPrefix() + T.MINE_DOESNT_EXISTS.toString());
            return true;
        }
        // The sender is cast to Player, so this path needs a player sender. The MineView is built
        // for its effect, and its reference is not kept.
        new MineView((Player) sender, plugin, mine);
        return true;
    }

    @Override
    public ArrayList<String> tabCompletion(CommandSender sender, String alias, String[] args) {
        // Mine keys are suggested by case-sensitive prefix for the first argument only.
        if (args.length == 1)
            return plugin.getMines().stream().map(Mine::getKey).filter(mineName -> mineName.startsWith(args[0])).collect(Collectors.toCollection(ArrayList::new));
        else
            return new ArrayList<>();
    }
}
