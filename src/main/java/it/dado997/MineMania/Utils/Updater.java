package it.dado997.MineMania.Utils;

import it.dado997.MineMania.BootStrap.SpigotBootStrap;
import it.dado997.MineMania.Gui.GUIs.NewUpdateView;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Scanner;

import org.bukkit.entity.Player;

public class Updater {

    /**
     * The base address of SpigotMC's API; the system property points it elsewhere.
     */
    private static final String API = System.getProperty("minemania.spigotApi", "https://api.spigotmc.org");

    /**
     * Reads the newest version of the resource off the main thread and, when it differs from
     * the running one, shows the player the update view.
     */
    public static void suggestUpdateIfAvailable(SpigotBootStrap plugin, Player player, int resourceId) {
        plugin.getScheduler().runAsync(() -> {
            try {
                URLConnection connection = new URL(API + "/legacy/update.php?resource=" + resourceId).openConnection();
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(5000);
                String newest;
                try (Scanner scanner = new Scanner(connection.getInputStream(), "UTF-8")) {
                    newest = scanner.nextLine().trim();
                }
                if (!newest.equals(plugin.getVersion())) {
                    plugin.getScheduler().run(() -> new NewUpdateView(player, plugin, plugin.getVersion(), newest));
                }
            } catch (IOException | RuntimeException e) {
                plugin.log("&cCould not check for updates: " + e);
            }
        });
    }
}
