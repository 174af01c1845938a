/*
 * Resets a named mine on demand. execute checks, in order, that the mine exists, has a region in a
 * loaded world, has block chances totalling 100 and is not already resetting. It then calls
 * mine.reset and reports success only after that call returns without an exception. tabCompletion
 * suggests mine keys for the first argument.
 */
package it.dado997.MineMania.Commands.SubCommands;

import it.dado997.MineMania.Commands.SubCommand;
import it.dado997.MineMania.MineMania;
import it.dado997.MineMania.Objects.Mine;
import it.dado997.MineMania.Translations.T;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.stream.Collectors;

import org.bukkit.command.CommandSender;

public class Reset extends SubCommand {
    public MineMania plugin;

    public Reset(MineMania plugin) {
        super("reset", "/minemania reset <mine>", true, 1);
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
        // A region whose world is not loaded has no blocks to reset.
        if (mine.getRegion() == null || mine.getRegion().getWorld() == null) {
            sender.sendMessage(plugin.getPrefix() + T.REGION_NEEDED.toString());
            return true;
        }
        // The block list's chances must total exactly 100d; a list at 60 and 30 sums to 90 and is
        // rejected as incomplete.
        if (mine.getMineBlockList().calculateChanceInMine() != 100d) {
            sender.sendMessage(plugin.getPrefix() + T.INCOMPLETE_MINE.toString());
            return true;
        }
        // This check keeps the command from starting a second reset on a mine while one is already
        // in progress.
        if (mine.isResetting()) {
            sender.sendMessage(plugin.getPrefix() + T.MINE_ALREADY_RESETTING.toString());
            return true;
        }
        // A failed reset is reported to the sender and logged, with no success message.
        try {
            mine.reset();
        } catch (ExecutionException | InterruptedException e) {
            // These two lines use fixed colour-coded text rather than T entries, and only the
            // exception's message goes to the log through plugin.log.
            sender.sendMessage("§cError while resetting the mine: " + mine.getKey());
            sender.sendMessage("§cException printed in the console.");
            plugin.log(e.getMessage());
            return true;
        }
        sender.sendMessage(plugin.getPrefix() + T.SUCCESSFULLY_RESET.toString().replace("%mine%", mine.getKey()));
        return true;
    }

    @Override
    public ArrayList<String> tabCompletion(CommandSender sender, String alias, String[] args) {
        if (args.length == 1)
            return plugin.getMines().stream().map(Mine::getKey).filter(mineKey -> mineKey.startsWith(args[0])).collect(Collectors.toCollection(ArrayList::new));
        else return new ArrayList<>();
    }
}
