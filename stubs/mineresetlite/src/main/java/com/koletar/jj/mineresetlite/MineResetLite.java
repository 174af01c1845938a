// Stand-in for MineResetLite's plug-in class: MineMania only looks it up and reads its data folder.
package com.koletar.jj.mineresetlite;

import org.bukkit.plugin.java.JavaPlugin;

public class MineResetLite extends JavaPlugin {
}
