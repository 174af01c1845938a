// Stand-in for Bukkit's org.bukkit.command.SimpleCommandMap (called members only).
package org.bukkit.command;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SimpleCommandMap implements CommandMap {
    protected final Map<String, Command> knownCommands = new HashMap<>();

    public boolean register(String fallbackPrefix, Command command) {
        String n = command.getName().toLowerCase();
        // A later registration overwrites an earlier one under the same name, prefixed name or
        // alias here, while Bukkit keeps the first holder of a label.
        knownCommands.put(n, command);
        knownCommands.put(fallbackPrefix.toLowerCase() + ":" + n, command);
        for (String a : command.getAliases()) knownCommands.put(a.toLowerCase(), command);
        return true;
    }

    public boolean dispatch(CommandSender sender, String commandLine) {
        purge();
        String[] a = strip(commandLine).split(" ");
        Command c = knownCommands.get(a[0].toLowerCase());
        if (c == null) return false;
        try {
            c.execute(sender, a[0], Arrays.copyOfRange(a, 1, a.length));
        } catch (Throwable t) {
            t.printStackTrace();
            sender.sendMessage("An internal error occurred while attempting to perform this command");
        }
        return true;
    }

    public List<String> tabComplete(CommandSender sender, String cmdLine) {
        purge();
        String l = strip(cmdLine);
        int i = l.indexOf(' ');
        if (i < 0) {
            List<String> r = new ArrayList<>();
            for (String k : knownCommands.keySet()) if (k.startsWith(l.toLowerCase()) && !k.contains(":")) r.add(k);
            Collections.sort(r);
            return r;
        }
        Command c = knownCommands.get(l.substring(0, i).toLowerCase());
        return c == null ? new ArrayList<>() : c.tabComplete(sender, l.substring(0, i), l.substring(i + 1).split(" ", -1));
    }

    // The commands of a disabled plug-in are gone.
    private void purge() {
        knownCommands.values().removeIf(c -> c instanceof PluginCommand && !((PluginCommand) c).getPlugin().isEnabled());
    }

    private static String strip(String line) { return line.startsWith("/") ? line.substring(1) : line; }
}
