/*
 * Lets a player pick a mine's region. execute opens a SelectionDialog for the player and returns
 * at once. Later, the dialog's onComplete callback stores the chosen MineRegion on the mine and
 * confirms it. tabCompletion suggests mine keys for the first argument only.
 */
package it.dado997.MineMania.Commands.SubCommands;

import it.dado997.MineMania.Commands.SubCommand;
import it.dado997.MineMania.MineMania;
import it.dado997.MineMania.Objects.Mine;
import it.dado997.MineMania.Objects.MineRegion;
import it.dado997.MineMania.Translations.T;
import it.dado997.MineMania.Utils.Dialog.SelectionDialog;

import java.util.ArrayList;
import java.util.stream.Collectors;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SetRegion extends SubCommand {
    public MineMania plugin;

    public SetRegion(MineMania plugin) {
        super("setregion", "/minemania region <mine>", false, 1);
        this.plugin = plugin;
    }

    @Override
    public boolean execute(CommandSender sender, String[] args) {
        String name = args[0];
        // The cast requires the sender to be a Player, since the dialog is opened for that player.
        Player player = (Player) sender;
        if (plugin.getMines().find(name) == null) {
            sender.sendMessage(plugin.getPrefix() + T.MINE_DOESNT_EXISTS.toString());
            return true;
        }
        Mine mine = plugin.getMines().find(name);
        // The anonymous subclass captures mine and player; nothing changes and no confirmation is
        // sent until onComplete runs.
        new SelectionDialog(player, plugin) {
            @Override
            public void onComplete(MineRegion mineRegion) {
                mine.setRegion(mineRegion);
                // SetRegion.this reaches the command's plugin field from inside the dialog
                // subclass.
                player.sendMessage(SetRegion.this.plugin.getPrefix() + T.REGION_SETTED.toString());
            }
        };
        return true;
    }

    @Override
    public ArrayList<String> tabCompletion(CommandSender sender, String alias, String[] args) {
        if (args.length == 1)
            return plugin.getMines().stream().map(Mine::getKey).filter(mineKey -> mineKey.startsWith(args[0])).collect(Collectors.toCollection(ArrayList::new));
        else return new ArrayList<>();
    }
}
