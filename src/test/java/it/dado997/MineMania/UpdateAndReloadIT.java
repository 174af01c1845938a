/*
 * Answers the plug-in's version query from a local HttpServer, reached through
 * minemania.spigotApi, and drives player Steve's menu. An update window should open only while the
 * served version differs from 1.0. Once updaterEnabled is false and the plug-in reloaded, no query
 * should arrive at all. The second test copies the jar over itself and expects a single disable
 * and enable that keeps the mines.
 */
package it.dado997.MineMania;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The update notice, with SpigotMC's version answer served on this machine, and the reload on a
 * replaced jar.
 */
class UpdateAndReloadIT {

    @Test
    void updateNoticeForAnotherVersion(@TempDir Path dir) throws IOException, InterruptedException {
        HttpServer web = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A one-element array lets the handler lambda read the version the test changes later.
        String[] newest = {"2.0"};
        AtomicInteger asked = new AtomicInteger();
        web.createContext("/legacy/update.php", exchange -> {
            // Only the query resource=85673 gets the version; any other query gets "?".
            byte[] body = (exchange.getRequestURI().getQuery().equals("resource=85673") ? newest[0] : "?").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
            // The count rises after the reply is closed, and the test waits on it.
            asked.incrementAndGet();
        });
        web.start();
        System.setProperty("minemania.spigotApi", "http://127.0.0.1:" + web.getAddress().getPort());
        try (StandIn s = new StandIn(dir)) {
            String view = GuisIT.open(s, "mm", "Update from 1.0 to 2.0");
            assertTrue(view.contains("13: EMERALD_BLOCK \"Update\" | A new update its avaible!"), view);
            // Clicking slot 13, the EMERALD_BLOCK, closes the update window.
            assertTrue(s.run("click Steve 13").contains("closes \"Update from 1.0 to 2.0\""));
            // The served version now equals the running 1.0.
            newest[0] = "1.0";
            s.run("as Steve mm");
            while (asked.get() < 2) Thread.sleep(20);
            // Waits for the second query to be answered, then 300 ms for the plug-in to act on the
            // answer.
            Thread.sleep(300);
            assertFalse(s.await("opens \"MineMania v1.0\"").contains("Update from"), "the same version shows nothing");
            // A plain text replace turns the updater off; the reload on the next line applies it.
            s.write("MineMania/Config.dat", s.file("MineMania/Config.dat").replace("updaterEnabled: true", "updaterEnabled: false"));
            s.run("mm reload", "as Steve mm");
            s.await("opens \"MineMania v1.0\"");
            Thread.sleep(300);
            // The count stays at 2, so reopening the menu after the reload sent no query.
            assertEquals(2, asked.get(), "with the updater off nothing is asked");
        } finally {
            web.stop(0);
            System.setProperty("minemania.spigotApi", "http://127.0.0.1:1");
        }
    }

    @Test
    void replacingTheJarReloadsThePlugin(@TempDir Path dir) throws IOException, InterruptedException {
        try (StandIn s = new StandIn(dir)) {
            s.run("mm create a");
            // Copying the same jar over the loaded one counts as a change to the plugin file.
            s.copy(Path.of("target/MineMania.jar"), "MineMania.jar");
            // The awaited text needs disable, the plug-in's Disabled message and enable in that
            // order.
            s.await("[MineMania] Disabling MineMania v1.0\n§b§l[§eMineMania§b§l] §f§cDisabled!\n[MineMania] Enabling MineMania v1.0");
            Thread.sleep(1000);
            // Splitting on "Enabling MineMania" gives one more piece than there are matches, so
            // the count is 2: the first start plus one reload.
            assertEquals(2, s.output().split("Enabling MineMania").length - 1, "one reload for one change");
            // Mine a, created before the reload, is still listed afterwards.
            assertTrue(s.run("mm list").contains("§ba"));
            assertTrue(s.run("mm create b").contains("created the mine §eb"));
        }
    }
}
