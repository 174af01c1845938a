// Stand-in for Bukkit's org.bukkit.command.Command (called members only).
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public abstract class Command {
    private final String name, usageMessage;
    private final List<String> aliases;

    protected Command(String name) { this(name, "", "/" + name, new ArrayList<>()); }

    protected Command(String name, String description, String usageMessage, List<String> aliases) {
        this.name = name;
        this.usageMessage = usageMessage;
        this.aliases = aliases;
    }

    public String getName() { return name; }

    public List<String> getAliases() { return aliases; }

    public String getUsage() { return usageMessage; }

    public abstract boolean execute(CommandSender sender, String commandLabel, String[] args);

    /**
     * Gives an empty list here, while Bukkit's default suggests the names of online players
     * matching the last argument.
     */
    public List<String> tabComplete(CommandSender sender, String alias, String[] args) throws IllegalArgumentException {
        return new ArrayList<>();
    }
}
