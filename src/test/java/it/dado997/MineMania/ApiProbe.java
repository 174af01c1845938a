/*
 * Logs each of MineMania's pre-reset, post-reset and block-break events to the server console as
 * "pre", "post" or "broke" followed by the mine key, so a test that reads console output can check
 * which events fired and in what order. The handlers and the command reach MineMania only through
 * its static api field and the event getters, which is the surface another plug-in sees. onEnable
 * registers the instance as its own listener, and no handler runs before that.
 */
package it.dado997.MineMania;

import it.dado997.MineMania.Events.MinePostResetEvent;
import it.dado997.MineMania.Events.MinePreResetEvent;
import it.dado997.MineMania.Events.PlayerBreakMineBlock;
import it.dado997.MineMania.Objects.Mine;

import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Another plug-in, packed into plugins/ApiProbe.jar by a test: it uses MineMania's API and events.
 * "/probe name" creates a mine; a reset of a mine whose name starts with "keep" is cancelled.
 */
public class ApiProbe extends JavaPlugin implements Listener {

    @Override
    public void onEnable() {
        Bukkit.getPluginManager().registerEvents(this, this);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        MineMania.api.createMine(args[0]);
        // The prefix is read from the settings object, so the reply shows it with its & codes as
        // stored.
        sender.sendMessage("mines: " + MineMania.api.getMines().stream().map(Mine::getKey).collect(Collectors.toList())
                + ", prefix " + MineMania.api.getMineManiaSettings().getPrefix());
        return true;
    }

    @EventHandler
    public void pre(MinePreResetEvent e) {
        Bukkit.getConsoleSender().sendMessage("pre " + e.getMine().getKey());
        // setCancelled runs on every pre-reset event and passes false for other keys, so only
        // mines whose key starts with "keep" are held back.
        e.setCancelled(e.getMine().getKey().startsWith("keep"));
    }

    @EventHandler
    public void post(MinePostResetEvent e) {
        Bukkit.getConsoleSender().sendMessage("post " + e.getMine().getKey());
    }

    @EventHandler
    public void broke(PlayerBreakMineBlock e) {
        Bukkit.getConsoleSender().sendMessage("broke " + e.getMine().getKey() + " at " + e.getBlock().getLocation().toVector());
    }
}
