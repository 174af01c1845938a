// Stand-in for Bukkit's org.bukkit.command.BlockCommandSender.
package org.bukkit.command;

public interface BlockCommandSender extends CommandSender {
}
