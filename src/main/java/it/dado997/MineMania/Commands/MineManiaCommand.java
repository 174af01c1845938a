/*
 * Registers the root minemania command, with alias mm, and routes each call to one of the
 * subcommand objects built from the subCommands array. The constructor creates every listed class
 * by reflection, so activeCommands holds them in array order. A player needs minemania.use before
 * reaching executeConsole, which serves all senders. With no arguments it opens the GUIs or shows
 * help; a known name is checked for console use, permission and argument count before it runs;
 * anything else gets a not-found hint. Tab completion matches names for the first word and hands
 * later words to the chosen subcommand.
 */
package it.dado997.MineMania.Commands;

import it.dado997.MineMania.Commands.SubCommands.AddBlock;
import it.dado997.MineMania.Commands.SubCommands.AddPotionEffect;
import it.dado997.MineMania.Commands.SubCommands.Blocks;
import it.dado997.MineMania.Commands.SubCommands.Create;
import it.dado997.MineMania.Commands.SubCommands.Help;
import it.dado997.MineMania.Commands.SubCommands.List;
import it.dado997.MineMania.Commands.SubCommands.Manage;
import it.dado997.MineMania.Commands.SubCommands.Potions;
import it.dado997.MineMania.Commands.SubCommands.Reload;
import it.dado997.MineMania.Commands.SubCommands.Remove;
import it.dado997.MineMania.Commands.SubCommands.RemoveBlock;
import it.dado997.MineMania.Commands.SubCommands.RemovePotionEffect;
import it.dado997.MineMania.Commands.SubCommands.Rename;
import it.dado997.MineMania.Commands.SubCommands.Reset;
import it.dado997.MineMania.Commands.SubCommands.SetCoolDown;
import it.dado997.MineMania.Commands.SubCommands.SetGradualReset;
import it.dado997.MineMania.Commands.SubCommands.SetPercentageReset;
import it.dado997.MineMania.Commands.SubCommands.SetRegion;
import it.dado997.MineMania.Commands.SubCommands.SetTpLocation;
import it.dado997.MineMania.Commands.SubCommands.Tp;
import it.dado997.MineMania.Gui.GUIs.MigrationGUI;
import it.dado997.MineMania.Gui.GUIs.Overview;
import it.dado997.MineMania.MineMania;
import it.dado997.MineMania.Translations.T;
import org.apache.commons.lang.math.NumberUtils;
import it.dado997.MineMania.Utils.Migrations.MigrationAssistant;
import it.dado997.MineMania.Utils.Migrations.Migrations;
import it.dado997.MineMania.Utils.Updater;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Optional;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.command.BlockCommandSender;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class MineManiaCommand extends SimpleCommand implements Listener {

    public MineMania plugin;
    public ArrayList<SubCommand> activeCommands;

    public MineManiaCommand(MineMania plugin) {
        // The superclass constructor registers this command with the server before activeCommands
        // is filled below.
        super("minemania", plugin, "The main command of the plugin MineMania", "/minemania <argument>",
                Collections.singletonList("mm"));
        this.plugin = plugin;
        activeCommands = new ArrayList<>();
        // Each class needs a constructor taking MineMania; a class whose lookup or construction
        // fails is printed and skipped, so the rest still load.
        for (Class subCommand : subCommands) {
            try {
                activeCommands.add((SubCommand) subCommand.getDeclaredConstructor(MineMania.class).newInstance(plugin));
            } catch (InstantiationException | IllegalAccessException | NoSuchMethodException |
                     InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        Bukkit.getPluginManager().registerEvents(this, plugin.getBootstrap());
    }

    @Override
    public void executePlayer(Player player, String[] args) {
        // Only players face this check; other senders reach executeConsole directly through
        // SimpleCommand.execute.
        if (!player.hasPermission("minemania.use")) {
            player.sendMessage(T.NO_PERMISSION.toString());
        } else {
            executeConsole(player, args);
        }
    }

    @Override
    public void executeConsole(CommandSender commandSender, String[] original) {
        // Command blocks get no response at all.
        if (commandSender instanceof BlockCommandSender) {
            return;
        }
        if (original.length == 0) {
            // Players get the overview GUI, plus an update suggestion when the updater is enabled
            // and the migration GUI when a migration is available; other senders get help.
            if (commandSender instanceof Player) {
                new Overview((Player) commandSender, plugin);
                if (this.plugin.getMineManiaSettings().isUpdaterEnabled()) {
                    Updater.suggestUpdateIfAvailable(plugin, (Player) commandSender, 85673);
                }
                if (Migrations.isAvailable()) {
                    MigrationAssistant migrationAssistant = Migrations.getMigrationAssistant();
                    new MigrationGUI((Player) commandSender, plugin, migrationAssistant);
                }
            } else {
                showHelp(commandSender, original);
            }
            return;
        }
        // Strips the subcommand name: /mm rename a b gives original [rename, a, b] and array [a,
        // b].
        String[] array = Arrays.copyOfRange(original, 1, original.length);
        // A numeric first word such as /mm 2 is not a subcommand, so help receives the full
        // arguments.
        if (NumberUtils.isNumber(original[0])) {
            showHelp(commandSender, original);
            return;
        }
        for (SubCommand subCommand : activeCommands) {
            // Names match without regard to case, and the first match in array order wins.
            if (!subCommand.getSubCommand().equalsIgnoreCase(original[0])) {
                continue;
            }
            // Only ConsoleCommandSender is refused here; other non-player senders pass this check.
            if (!subCommand.isCanConsole() && commandSender instanceof ConsoleCommandSender) {
                commandSender.sendMessage(plugin.getPrefix() + T.CONSOLE_CANNOT_USE.toString());
                return;
            }
            // The node is minemania plus the registered name, so a subcommand named tp needs
            // minemania.tp; minemania.admin grants every subcommand.
            if (!commandSender.hasPermission("minemania." + subCommand.getSubCommand()) && !commandSender.hasPermission("minemania.admin")) {
                commandSender.sendMessage(T.NO_PERMISSION.toString());
            } else {
                // With too few arguments execute is never called: if getLength is 1, /mm rename
                // leaves array empty, 1 > 0 holds, and the usage line is shown. A false result
                // from execute shows it too.
                if (subCommand.getLength() > array.length || !subCommand.execute(commandSender, array)) {
                    commandSender.sendMessage("");
                    commandSender.sendMessage(plugin.getPrefix() + T.COMMAND_INVALID_ARGS.toString());
                    commandSender.sendMessage("§9/minemania §e" + subCommand.getSubCommand() + " §7" + subCommand.getUsage());
                }
            }
            return;
        }
        commandSender.sendMessage("");
        commandSender.sendMessage(plugin.getPrefix() + T.COMMAND_NOTFOUND.toString());
        commandSender.sendMessage(plugin.getPrefix() + T.COMMAND_HINT_HELP.toString());
    }

    /**
     * Builds a new Help instead of reusing the one in activeCommands, and passes the arguments
     * unchanged.
     */
    public void showHelp(CommandSender commandSender, String[] args) {
        Help help = new Help(plugin);
        help.execute(commandSender, args);
    }

    @Override
    public ArrayList<String> tabComplete(CommandSender sender, String alias, String[] args) {
        if (args.length == 0) {
            return new ArrayList<>();
        }
        if (args.length == 1) {
            // For the first word, offers every subcommand name that starts with the typed text,
            // ignoring case, in array order.
            return (ArrayList<String>) activeCommands.stream().map(SubCommand::getSubCommand)
                    .filter(name -> name.toLowerCase().startsWith(args[0].toLowerCase())).collect(Collectors.toList());
        }

        // Later words go to the named subcommand with its name removed, so [tp, m] becomes [m].
        Optional<SubCommand> optional = activeCommands.stream()
                .filter(subCommand -> subCommand.getSubCommand().equalsIgnoreCase(args[0]))
                .findFirst();
        if (optional.isPresent()) {
            String[] subArgs = Arrays.copyOfRange(args, 1, args.length);
            return optional.get().tabCompletion(sender, alias, subArgs);
        }

        return new ArrayList<>();
    }

    /**
     * Array order sets both dispatch priority and the order of tab suggestions; each entry must be
     * a SubCommand subclass for the constructor's cast to succeed.
     */
    public static Class[] subCommands = {AddBlock.class, AddPotionEffect.class, Blocks.class, Create.class,
            Help.class, List.class, Manage.class, Potions.class, Reload.class, Remove.class, RemoveBlock.class,
            RemovePotionEffect.class, Rename.class, Reset.class, SetCoolDown.class, SetGradualReset.class,
            SetPercentageReset.class, SetRegion.class, SetTpLocation.class, Tp.class};
}
