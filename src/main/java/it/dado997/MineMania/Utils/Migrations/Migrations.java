/*
 * Checks the enabled plugins on each call and builds a new assistant; when both are enabled
 * JetsPrisonMines wins, and null means neither is.
 */
package it.dado997.MineMania.Utils.Migrations;

import org.bukkit.Bukkit;

/**
 * Picks the assistant for whichever supported mine plugin is enabled.
 */
public class Migrations {

    public static boolean isAvailable() {
        return getMigrationAssistant() != null;
    }

    public static MigrationAssistant getMigrationAssistant() {
        if (Bukkit.getPluginManager().isPluginEnabled("JetsPrisonMines")) {
            return new JetsPrisonMinesMigrate();
        }
        if (Bukkit.getPluginManager().isPluginEnabled("MineResetLite")) {
            return new MineResetLiteMigrate();
        }
        return null;
    }
}
