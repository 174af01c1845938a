/*
 * Base for commands placed straight into the server's command map through reflection, with the
 * plugin's disable hook removing them again. The constructor registers under the fallback prefix
 * command. execute sends players to executePlayer and every other sender to executeConsole.
 */
package it.dado997.MineMania.Commands;

import it.dado997.MineMania.BootStrap.SpigotBootStrap;
import org.apache.commons.lang.ArrayUtils;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandMap;
import org.bukkit.command.CommandSender;
import org.bukkit.command.defaults.BukkitCommand;
import org.bukkit.entity.Player;

public abstract class SimpleCommand extends BukkitCommand {

    public SimpleCommand(String name, SpigotBootStrap plugin, String description,
                         String usage,
                         List<String> aliases) {
        super(name, description, usage, aliases);
        try {
            // Reads the server implementation's private commandMap field; on failure the error is
            // printed and the command stays unregistered, though the disable hook is still added.
            Field f = Bukkit.getServer().getClass().getDeclaredField("commandMap");
            f.setAccessible(true);
            CommandMap commandMap = (CommandMap) f.get(Bukkit.getServer());
            commandMap.register("command", this);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }

        plugin.addDisableHook(this::unregister);
    }

    private void unregister() {
        try {
            Field f = Bukkit.getServer().getClass().getDeclaredField("commandMap");
            f.setAccessible(true);
            CommandMap commandMap = (CommandMap) f.get(Bukkit.getServer());
            // knownCommands is looked up among the fields of the map's class and of its direct
            // superclass.
            Field knownCommandsField = Arrays.stream((Field[])
                ArrayUtils.addAll(commandMap.getClass().getDeclaredFields(),
                    commandMap.getClass().getSuperclass().getDeclaredFields())).filter(
                    field -> field.getName().equals("knownCommands")).findAny()
                .get();
            knownCommandsField.setAccessible(true);
            Map knownCommands = (Map) knownCommandsField.get(commandMap);
            // Every entry bound to this command is removed: its name, its aliases and their
            // "command:" forms.
            knownCommands.values().removeIf(command -> command == this);
            // Writes the same map object, now edited, back into the field.
            knownCommandsField.set(commandMap, knownCommands);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public abstract void executePlayer(Player player, String[] args);

    public abstract void executeConsole(CommandSender consoleCommandSender, String[] args);

    @Override
    public boolean execute(CommandSender commandSender, String label, String[] args) {
        // Any non-player, including the console and command blocks, goes to executeConsole.
        if (commandSender instanceof Player) {
            executePlayer((Player) commandSender, args);
        } else {
            executeConsole(commandSender, args);
        }
        return false;
    }
}
