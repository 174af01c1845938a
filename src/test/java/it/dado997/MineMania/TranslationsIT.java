/*
 * Serves a GitHub-style contents listing and two language files from a local HttpServer, reached
 * through the minemania.githubApi property. Switching the language in Config.dat and reloading
 * should show each message in that language. Translated phrases keep the English colour codes and
 * phrases without a translation stay English. The choice survives a restart in Settings.json, and
 * an unlisted language falls back to English.
 */
package it.dado997.MineMania;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Languages loaded from the languages repository, served on this machine in GitHub's form.
 */
class TranslationsIT {

    /**
     * Every request to the path gets status 200 and the fixed body. The length is counted in UTF-8
     * bytes, since "può" takes more bytes than characters.
     */
    static void serve(HttpServer web, String path, String body) {
        web.createContext(path, exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
    }

    static void select(StandIn s, String language) throws IOException {
        // The regex replaces whatever word follows "language: ", and the reload makes the new
        // choice take effect.
        s.write("MineMania/Config.dat", s.file("MineMania/Config.dat").replaceAll("language: \\w+", "language: " + language));
        s.run("mm reload");
    }

    @Test
    void messagesInTheSelectedLanguage(@TempDir Path dir) throws IOException {
        // Port 0 lets the system choose a free port, read back on the next line.
        HttpServer web = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String base = "http://127.0.0.1:" + web.getAddress().getPort();
        // The listing names Italian.yml and German.yml, whose download_url entries point back at
        // this same server.
        serve(web, "/repos/dado997/MineManiaLanguages/contents/Languages", "[{\"name\": \"Italian.yml\", \"download_url\": \"" + base
                + "/it\"}, {\"name\": \"German.yml\", \"download_url\": \"" + base + "/de\"}]");
        serve(web, "/it", "CREATED_MINE: \"Miniera creata **%mine%\"\nCONSOLE_CANNOT_USE: \"La console non può usarlo!\"\n");
        serve(web, "/de", "CREATED_MINE: \"Mine **%mine% erstellt\"\n");
        web.start();
        // This is set before the server starts; StandIn's own default only fills a property that
        // is absent, so this value is kept.
        System.setProperty("minemania.githubApi", base);
        try (StandIn s = new StandIn(dir)) {
            select(s, "Italian");
            assertTrue(s.run("mm create a").contains("§aMiniera creata §ea"), "the translation takes the English colours");
            assertTrue(s.run("mm tp a").contains("§cLa console non può usarlo!"));
            // The Italian file has no phrase for removal, so that message stays English.
            assertTrue(s.run("mm remove a").contains("§aSuccessfully removed the mine §ea"), "an untranslated phrase stays English");
            s.restart();
            assertTrue(s.output().contains("Selected language: Italian") && s.file("MineMania/Settings.json").contains("Italian"));
            assertTrue(s.run("mm create b").contains("§aMiniera creata §eb"));
            select(s, "German");
            assertTrue(s.run("mm create c").contains("§aMine §ec erstellt"));
            // Klingon is not in the listing.
            select(s, "Klingon");
            assertTrue(s.run("mm create d").contains("§aSuccessfully created the mine §ed"));
        } finally {
            web.stop(0);
            // Puts back the closed local port, so later tests never reach this stopped server.
            System.setProperty("minemania.githubApi", "http://127.0.0.1:1");
        }
    }
}
