// Stand-in for TokenEnchant's plug-in class: only `te explode <player> <x> <y> <z> <radius>`.
package com.vk2gpz.tokenenchant;

import com.vk2gpz.tokenenchant.event.TEBlockExplodeEvent;
import java.util.ArrayList;
import java.util.List;
import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class TokenEnchant extends JavaPlugin {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (args.length != 6 || !args[0].equalsIgnoreCase("explode")) return false;
        Player p = Bukkit.getPlayer(args[1]);
        World w = p.getWorld();
        int x = Integer.parseInt(args[2]), y = Integer.parseInt(args[3]), z = Integer.parseInt(args[4]);
        int r = Integer.parseInt(args[5]);
        List<Block> blocks = new ArrayList<>();
        for (int i = -r; i <= r; i++)
            for (int j = -r; j <= r; j++)
                for (int k = -r; k <= r; k++)
                    blocks.add(w.getBlockAt(x + i, y + j, z + k));
        TEBlockExplodeEvent e = new TEBlockExplodeEvent(p, w.getBlockAt(x, y, z), blocks);
        Bukkit.getPluginManager().callEvent(e);
        if (e.isCancelled()) {
            sender.sendMessage("Explosion cancelled.");
            return true;
        }
        for (Block b : e.blockList()) b.setType(Material.AIR);
        sender.sendMessage(e.blockList().size() + " blocks exploded.");
        return true;
    }
}
