/*
 * Renames a mine. execute checks that the old name exists and the new one is free, then saves the
 * same Mine object again under the new key through mineStorage. tabCompletion suggests existing
 * mine keys for the first argument only.
 */
package it.dado997.MineMania.Commands.SubCommands;

import it.dado997.MineMania.Commands.SubCommand;
import it.dado997.MineMania.MineMania;
import it.dado997.MineMania.Objects.Mine;
import it.dado997.MineMania.Translations.T;

import java.util.ArrayList;
import java.util.stream.Collectors;

import org.bukkit.command.CommandSender;

public class Rename extends SubCommand {
    public MineMania plugin;

    public Rename(MineMania plugin) {
        super("rename", "/minemania rename <mine> <newname>", true, 2);
        this.plugin = plugin;
    }

    @Override
    public boolean execute(CommandSender sender, String[] args) {
        String name = args[0];
        String newname = args[1];
        if (plugin.getMines().find(name) == null) {
            sender.sendMessage(plugin.getPrefix() + T.MINE_DOESNT_EXISTS.toString());
            return true;
        }
        // Renaming a mine to its own name is refused here too, since find(newname) then returns
        // that same mine.
        if (plugin.getMines().find(newname) != null) {
            sender.sendMessage(plugin.getPrefix() + T.MINE_ALREADY_EXISTS.toString());
            return true;
        }
        Mine mine = plugin.getMines().find(name);
        mine.remove();//Remove from storage to save an entry with the new key
        mine.setKey(newname);//Set new key
        plugin.mineStorage.create(mine);//Save the mine with the new Key
        sender.sendMessage(plugin.getPrefix() + T.RENAMED_MINE.toString().replace("%mine%", mine.getKey()));
        return true;
    }

    @Override
    public ArrayList<String> tabCompletion(CommandSender sender, String alias, String[] args) {
        // The second argument, the new name, gets no suggestions.
        if (args.length == 1)
            return plugin.getMines().stream().map(Mine::getKey).filter(mineKey -> mineKey.startsWith(args[0])).collect(Collectors.toCollection(ArrayList::new));
        else return new ArrayList<>();
    }
}
