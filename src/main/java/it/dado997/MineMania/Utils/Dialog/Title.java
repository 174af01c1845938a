/*
 * Wraps Bukkit's title calls; sendTitle takes the timings first and passes them after the texts,
 * in Player.sendTitle's order, all in ticks.
 */
package it.dado997.MineMania.Utils.Dialog;

import org.bukkit.entity.Player;

public class Title {

    public static void sendTitle(Player player, int fadeIn, int stay, int fadeOut, String title, String subtitle) {
        player.sendTitle(title, subtitle, fadeIn, stay, fadeOut);
    }

    public static void clearTitle(Player player) {
        player.resetTitle();
    }
}
