/*
 * Describes one subcommand for the dispatcher: its name, its usage text, whether the console may
 * run it, and the fewest arguments it needs.
 */
package it.dado997.MineMania.Commands;

import java.util.ArrayList;

import org.bukkit.command.CommandSender;

public abstract class SubCommand {
    private final String subCommand;
    private final String usage;
    private final boolean canConsole;
    /**
     * Minimum argument count after the name; when fewer are given, the dispatcher shows usage
     * instead of calling execute.
     */
    private final int length;

    public SubCommand(String subCommand, String usage, boolean canConsole, int length) {
        this.subCommand = subCommand;
        this.usage = usage;
        this.canConsole = canConsole;
        this.length = length;
    }

    /**
     * Returning false makes the dispatcher print the usage line.
     */
    public abstract boolean execute(CommandSender commandSender, String[] args);

    public abstract ArrayList<String> tabCompletion(CommandSender commandSender, String alias,
                                                    String[] args);

    public String getSubCommand() {
        return subCommand;
    }

    public String getUsage() {
        return usage;
    }

    public boolean isCanConsole() {
        return canConsole;
    }

    public int getLength() {
        return length;
    }
}
