// Stand-in for Bukkit's org.bukkit.command.PluginCommand: a plugin.yml command run by its plug-in's onCommand.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.bukkit.plugin.Plugin;

public final class PluginCommand extends Command {
    private final Plugin owner;

    public PluginCommand(String name, Map<String, Object> info, Plugin owner) {
        super(name, "", String.valueOf(info.getOrDefault("usage", "/" + name)), aliases(info.get("aliases")));
        this.owner = owner;
    }

    private static List<String> aliases(Object a) {
        List<String> l = new ArrayList<>();
        if (a instanceof List) for (Object o : (List<?>) a) l.add(String.valueOf(o));
        else if (a != null) l.add(a.toString());
        return l;
    }

    public Plugin getPlugin() { return owner; }

    @Override
    public boolean execute(CommandSender sender, String commandLabel, String[] args) {
        // Unlike Bukkit, no enabled or permission check comes first, and a usage of several lines
        // goes out as one message.
        if (!owner.onCommand(sender, this, commandLabel, args)) sender.sendMessage(getUsage().replace("<command>", commandLabel));
        return true;
    }
}
